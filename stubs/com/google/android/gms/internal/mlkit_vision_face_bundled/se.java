package com.google.android.gms.internal.mlkit_vision_face_bundled;

/** Stand-in for Kotlin's Result failure: the failed result that holds the error. */
public final class se {
    public final Throwable exception;

    private se(Throwable exception) {
        this.exception = exception;
    }

    public static se a(Throwable exception) {
        return new se(exception);
    }
}
