package encoder;

import cameracore.SurfaceSourceImpl;

/** An encoder input fed through the codec's input surface, which its listeners hear of. */
public final class SurfaceEncoderInput extends SurfaceSourceImpl {
}
