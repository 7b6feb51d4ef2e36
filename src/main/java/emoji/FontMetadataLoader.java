package emoji;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;

import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Loads the emoji font metadata from its provider on the executor (in place when none is set)
 * and hands the bytes or the failure to the callback.
 */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    final Context context;
    final Uri font;

    public FontMetadataLoader(Context context, Uri font) {
        this.context = context;
        this.font = font;
    }

    public void load(jd_2 callback) {
        Executor runner;
        synchronized (lock) {
            runner = executor != null ? executor : Runnable::run;
        }
        runner.execute(() -> {
            byte[] metadata;
            try (InputStream in = context.getContentResolver().openInputStream(font)) {
                metadata = in.readAllBytes();
            } catch (Throwable t) {
                callback.a(t);
                return;
            }
            callback.b(metadata);
        });
    }
}
