/*
 * ResultHandler's behaviour is chosen by its constructor int. Kind 3, given a failure, logs a
 * fixed message with the throwable under "ErrorReporter" and returns null. Kind 7 returns Unit,
 * and kind 12 returns its argument only when that is an me.r_2. Kind 4 is only required not to
 * throw.
 */
package camera;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {
    @Test
    public void invokeByKind() {
        Exception e = new Exception();
        new ResultHandler(4).invoke(new AsyncResult(1));
        assertNull(new ResultHandler(3).invoke(new AsyncResult(new od.g_2.Failure(e))));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ErrorReporter").get(0);
        assertEquals("DeviceOrientationManager.onDeviceOrientationChanged failed", item.msg);
        assertSame(e, item.throwable);
        assertSame(kotlin.Unit.INSTANCE, new ResultHandler(7).invoke(new od.g_2(1)));
        me.r_2 m = new me.r_2();
        assertSame(m, new ResultHandler(12).invoke(m));
        // A different element under the same key must give null, so the match depends on the
        // element's type, not on its key.
        assertNull(new ResultHandler(12).invoke(new kotlin.coroutines.AbstractCoroutineContextElement(me.r_2.KEY) {}));
        assertSame(z0.f_2.b, new ResultHandler(13).invoke(null));
    }
}
