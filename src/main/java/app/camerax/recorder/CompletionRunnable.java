package app.camerax.recorder;

import audio.AudioSourceImpl;
import completer.Releasable;

/** Completes the completer once its work is done: kind 16 after the deinit future, kind 22 after releasing the audio source. */
public final class CompletionRunnable implements Runnable {
    private final Object target;
    private final int kind;
    private final Releasable completer;

    public CompletionRunnable(Object target, int kind, Releasable completer) {
        this.target = target;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (kind == 22) {
            try {
                ((AudioSourceImpl) target).releaseInternal();
            } catch (RuntimeException e) {
                completer.fail(e);
                return;
            }
        }
        completer.complete(null);
    }
}
