/*
 * Reports to its owner that encoding started or failed.
 */
package encoder;

public interface EncoderCallback {
    void onEncodeStart();

    void onEncodeError(EncoderException error);
}
