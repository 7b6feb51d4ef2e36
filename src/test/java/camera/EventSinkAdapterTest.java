/*
 * Checks that EventSinkAdapter.a delivers its argument to the owner's request field; the assertion
 * holds only after the main looper has been idled.
 */
package camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventSinkAdapterTest {
    @Test
    public void postsToOwnersSink() {
        EventOwner owner = new EventOwner();
        d0.y1_2 r = new d0.y1_2();
        new EventSinkAdapter(owner).a(r);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(r, owner.request);
    }
}
