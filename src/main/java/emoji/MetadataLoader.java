package emoji;

import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;

/** Loads the emoji metadata, reporting to the callback. */
public interface MetadataLoader {
    void initEmojiCompat(jd_2 callback);
}
