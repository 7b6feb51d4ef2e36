/*
 * Exercises SwitchRunnable, whose run performs a different action chosen by an integer kind, or by
 * a second constructor argument in the boolean and message forms. Each test builds the target for
 * one kind, runs it once or several times, and checks state on the target. Many tests also check
 * that a guard blocks the action or that a repeated run changes nothing. A test that replaces
 * shared static state, such as the quirk registry, restores it in a finally block so that later
 * tests in the same process see the original.
 */
package app.camerax.recorder;

import static android.net.NetworkCapabilities.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.*;
import android.net.ConnectivityManager;
import android.util.Size;
import analytics.AnalyticsListenerHost;
import analytics.EventFactory;
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;
import androidx.activity.p_2;
import androidx.fragment.app.a0_2;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.n_2;
import camera.CameraDeviceHolder;
import camera.CameraState;
import camera.UseCaseRequest;
import camera.bridge.VariantHolder;
import cameracore.MediaStreamConfig;
import capture.*;
import completers.CompleterFuture;
import completer.Releasable;
import audio.*;
import core.*;
import counter.ReferenceCounter;
import delayed.DelayedTask;
import eventstore.SqlEventStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import io.flutter.plugin.platform.v_2;
import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.replay.*;
import io.sentry.logger.LoggerBatchProcessor;
import media.VideoEncoderHost;
import network.NetworkCallbackHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import player.*;
import quirks.QuirkRegistry;
import resource.ResourceHolder;
import scheduling.SubscriberImpl;
import source.SourceHolder;
import storage.DatabaseHelper;
import surface.VideoSurface;
import timer.*;
import work.SubscriptionHost;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {
    private static void run(Object target, int kind) {
        new SwitchRunnable(target, kind).run();
    }

    @Test
    public void sr0DeactivatesSurfaceOnlyWithQuirk() {
        var encoder = new SourceHolder();
        // Without the quirk registered, kind 0 must leave the source running.
        run(encoder, 0);
        assertFalse(encoder.sourceStopped);
        QuirkRegistry saved = QuirkRegistry.quirks;
        // The registry is replaced by one holding only the deactivate-before-stop quirk; the
        // finally block puts the saved one back even if run throws.
        QuirkRegistry.quirks = new QuirkRegistry(new VariantHolder(new ArrayList<>(asList(new DeactivateEncoderSurfaceBeforeStopEncoderQuirk()))));
        try {
            run(encoder, 0);
        } finally {
            QuirkRegistry.quirks = saved;
        }
        assertTrue(encoder.sourceStopped);
    }

    @Test
    public void sr1RetriesSetupAfterPendingFuture() {
        var recorder = new RecorderImpl();
        StreamController first = recorder.encoderSession;
        var released = new Releasable();
        // The first controller's released future is backed by a completer that has not completed,
        // so setup has to wait. The controller stays the same until released.complete runs, and
        // after that a new controller is in place.
        first.releasedFuture = new CompleterFuture(released.future);
        var setup = new VideoSetupState(recorder, new VideoSurface(new Size(640, 480), null, null), new MediaStreamConfig(0));
        run(new VideoEncoderHost(setup, 4, null), 1);
        assertSame(first, recorder.encoderSession);
        released.complete(null);
        assertNotSame(first, recorder.encoderSession);
    }

    @Test
    public void sr1DoesNotRetryDoneSetup() {
        var setup = new VideoSetupState(new RecorderImpl(), null, null);
        StreamController first = setup.recorder.encoderSession;
        // A setup already marked done must leave the recorder's controller untouched.
        setup.done = true;
        run(new VideoEncoderHost(setup, 4, null), 1);
        assertSame(first, setup.recorder.encoderSession);
    }

    @Test
    public void sr2UpdatesEncoder() {
        var encoder = new EncoderWrapper();
        // The encoder is flagged stale so that kind 2 has something to rebuild; builds then counts
        // one rebuild.
        encoder.stale = true;
        run(encoder, 2);
        assertEquals(1, encoder.builds);
    }

    @Test
    public void sr3CompletesStream() {
        StreamController controller = new RecorderImpl().encoderSession;
        controller.completer = new Releasable();
        run(controller, 3);
        assertTrue(controller.completer.future.isDone());
    }

    @Test
    public void sr4InvalidatesMenu() {
        var activity = new a0_2();
        run(activity, 4);
        // One run must cause exactly one menu invalidation.
        assertEquals(1, activity.menuInvalidations);
    }

    @Test
    public void sr5RunsPendingReportOnce() {
        var activity = new androidx.activity.n_2();
        int[] runs = {0};
        // The runnable counts its own runs; the second run of kind 5 must not execute it again.
        activity.u = () -> runs[0]++;
        run(activity, 5);
        run(activity, 5);
        assertEquals(1, runs[0]);
    }

    @Test
    public void sr6ReportsFullyDrawn() {
        var reporter = new p_2();
        run(reporter, 6);
        assertTrue(reporter.reported);
    }

    @Test
    public void sr7SendsPauseThenStopOnlyWhenCountersAreZero() {
        var owner = new ProcessLifecycleOwner();
        // With this field at 1, kind 7 dispatches nothing; once it is set to 0, the run sends
        // ON_PAUSE and then ON_STOP in that order and sets the flag checked at the end.
        owner.u = 1;
        owner.v = owner.w = false;
        run(owner, 7);
        assertTrue(owner.y.events.isEmpty());
        owner.u = 0;
        run(owner, 7);
        assertEquals(asList(n_2.ON_PAUSE, n_2.ON_STOP), owner.y.events);
        assertTrue(owner.w);
    }

    @Test
    public void sr8SchedulesUploadPerTransport() {
        // The store is backed by a real SQLite database on the Robolectric application, so
        // scheduling reads actual rows.
        var store = new SqlEventStore(new DatabaseHelper(DatabaseHelper.version, RuntimeEnvironment.getApplication(), null));
        // Two rows share one transport name and one row has another. The expected map holds 1 for
        // each name, so repeated names schedule a single upload.
        for (String name : new String[] {"cct", "cct", "fb"}) {
            store.getDatabase().execSQL("INSERT INTO events (timestamp_ms, transport_name) VALUES (?, ?)", new Object[] {1, name});
        }
        var scheduler = new UploadScheduler();
        run(new SubscriptionHost(new SubscriberImpl(), store, scheduler), 8);
        assertEquals(Map.of("cct", 1, "fb", 1), scheduler.pending);
    }

    @Test
    public void sr9PollsCollectedInstances() throws InterruptedException {
        var messenger = new wc.f_2();
        List<Object> removed = new ArrayList<>();
        // The handler on the removal channel records each message it receives; the expected value
        // is a single message holding a list with the instance id.
        messenger.setMessageHandler("dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference",
                (message, reply) -> removed.add(message));
        var poller = new camera.ApiRegistrar(messenger, RuntimeEnvironment.getApplication()).instanceManager;
        // No strong reference to the new Object is kept, so it can be collected and then reported
        // by its id.
        long id = poller.addHostCreatedInstance(new Object());
        // Garbage collection timing is not guaranteed, so the loop forces a collection, sleeps 10
        // ms and polls, up to 50 times, stopping as soon as a removal arrives.
        for (int i = 0; i < 50 && removed.isEmpty(); i++) {
            System.gc();
            Thread.sleep(10);
            run(poller, 9);
        }
        assertEquals(asList(asList(id)), removed);
    }

    @Test
    public void sr10CompletesOnceAndClears() {
        var holder = new ResourceHolder();
        Releasable completer = holder.completer = new Releasable();
        // The first run completes the completer and clears the field; the second run finds null
        // and must do nothing, which leaves the future done and the field null.
        run(holder, 10);
        run(holder, 10);
        assertTrue(completer.future.isDone());
        assertNull(holder.completer);
    }

    @Test
    public void sr11CountsDown() {
        var counter = new ReferenceCounter();
        counter.count = 2;
        // Each run lowers the count by one, so 2 becomes 1.
        run(counter, 11);
        assertEquals(1, counter.count);
    }

    @Test
    public void sr12ReportsActiveNetwork() {
        var manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        var caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(TRANSPORT_WIFI);
        // The shadow manager reports internet capability over Wi-Fi for its active network, and
        // kind 12 must report that as the single state "wifi".
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), caps);
        List<Object> states = new ArrayList<>();
        run(new NetworkCallbackHolder(new NetworkCallbackHolder.Connectivity(manager), states::add), 12);
        assertEquals(asList("wifi"), states);
    }

    @Test
    public void sr13SubmitsPendingRequestOnce() {
        var session = new CameraSession();
        PendingRequest request = session.pendingRequest = new PendingRequest();
        session.scheduledTask = new Object();
        // Two runs must submit the pending request only once and clear the scheduled task.
        run(session, 13);
        run(session, 13);
        assertEquals(asList(request), session.submitted);
        assertNull(session.scheduledTask);
    }

    @Test
    public void sr14NotifiesReset() {
        var useCase = new Stoppable();
        run(useCase, 14);
        assertEquals(1, useCase.resets);
    }

    @Test
    public void sr15StopsStartedAudioSource() {
        // A real AudioRecord is started so that stopping can be seen in its recording state; the
        // source moves from STARTED back to CONFIGURED.
        var record = new AudioRecord(1, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096);
        record.startRecording();
        var stream = new AudioStreamImpl(record);
        stream.started.set(true);
        var source = new AudioSourceImpl();
        source.stream = new BufferedAudioStream(stream);
        source.state = AudioSourceState.STARTED;
        run(source, 15);
        assertEquals(AudioSourceState.CONFIGURED, source.state);
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, record.getRecordingState());
    }

    @Test
    public void sr15LeavesReleasedAudioSource() {
        var source = new AudioSourceImpl();
        // A source that is already released must stay RELEASED.
        source.state = AudioSourceState.RELEASED;
        run(source, 15);
        assertEquals(AudioSourceState.RELEASED, source.state);
    }

    @Test
    public void sr16ChecksHostNotNull() {
        // In the boolean form, a host whose fields are null runs without error, while a null host
        // throws NullPointerException.
        new SwitchRunnable(new VideoEncoderHost(null, 0, null), false).run();
        assertThrows(NullPointerException.class, () -> new SwitchRunnable(null, false).run());
    }

    @Test
    public void sr17TimesOutOnlyWhileStarted() {
        var recorder = new RecorderImpl();
        var source = new AudioSourceImpl();
        source.callback = new VideoEncoderHost(recorder, 0, null);
        // The callback executor runs inline, so a timeout error reaches the recorder within run.
        source.callbackExecutor = Runnable::run;
        // Before the source starts, the delayed task only marks it timed out. Once the source is
        // STARTED, the recorder receives a TimeoutException as its source error.
        run(new DelayedTask(source), 17);
        assertTrue(source.timedOut);
        assertNull(recorder.sourceError);
        source.state = AudioSourceState.STARTED;
        run(new DelayedTask(source), 17);
        assertTrue(recorder.sourceError instanceof TimeoutException);
    }

    @Test
    public void sr18DeliversAndMarksProcessed() {
        List<Object> got = new ArrayList<>();
        // The handler joins type and payload with a colon, so "3:x" shows that both arrive
        // unchanged.
        var message = new PlayerMessage((type, payload) -> got.add(type + ":" + payload), 3, "x");
        new SwitchRunnable(new PlayerCallbackHost(), message).run();
        assertEquals(asList("3:x"), got);
        assertTrue(message.processed && message.delivered);
    }

    @Test
    public void sr18MarksProcessedWhenDeliveryThrows() {
        var error = new PlayerException("bad");
        var message = new PlayerMessage((type, payload) -> { throw error; }, 1, null);
        Runnable delivery = new SwitchRunnable(new PlayerCallbackHost(), message);
        // A PlayerException thrown during delivery comes out as the cause of a RuntimeException,
        // and the message is still marked processed.
        assertSame(error, assertThrows(RuntimeException.class, delivery::run).getCause());
        assertTrue(message.processed);
    }

    @Test
    public void sr19StartsSource() {
        var starter = new source.SourceStarter();
        run(starter, 19);
        assertTrue(starter.started);
    }

    @Test
    public void sr20SendsReleaseThenReleasesListeners() {
        var host = new AnalyticsListenerHost(null);
        List<Object> events = new ArrayList<>();
        host.listeners.listeners.add(events::add);
        run(host, 20);
        // Kind 20 first sends an event whose kind is 7 and records a time under key 1028, then
        // empties the listener list.
        assertEquals(7, ((EventFactory) events.get(0)).kind);
        assertTrue(host.eventTimes.containsKey(1028));
        assertTrue(host.listeners.listeners.isEmpty());
    }

    @Test
    public void sr21StopsWatchdog() {
        var timer = new watchdog.WatchdogTimer();
        timer.running = true;
        run(timer, 21);
        assertFalse(timer.running);
    }

    @Test
    public void sr22StartsActiveTrackerUnlessAborted() {
        var holder = new CameraCaptureHolder();
        var useCase = new UseCaseRequest();
        holder.request = useCase;
        // Three runs: with no capture session nothing happens, an aborted active tracker is not
        // started, and a fresh tracker is started.
        run(holder, 22);
        var session = new CaptureSession();
        useCase.captureSession = session;
        RequestTracker aborted = session.activeTracker = new RequestTracker(null, null);
        aborted.aborted = true;
        run(holder, 22);
        assertFalse(aborted.started);
        session.activeTracker = new RequestTracker(null, null);
        run(holder, 22);
        assertTrue(session.activeTracker.started);
    }

    @Test
    public void sr23FlushesAfterFiveMinutes() {
        var host = new TimerHost();
        var source = new SourceOwner();
        host.outputRef.value = source;
        // 299,999 ms is one short of five minutes, so nothing is flushed. At 300,000 ms a flush is
        // requested and the elapsed time is reset to 0.
        host.elapsedMs = 299_999;
        run(host, 23);
        assertFalse(source.flushRequested);
        host.elapsedMs = 300_000;
        run(host, 23);
        assertTrue(source.flushRequested);
        assertEquals(0, host.elapsedMs);
    }

    @Test
    public void sr24HidesPlatformView() {
        var view = new v_2();
        run(view, 24);
        assertFalse(view.visible);
    }

    @Test
    public void sr25LoadsModules() {
        var loader = new AssetsModulesLoader();
        run(loader, 25);
        assertTrue(loader.loaded);
    }

    @Test
    public void sr26FinalizesPreviousReplay() {
        var replay = new ReplayIntegration();
        run(replay, 26);
        assertTrue(replay.previousReplayFinalized);
    }

    @Test
    public void sr27InstallsRootViewsSpy() {
        var spy = new RootViewsSpy();
        run(spy, 27);
        assertTrue(spy.installed);
    }

    @Test
    public void sr28FlushesLogs() {
        var logs = new LoggerBatchProcessor();
        run(logs, 28);
        // flushes counts calls, so a single run must give exactly one flush.
        assertEquals(1, logs.flushes);
    }

    @Test
    public void srdReopensOnlyPendingOrFailedCamera() {
        var camera = new CameraDeviceHolder.Camera();
        camera.available = true;
        camera.reopenCount = 2;
        // Kind 29 opens an available camera and resets its reopen count from 2 to 0.
        run(new CameraDeviceHolder(camera), 29);
        assertEquals(CameraState.OPENING, camera.state);
        assertEquals(0, camera.reopenCount);
        camera.state = CameraState.OPENING_WITH_ERROR;
        camera.available = false;
        // Running with -1 moves an unavailable camera from OPENING_WITH_ERROR to PENDING_OPEN, and
        // the last run shows that an already OPENED camera stays as it is.
        run(new CameraDeviceHolder(camera), -1);
        assertEquals(CameraState.PENDING_OPEN, camera.state);
        camera.state = CameraState.OPENED;
        camera.available = true;
        run(new CameraDeviceHolder(camera), 29);
        assertEquals(CameraState.OPENED, camera.state);
    }
}
