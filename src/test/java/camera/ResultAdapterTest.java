/*
 * ResultAdapter kind 0 turns a failed result into an AsyncResult carrying the error and returns
 * Unit; kind 1 turns a success value into a CallResult with that value.
 */
package camera;

import static org.junit.Assert.*;

import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class ResultAdapterTest {
    @Test
    public void wrapsResult() {
        Object[] got = new Object[1];
        Function1 f = r -> got[0] = r;
        Exception e = new Exception();
        assertSame(kotlin.Unit.INSTANCE, new ResultAdapter(f, 0).invoke(new od.g_2(new od.g_2.Failure(e))));
        assertSame(e, ((AsyncResult) got[0]).error);
        new ResultAdapter(f, 1).invoke(new od.g_2(5));
        assertEquals(5, ((plugin.CallResult) got[0]).value);
    }
}
