package network;

/**
 * A network callback: tells its listener the state of the active network of connectivity's
 * manager (a ConnectivityManager).
 */
public class NetworkCallbackHolder {
    public final Connectivity connectivity;
    public final Listener listener;

    public NetworkCallbackHolder(Connectivity connectivity, Listener listener) {
        this.connectivity = connectivity;
        this.listener = listener;
    }

    public static class Connectivity {
        public final Object manager;

        public Connectivity(Object manager) {
            this.manager = manager;
        }
    }

    public interface Listener {
        void onChanged(Object state);
    }
}
