package encoder;

/** A config being filled in; build() hands it over. */
public final class VideoEncoderConfigBuilder extends VideoEncoderConfig {
    public VideoEncoderConfig build() {
        return this;
    }
}
