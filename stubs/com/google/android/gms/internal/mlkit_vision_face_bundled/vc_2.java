/*
 * a() throws IllegalStateException unless b() finds the calling thread is the main looper's
 * thread, as the library's check does.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Looper;

/**
 * Stand-in for the camera library's thread checks.
 */
public final class vc_2 {
    public static void a() {
        if (!b()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static boolean b() {
        return Looper.getMainLooper().isCurrentThread();
    }
}
