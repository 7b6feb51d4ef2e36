/*
 * An empty type for requests that a camera session holds and submits.
 */
package core;

public class PendingRequest {
}
