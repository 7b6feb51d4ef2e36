package delayed;

import audio.AudioSourceImpl;

/** The audio stream callback of its owner, an audio source; SwitchRunnable 17 runs its timeout. */
public final class DelayedTask {
    public final Object owner;

    public DelayedTask(Object owner) {
        this.owner = owner;
    }

    public void onSilenceStateChanged(boolean silenced) {
        ((AudioSourceImpl) owner).silenced = silenced;
    }
}
