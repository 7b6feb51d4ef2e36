package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the pigeon helper that wraps a result as the one-item list sent as a reply.
 */
public final class ye_2 {
    public static List a(Object result) {
        return Collections.singletonList(result);
    }
}
