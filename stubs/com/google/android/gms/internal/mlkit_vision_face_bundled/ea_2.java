package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.util.Log;

/**
 * Stand-in for the camera library's logger: debug, info and error lines to the Android log.
 */
public final class ea_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
