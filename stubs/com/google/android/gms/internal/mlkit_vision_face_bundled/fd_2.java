package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/**
 * Stand-in for the library's executors helper: the direct executor.
 */
public final class fd_2 {
    public static Executor a() {
        return MoreExecutors.directExecutor();
    }
}
