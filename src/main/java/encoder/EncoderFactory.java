/*
 * Makes a MediaEncoder from a config; creating the codec may throw IOException.
 */
package encoder;

import java.io.IOException;
import java.util.concurrent.Executor;

public interface EncoderFactory {
    MediaEncoder create(Executor executor, VideoEncoderConfig config) throws IOException;
}
