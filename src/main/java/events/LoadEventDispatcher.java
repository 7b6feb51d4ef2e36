package events;

import java.io.IOException;

import source.LoadInfo;

/** Tells listeners of the loads of a media source. */
public interface LoadEventDispatcher {
    void loadCompleted(LoadInfo info, int type);

    void loadCanceled(LoadInfo info, int type);

    void loadError(LoadInfo info, int type, IOException error, boolean wasCanceled);
}
