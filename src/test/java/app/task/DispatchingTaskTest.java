package app.task;

import static org.junit.Assert.*;

import analytics.*;
import android.database.DatabaseUtils;
import android.media.*;
import android.util.*;
import androidx.camera.video.internal.compat.quirk.*;
import app.camerax.recorder.*;
import audio.*;
import backend.*;
import camera.bridge.*;
import cameracore.*;
import collect.*;
import completer.*;
import completers.*;
import delayed.DelayedTask;
import encoder.*;
import eventstore.*;
import executors.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import media.*;
import mediasource.*;
import observable.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import player.*;
import quirks.*;
import scheduling.*;
import storage.*;
import surface.*;
import transport.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchingTaskTest implements EncoderCallback, StateObserver {
    final List<Object> got = new ArrayList<>();
    final Executor direct = Runnable::run;
    final RecorderImpl recorder = new RecorderImpl();
    final VideoSurface request = new VideoSurface(new Size(1280, 720), ColorDynamicRange.SDR, new Range<>(15, 30));
    final Runnable setup = new DispatchingTask(new VideoSetupState(recorder, request, null), request, new MediaStreamConfig(0), 1);

    public void onEncodeStart() { got.add("start"); }
    public void onEncodeError(EncoderException e) { got.add(e); }
    public void onNewData(Object v) { got.add(v); }
    public void onError(Throwable e) { }

    @Before
    public void quirks() { quirks(new Object[0]); }

    static void quirks(Object... q) { QuirkRegistry.quirks = new QuirkRegistry(new VariantHolder(new ArrayList<>(List.of(q)))); }

    MediaEncoder encoder() {
        setup.run();
        recorder.videoEncoder.start();
        return recorder.videoEncoder;
    }

    void stop(MediaEncoder encoder, Runnable reset) {
        new DispatchingTask(encoder, new ArrayList<>(List.of(1)), reset, 8).run();
    }

    @Test
    public void kind0DropsDone() {
        var monitor = new RequestMonitor();
        var done = new Releasable();
        monitor.track(new RequestListener("l"), new CompleterFuture(done.future));
        done.complete(null);
        assertTrue(monitor.pendingRequests.isEmpty());
    }

    @Test
    public void kind1Configures() {
        quirks(new MediaCodecDefaultDataSpaceQuirk());
        recorder.dataSpaceQuirkEnabled = true;
        setup.run();
        StreamController session = recorder.encoderSession;
        setup.run();
        assertTrue(request.isServiced() && session == recorder.encoderSession && session.encoder == recorder.videoEncoder);
        assertEquals(EncoderSessionState.READY, session.state);
        assertSame(VideoDataSpace.FALLBACK, recorder.videoEncoderConfig.dataSpace);
        assertEquals(6222222, recorder.videoEncoderConfig.bitrate);
    }

    @Test
    public void kind1RetriesWithProfile() {
        recorder.videoCapabilities.add(new EncoderProfile("video/hevc", 1, 9_000_000, 30, 1280, 720, 8));
        recorder.encoderFactory = (e, c) -> { got.add(c); throw new IOException(); };
        setup.run();
        assertEquals(ErrorCode.ERROR_ENCODER, recorder.error);
        VideoEncoderConfig config = (VideoEncoderConfig) got.get(3);
        assertEquals(List.of("video/hevc", 1, 9_000_000), List.of(config.mimeType, config.profile, config.bitrate));
    }

    @Test
    public void kind2Cancels() {
        var source = new SurfaceSourceImpl();
        SurfaceUpdateListener listener = got::add;
        source.config.updateListeners.add(listener);
        source.activeListeners.add(listener);
        var cancelled = new AtomicBoolean();
        new DispatchingTask(cancelled, source, listener, 2).run();
        source.update(null);
        assertTrue(cancelled.get() && got.isEmpty() && source.config.updateListeners.isEmpty());
    }

    @Test
    public void kind3Persists() {
        var store = new SqlEventStore(new DatabaseHelper(1, RuntimeEnvironment.getApplication(), null));
        var uploads = new UploadScheduler();
        var scheduler = new TransportScheduler(new Subscriber(), store, uploads);
        scheduler.backendRegistry.put("cct", new DecoratingBackend(Map.of("net", "wifi")));
        new DispatchingTask(scheduler, new EventDestination("cct"), null, new TransportEvent("log", 5, Map.of())).run();
        new DispatchingTask(scheduler, new EventDestination("gone"), null, new TransportEvent("lost", 6, Map.of())).run();
        assertEquals(Map.of("log", 1), uploads.pending);
        assertEquals(1, DatabaseUtils.queryNumEntries(store.getDatabase(), "events"));
    }

    @Test
    public void kind4RegistersBeforeStart() {
        var source = new AudioSourceImpl();
        Runnable task = new DispatchingTask(source, direct, new VideoEncoderHost(recorder, 0, null), 4);
        task.run();
        assertSame(direct, source.callbackExecutor);
        source.setState(AudioSourceState.STARTED);
        assertThrows(AssertionError.class, task::run);
    }

    @Test
    public void kind5RegistersOnce() {
        var stream = new AudioStreamImpl(new AudioRecord(1, 44100, 16, 2, 4096));
        var callback = new DelayedTask(null);
        Runnable task = new DispatchingTask(new BufferedAudioStream(stream), callback, new SerialExecutor(direct), 5);
        task.run();
        RecordingCallback first = stream.recordingCallback;
        task.run();
        assertTrue(first != null && first == stream.recordingCallback && stream.callback == callback);
        stream.started.set(true);
        assertThrows(IllegalStateException.class, task::run);
    }

    @Test
    public void kind6UpdatesQueue() {
        var player = new PlayerImpl();
        player.timeline.addAll(List.of("a", "b"));
        player.currentPeriodIndex = 1;
        var host = new AnalyticsListenerHost(player);
        MediaPeriodKey a = new MediaPeriodKey("a"), b = new MediaPeriodKey("b"), c = new MediaPeriodKey("c");
        new DispatchingTask(new PlayerInternals(host), new ListBuilder().add(a).add(b).add(c), b, 6).run();
        var t = host.queueTracker;
        assertEquals(List.of(List.of(a, b, c), a, b, b, Set.of(a, b)),
                List.of(t.mediaPeriodQueue, t.playingPeriod, t.readingPeriod, t.currentPeriod, t.timelines.keySet()));
    }

    @Test
    public void kind7ReportsError() {
        Throwable cause = new IOException();
        new DispatchingTask(this, 0, "bad", cause).run();
        assertSame(cause, ((EncoderException) got.get(0)).getCause());
    }

    @Test
    public void kind8FlushesOrStopsCodec() {
        var encoder = encoder();
        stop(encoder, () -> got.add("reset"));
        assertTrue(encoder.skipReset && encoder.state == EncoderState.CONFIGURED && got.equals(List.of("reset")));
        quirks(new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk());
        encoder.start();
        stop(encoder, () -> encoder.setState(EncoderState.PENDING_START_PAUSED));
        assertTrue(!encoder.skipReset && encoder.state == EncoderState.PAUSED);
        encoder.setState(EncoderState.ERROR);
        stop(encoder, () -> encoder.setState(EncoderState.PENDING_RELEASE));
        assertEquals(EncoderState.RELEASED, encoder.state);
    }

    @Test
    public void kind9SendsCurrentValue() {
        var source = new ObservableSource(new StateValue("v", null));
        new DispatchingTask(source, this, direct, 9).run();
        assertTrue(got.equals(List.of("v")) && source.observers.containsKey(this));
    }

    @Test
    public void kind10PostsUnlessError() {
        var input = new BufferEncoderInput(encoder());
        new DispatchingTask(input, direct, this, 10).run();
        new DispatchingTask(input, (Executor) r -> { throw new RejectedExecutionException(); }, this, 10).run();
        input.encoder.setState(EncoderState.ERROR);
        new DispatchingTask(input, direct, this, 10).run();
        assertEquals(List.of("start"), got);
    }
}
