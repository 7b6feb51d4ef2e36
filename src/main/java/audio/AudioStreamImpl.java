/*
 * Wraps an AudioRecord with atomic started and released flags, so that stop and release each act
 * on the record at most once. Release also unregisters the recording callback when one is set.
 */
package audio;

import android.media.AudioRecord;

import audiocompat.Api29Compat;
import delayed.DelayedTask;
import preconditions.StateChecks;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** An audio stream over an AudioRecord; callback hears of silencing on callbackExecutor. */
public final class AudioStreamImpl {
    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public DelayedTask callback;
    public Executor callbackExecutor;
    public RecordingCallback recordingCallback;

    public AudioStreamImpl(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    public void checkNotReleased() {
        StateChecks.checkState("AudioStream has been released.", !released.get());
    }

    public void stop() {
        checkNotReleased();
        // getAndSet(false) lets only the call that sees started as true stop the record; a second
        // stop, or a stop before start, does nothing.
        if (started.getAndSet(false)) {
            audioRecord.stop();
        }
    }

    public void release() {
        // The first release wins, and it unregisters the callback before it releases the record.
        if (!released.getAndSet(true)) {
            if (recordingCallback != null) {
                Api29Compat.unregisterRecordingCallback(audioRecord, recordingCallback);
            }
            audioRecord.release();
        }
    }
}
