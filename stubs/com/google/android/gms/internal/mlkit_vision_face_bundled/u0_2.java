package com.google.android.gms.internal.mlkit_vision_face_bundled;

/** Stand-in for Guava's Ints.indexOf over array[start, end): the position, or -1. */
public final class u0_2 {
    public static int d(int[] array, int value, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
