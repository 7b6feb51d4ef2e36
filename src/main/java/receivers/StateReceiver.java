/*
 * Keeps a default-network callback registered exactly while sink is non-null, and forwards each
 * capability change, or a lost network as null capabilities, through NetworkStateMapper to the
 * sink. Callers set sink and then call update(), which registers or unregisters and also pushes
 * the current state at once.
 */
package receivers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import mapping.NetworkStateMapper;
import sinks.SinkAdapter;

/** Follows the default network while a sink is set, reporting its state on each change. */
public class StateReceiver extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager manager;
    public SinkAdapter sink;
    /**
     * Prevents registering twice or unregistering a callback that was never registered;
     * ConnectivityManager rejects both with an exception.
     */
    private boolean registered;

    public StateReceiver(Context context) {
        manager = context.getSystemService(ConnectivityManager.class);
    }

    /** With a sink: registers for changes and reports the current state. Without: unregisters. */
    public void update() {
        if (sink == null) {
            if (registered) {
                manager.unregisterNetworkCallback(this);
                registered = false;
            }
            return;
        }
        if (!registered) {
            manager.registerDefaultNetworkCallback(this);
            registered = true;
        }
        report(manager.getNetworkCapabilities(manager.getActiveNetwork()));
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
        report(caps);
    }

    @Override
    public void onLost(Network network) {
        report(null);
    }

    private void report(NetworkCapabilities caps) {
        // Reads sink once, so a clear between the check and the call cannot dereference null.
        SinkAdapter current = sink;
        if (current != null) {
            current.onChanged(NetworkStateMapper.fromCapabilities(caps));
        }
    }
}
