/*
 * Checks MultiComparator, which is built from a target and a kind and handed straight to
 * Arrays.sort. The helper sorts the items in place and returns them as a list, so each ordering
 * can be compared by equality.
 */
package app.camerax.recorder;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Rect;
import android.util.Size;
import model.CodecInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiComparatorTest {
    private static <T> Object sort(Object target, int kind, T... items) {
        java.util.Arrays.sort(items, new MultiComparator(target, kind));
        return asList(items);
    }

    @Test
    public void sizesByDistanceToRect() {
        // 1920x1088 is closer to the 1920x1080 rectangle than 1280x720 is, so it sorts first even
        // though it was passed second.
        Size far = new Size(1280, 720), near = new Size(1920, 1088);
        assertEquals(asList(near, far), sort(new Rect(0, 0, 1920, 1080), 0, far, near));
    }

    @Test
    public void byScoreDescending() {
        // Each integer is its own score, so sorting by descending score turns 2, 3, 1 into 3, 2,
        // 1.
        assertEquals(asList(3, 2, 1), sort((codec.CodecScorer) o -> (Integer) o, 1, 2, 3, 1));
    }

    @Test
    public void codecsByTargetRank() {
        CodecInfo m = new CodecInfo(android.media.MediaCodec.class), o = new CodecInfo(Object.class);
        CodecInfo s = new CodecInfo(core.Stoppable.class), e = new CodecInfo(encoder.VideoEncoderSurface.class);
        // The expected order comes from the rank the preference rule gives each codec class, not
        // from the order of the input.
        assertEquals(asList(s, e, o, m), sort(new app.task.CodecPreferenceRule(), 2, m, o, s, e));
    }
}
