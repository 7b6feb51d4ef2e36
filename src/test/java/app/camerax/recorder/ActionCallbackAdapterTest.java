/*
 * Exercises ActionCallbackAdapter, which is built from a target and an integer kind and then given
 * a result and a completer through onResult; each test builds one kind of target and checks what
 * the chosen kind does to it. The fixtures are instance fields, so JUnit gives every test a fresh
 * set, and seen gathers whatever a test needs to observe: failures sent to the request callback,
 * submissions to an executor, or arguments passed to callbacks. Both kind-1 tests go through
 * runOnRecording, which prepares a resumed session with two queued requests and then checks what
 * the adapter left behind.
 */
package app.camerax.recorder;

import static org.junit.Assert.*;

import camera.*;
import capture.RequestTracker;
import completer.Releasable;
import core.*;
import futures.ResultCallback;
import java.util.*;
import model.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionCallbackAdapterTest {
    /**
     * Passed as the result on every run; kind 3 expects this exact object to reach the first
     * callback.
     */
    private final CallbackResult config = new CallbackResult(null, null);
    private final Releasable completer = new Releasable();
    private final Recording rec = new Recording();
    private final List<Object> seen = new ArrayList<>();
    private RequestTracker tracker;
    /**
     * Only failures are recorded, so an abort of an unfinished request shows up in seen as an
     * exception.
     */
    private final ResultCallback request = new ResultCallback() {
        public void onSuccess(Object value) {}
        public void onFailure(Throwable e) { seen.add(e); }
    };

    /**
     * A new adapter is made for each call, so the only state carried between calls is what the
     * target itself holds.
     */
    private void run(Object target, int kind) {
        new ActionCallbackAdapter(target, kind).onResult(config, completer);
    }

    /**
     * finished decides whether the current tracker is completed before the adapter runs. Either
     * way the adapter must build one session config from rec.config with a null second field,
     * count exactly one reset and put a new tracker in place of the old one.
     */
    private void runOnRecording(boolean finished) {
        rec.camera = "0";
        rec.config = new StreamSpec();
        // Two copies of the same callback are queued. The unfinished case expects one request left
        // afterwards and the finished case expects none, which shows that an aborted request goes
        // back on the queue.
        rec.sessionBuilder.requests.addAll(List.of(request, request));
        rec.sessionBuilder.resume();
        // Captured before the adapter runs, so the test can inspect the tracker that was current
        // then and confirm that it was replaced.
        tracker = rec.sessionBuilder.currentTracker;
        if (finished) tracker.completer.complete(null);
        run(rec, 1);
        assertEquals(List.of(new CallbackResult(rec.config, null)), rec.sessionConfigs);
        assertEquals(1, rec.resets);
        assertNotSame(tracker, rec.sessionBuilder.currentTracker);
    }

    @Test
    public void kind0MarksEncoderStale() {
        EncoderWrapper encoder = new EncoderWrapper();
        run(encoder, 0);
        assertTrue(encoder.stale);
    }

    @Test
    public void kind1AbortsUnfinishedRequestAndRetriesIt() {
        runOnRecording(false);
        // An unfinished tracker is marked aborted, its pending future is cancelled and its
        // completion finishes; the request callback receives an AbortException.
        assertTrue(tracker.aborted && tracker.pendingFuture.isCancelled() && tracker.completion.isDone());
        assertTrue(seen.get(0) instanceof AbortException);
        assertEquals(1, rec.sessionBuilder.requests.size());
    }

    @Test
    public void kind1KeepsFinishedRequest() {
        runOnRecording(true);
        assertFalse(tracker.aborted || tracker.pendingFuture.isCancelled());
        assertTrue(rec.sessionBuilder.requests.isEmpty());
    }

    @Test
    public void kind2RebuildsOnlyBoundUseCase() {
        Stoppable useCase = new Stoppable();
        // The first run happens while the use case has no camera or config, and it must leave no
        // session config and no reset behind; only the run after binding counts.
        run(useCase, 2);
        useCase.camera = "0";
        useCase.config = new ImageCaptureValue();
        run(useCase, 2);
        assertEquals(List.of(new CallbackResult(useCase.config, null)), useCase.sessionConfigs);
        assertEquals(1, useCase.resets);
    }

    @Test
    public void kind3PassesResultToEveryCallback() {
        CallbackList list = new CallbackList();
        // One callback stores its first argument and the other its second, so the expected list
        // shows that the adapter passes config, then completer, to each callback in list order.
        list.callbacks.add((c, r) -> seen.add(c));
        list.callbacks.add((c, r) -> seen.add(r));
        run(list, 3);
        assertEquals(List.of(config, completer), seen);
    }

    @Test
    public void defaultReattachesMeteringRepeatingOnCameraExecutor() {
        // The executor records each runnable before running it inline, so seen's size counts
        // submissions and its entries can be compared with the attached task.
        CameraUseCaseAdapter camera = new CameraUseCaseAdapter(r -> { seen.add(r); r.run(); });
        UseCaseRequest metering = new UseCaseRequest();
        metering.cameraCallback = new MeteringTask(camera, 0);
        camera.meteringRepeating = metering;
        // The metering use case is not attached yet, and the single recorded submission shows the
        // work still goes through the camera executor.
        run(metering, 9);
        assertEquals(1, seen.size());
        String id = CameraUseCaseAdapter.getUseCaseId(metering);
        // Registering the id with a null task marks the use case as attached. The second run
        // replaces that entry with a task that holds the metering session config and only the
        // METERING_REPEATING capture type, and the third recorded submission is that same task.
        camera.attached.put(id, null);
        run(metering, 9);
        CameraUseCaseTask task = camera.attached.get(id);
        assertSame(task, seen.get(2));
        assertSame(metering.sessionConfig, task.sessionConfig);
        assertEquals(List.of(MeteringMode.METERING_REPEATING), task.captureTypes);
    }
}
