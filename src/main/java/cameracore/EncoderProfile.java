package cameracore;

/** A camera's encoder profile for video: codec, codec profile, bitrate, frame rate, size and bit depth. */
public final class EncoderProfile {
    public final String mimeType;
    public final int profile;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;
    public final int bitDepth;

    public EncoderProfile(String mimeType, int profile, int bitrate, int frameRate, int width, int height, int bitDepth) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;
    }
}
