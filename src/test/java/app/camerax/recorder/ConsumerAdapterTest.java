/*
 * Exercises ConsumerAdapter, which is built from a target, an integer kind and an extra argument
 * and is then fed one value through accept; each test checks what one kind does to its target.
 * Kind 3 and kind 4 both remove a surface output, so they share removesOutput. It puts the same
 * surface into the session's output map and the renderer's output list, and it expects both to be
 * emptied and the holder closed.
 */
package app.camerax.recorder;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import completer.Releasable;
import core.*;
import encoder.EncoderException;
import java.io.IOException;
import layout.ActivityBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sharing.SurfaceSession;
import surface.*;

@RunWith(RobolectricTestRunner.class)
public class ConsumerAdapterTest {
    private final RecorderImpl recorder = new RecorderImpl();
    private final Releasable done = new Releasable();
    private final SurfaceHolder holder = new SurfaceHolder();

    /**
     * A new adapter is made per call, so any state that persists between calls lives on the
     * target.
     */
    private static void accept(Object target, int kind, Object extra, Object value) {
        new ConsumerAdapter(target, kind, extra).accept(value);
    }

    @Test
    public void kind0KeepsFirstErrorOnly() {
        // Only the first error sticks: an EncoderException maps to ERROR_ENCODER and is kept as
        // sourceError, the later IOException is ignored, and the recorder ends finished with the
        // done future completed.
        Exception first = new EncoderException("encoder", null);
        accept(recorder, 0, done, first);
        accept(recorder, 0, done, new IOException());
        assertEquals(ErrorCode.ERROR_ENCODER, recorder.error);
        assertSame(first, recorder.sourceError);
        assertTrue(recorder.finished && done.future.isDone());
        // A fresh recorder that receives an IOException first shows that an error which is not an
        // encoder error maps to ERROR_SOURCE.
        RecorderImpl other = new RecorderImpl();
        accept(other, 0, new Releasable(), new IOException());
        assertEquals(ErrorCode.ERROR_SOURCE, other.error);
    }

    @Test
    public void kind1TellsCallbackTheWindowBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityBridge bridge = new ActivityBridge();
        // This first accept runs before any callback is set and must not throw; only the second
        // one has a callback to report to.
        accept(bridge, 1, activity, null);
        Rect[] got = new Rect[1];
        // The callback keeps the bounds only when it is called with the same activity, so if the
        // adapter passed the wrong activity, got would hold null.
        bridge.callback = (a, bounds) -> got[0] = a == activity ? bounds : null;
        accept(bridge, 1, activity, null);
        assertEquals(activity.getWindowManager().getCurrentWindowMetrics().getBounds(), got[0]);
    }

    @Test
    public void kind2ReleasesSurfaceAndTexture() {
        boolean[] released = {false};
        // Overriding release lets the test see that the adapter released the texture it was given
        // as the extra argument.
        SurfaceTexture texture = new SurfaceTexture(0) {
            @Override
            public void release() { released[0] = true; }
        };
        Surface surface = new Surface(texture);
        accept(surface, 2, texture, new TextureFrame());
        // Both halves must hold: the surface is no longer valid, and the texture's release was
        // called.
        assertTrue(!surface.isValid() && released[0]);
    }

    private void removesOutput(Session session, int kind) {
        Surface surface = new Surface(new SurfaceTexture(0));
        session.outputSurfaces.put(holder, surface);
        session.renderer.outputs.add(surface);
        // The renderer is initialised with a dynamic range before accept, so the removal runs
        // against a renderer that is set up.
        session.renderer.init(new ColorDynamicRange());
        accept(session, kind, holder, new Frame());
        assertTrue(holder.closed && session.outputSurfaces.isEmpty() && session.renderer.outputs.isEmpty());
    }

    @Test
    public void kind3RemovesOutputOfSession() {
        removesOutput(new Session(), 3);
    }

    @Test
    public void defaultRemovesOutputOfSurfaceSession() {
        // Kind 4 gets the same removal behaviour when the target is a SurfaceSession.
        removesOutput(new SurfaceSession(), 4);
    }
}
