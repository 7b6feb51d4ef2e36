/*
 * Checks that IntArrayValue compares by contents, hashes {1, 2} to 994 and prints as "[1, 2]"; 994
 * = 31*(31*1+1)+2, as Arrays.hashCode gives.
 */
package intlist;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntArrayValueTest {
    @Test
    public void equalsHashCodeToString() {
        IntArrayValue v = new IntArrayValue(new int[] {1, 2});
        assertEquals(new IntArrayValue(new int[] {1, 2}), v);
        assertNotEquals(new IntArrayValue(new int[] {1, 3}), v);
        assertEquals(994, v.hashCode());
        assertEquals("[1, 2]", v.toString());
    }
}
