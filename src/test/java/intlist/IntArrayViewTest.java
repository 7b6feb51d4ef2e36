/*
 * Checks that IntArrayView is a writable List view over a slice of an int array, behaving like a
 * List for search, sublists, hashing, printing and spliterator size.
 */
package intlist;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

public class IntArrayViewTest {
    @Test
    public void listView() {
        int[] a = {5, 1, 2, 1, 9};
        // Covers indices 1 to 3 of `a`, so the view starts as [1, 2, 1]; set(1, 7) writes through
        // to a[2].
        IntArrayView v = new IntArrayView(1, 4, a);
        assertEquals(2, (int) v.set(1, 7));
        assertEquals(a[2], (int) v.get(1));
        assertThrows(IndexOutOfBoundsException.class, () -> v.get(3));
        assertTrue(v.contains(7) && !v.contains(9));
        // Indices are relative to the view: 1 is first at 0 and last at 2, and 5 lies outside the
        // slice, giving -1.
        assertEquals(asList(0, -1, 2), asList(v.indexOf(1), v.indexOf(5), v.lastIndexOf(1)));
        assertEquals(new IntArrayView(0, 2, new int[] {7, 1}), v.subList(1, 3));
        assertEquals(asList(1, 7, 1).hashCode(), v.hashCode());
        assertEquals("[1, 7, 1]", v.toString());
        assertEquals(3, v.spliterator().getExactSizeIfKnown());
    }
}
