/*
 * A class that holds no state and declares no members.
 */
package encoder;

public class VideoEncoderSurface {
}
