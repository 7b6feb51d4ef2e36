package com.google.android.gms.internal.mlkit_vision_face_bundled;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin's lazy(initializer). */
public final class re_2 {
    public static od.i_2 b(Function0 initializer) {
        return new od.i_2(initializer);
    }
}
