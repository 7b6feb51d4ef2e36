package app.camerax.recorder;

/** A video use case's encoder pipeline: a session error marks it stale, update() rebuilds a stale one. */
public class EncoderWrapper {
    public boolean stale;
    public int builds;

    public void onSessionError() {
        stale = true;
    }

    public void update() {
        if (stale) {
            stale = false;
            builds++;
        }
    }
}
