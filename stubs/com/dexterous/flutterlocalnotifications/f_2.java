// Stand-in for flutter_local_notifications' permission request listener.
package com.dexterous.flutterlocalnotifications;

public interface f_2 {
    void B(boolean granted);

    void s();
}
