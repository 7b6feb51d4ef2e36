package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Stand-in for EmojiCompat's metadata loader callback: told the loaded font metadata, or the
 * failure.
 */
public abstract class jd_2 {
    public abstract void a(Throwable error);

    public abstract void b(Object metadata);
}
