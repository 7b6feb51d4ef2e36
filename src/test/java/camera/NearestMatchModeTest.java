/*
 * Checks that every NearestMatchMode's raw code equals its ordinal and that the switch map labels
 * the cases 1, 2, ... in ordinal order.
 */
package camera;

import static org.junit.Assert.*;

import org.junit.Test;

public class NearestMatchModeTest {
    @Test
    public void rawCodesAndCaseLabels() {
        for (NearestMatchMode m : NearestMatchMode.values()) {
            assertEquals(m.ordinal(), m.getRaw());
            assertEquals(m.ordinal() + 1, BoundSwitchMap.$SwitchMap$camera$NearestMatchMode[m.ordinal()]);
        }
    }
}
