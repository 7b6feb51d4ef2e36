/*
 * Checks that BinaryMessengerHolder keeps the messenger it was given, and that MESSAGE_CODEC
 * returns the same channels.Codec instance on repeated getValue calls.
 */
package camera;

import static org.junit.Assert.*;

import org.junit.Test;

public class BinaryMessengerHolderTest {
    @Test
    public void holdsMessengerAndOneCodec() {
        wc.f_2 m = new wc.f_2();
        assertSame(m, new BinaryMessengerHolder(m).binaryMessenger);
        Object c = BinaryMessengerHolder.MESSAGE_CODEC.getValue();
        assertTrue(c instanceof channels.Codec);
        assertSame(c, BinaryMessengerHolder.MESSAGE_CODEC.getValue());
    }
}
