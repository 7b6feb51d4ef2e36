/*
 * The lists write through to the passed array; add or remove throws UnsupportedOperationException.
 */
package lists;

import java.util.Arrays;
import java.util.List;

/**
 * Makes fixed-size lists.
 */
public final class ListFactory {
    public static List<Object> listOf(Object... items) {
        return Arrays.asList(items);
    }
}
