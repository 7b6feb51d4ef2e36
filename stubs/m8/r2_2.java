package m8;

import com.google.common.base.Preconditions;

/** Stand-in for Guava's index checks; both throw IndexOutOfBoundsException. */
public final class r2_2 {
    public static void c(int index, int size) {
        Preconditions.checkElementIndex(index, size);
    }

    public static void e(int from, int to, int size) {
        Preconditions.checkPositionIndexes(from, to, size);
    }
}
