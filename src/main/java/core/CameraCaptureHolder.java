/*
 * Holds one mutable request reference of any type.
 */
package core;

public class CameraCaptureHolder {
    public Object request;
}
