package sinks;

import channels.NetworkStateListener;
import network.NetworkCallbackHolder;

/** Hands each network state to the Dart side's event sink. */
public final class SinkAdapter implements NetworkCallbackHolder.Listener {
    public final NetworkStateListener listener;

    public SinkAdapter(NetworkStateListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onChanged(Object state) {
        listener.success(state);
    }
}
