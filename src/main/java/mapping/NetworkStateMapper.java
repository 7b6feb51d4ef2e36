package mapping;

import static android.net.NetworkCapabilities.*;

import android.net.NetworkCapabilities;

import widget.OnMenuItemClickHandler;

/** Holds a target; maps network capabilities to the network state reported to the Dart side. */
public class NetworkStateMapper implements OnMenuItemClickHandler {
    public final Object target;

    public NetworkStateMapper(Object target) {
        this.target = target;
    }

    /** "none" without an internet-capable network, else "wifi", "ethernet", "vpn", "mobile", "bluetooth" or "other". */
    public static String fromCapabilities(NetworkCapabilities caps) {
        if (caps == null || !caps.hasCapability(NET_CAPABILITY_INTERNET)) {
            return "none";
        }
        int[] transports = {TRANSPORT_WIFI, TRANSPORT_ETHERNET, TRANSPORT_VPN, TRANSPORT_CELLULAR, TRANSPORT_BLUETOOTH};
        String[] names = {"wifi", "ethernet", "vpn", "mobile", "bluetooth"};
        for (int i = 0; i < transports.length; i++) {
            if (caps.hasTransport(transports[i])) {
                return names[i];
            }
        }
        return "other";
    }
}
