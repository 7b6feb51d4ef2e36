package model;

import completer.Releasable;

/** Told of an error of a session config. */
public interface ResultCallback {
    void onResult(CallbackResult sessionConfig, Releasable completer);
}
