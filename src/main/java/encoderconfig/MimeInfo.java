package encoderconfig;

import cameracore.EncoderProfile;

/** The video mime type chosen, and the camera's profile for it (null if none fits). */
public final class MimeInfo {
    public final String mimeType;
    public final EncoderProfile compatibleProfile;

    public MimeInfo(String mimeType, EncoderProfile compatibleProfile) {
        this.mimeType = mimeType;
        this.compatibleProfile = compatibleProfile;
    }
}
