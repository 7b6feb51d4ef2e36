/*
 * Exercises DispatchingTask, a Runnable built from a payload, an argument, an extra value and an
 * integer kind, whose run() behaviour is picked by that kind. Each test builds the collaborators
 * for one kind, runs the task and asserts the state or callbacks it left behind. The class
 * implements EncoderCallback and StateObserver itself, so encoder and observer callbacks land in
 * the ordered list `got`; the later tests use `seen` instead. Because QuirkRegistry.quirks is
 * static, it is reset before every test. The encoder() and stop() helpers chain a kind 1 setup
 * into the kind 8 and kind 10 tests.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.content.*;
import android.content.pm.*;
import android.database.DatabaseUtils;
import android.media.*;
import android.net.Uri;
import android.util.*;
import android.view.View;
import android.webkit.*;
import android.widget.FrameLayout;
import androidx.camera.video.internal.compat.quirk.*;
import androidx.lifecycle.*;
import app.camerax.recorder.*;
import audio.*;
import backend.*;
import camera.ApiRegistrar;
import camera.bridge.*;
import camera.bridge.VariantHolder;
import cameracore.*;
import collect.*;
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;
import completer.*;
import completer.Releasable;
import completers.*;
import delayed.DelayedTask;
import encoder.*;
import eventstore.*;
import executors.*;
import io.sentry.*;
import io.sentry.android.replay.*;
import io.sentry.android.replay.util.*;
import io.sentry.android.replay.viewhierarchy.*;
import io.sentry.cache.*;
import items.*;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import media.*;
import mediasource.*;
import observable.*;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import player.*;
import quirks.*;
import scheduling.*;
import storage.*;
import surface.*;
import transport.*;
import webview.*;

/**
 * Robolectric is needed because the tests build real Android objects: views, AudioRecord, WebView,
 * the package manager and the content resolver.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchingTaskTest implements EncoderCallback, StateObserver {
    /**
     * Records callbacks in arrival order; several assertions compare it with List.equals, so both
     * order and count matter.
     */
    final List<Object> got = new ArrayList<>();
    /**
     * Runs each task inline on the calling thread, so posted callbacks have already happened when
     * the next assertion runs.
     */
    final Executor direct = Runnable::run;
    final RecorderImpl recorder = new RecorderImpl();
    final VideoSurface request = new VideoSurface(new Size(1280, 720), ColorDynamicRange.SDR, new Range<>(15, 30));
    /**
     * A kind 1 task that configures the recorder's video encoder for `request`; JUnit creates a
     * new instance per test, so each test gets a fresh recorder, request and task.
     */
    final Runnable setup = new DispatchingTask(new VideoSetupState(recorder, request, null), request, new MediaStreamConfig(0), 1);

    /**
     * Encoder callbacks append a marker or the exception to `got`; onError drops its throwable, so
     * only encoder events are recorded.
     */
    public void onEncodeStart() { got.add("start"); }
    public void onEncodeError(EncoderException e) { got.add(e); }
    public void onNewData(Object v) { got.add(v); }
    public void onError(Throwable e) { }

    /**
     * Clears any quirk a previous test installed in the static registry; tests that need a quirk
     * call quirks(...) again after this.
     */
    @Before
    public void quirks() { quirks(new Object[0]); }

    /**
     * The quirks are copied into a mutable ArrayList before VariantHolder wraps them.
     */
    static void quirks(Object... q) { QuirkRegistry.quirks = new QuirkRegistry(new VariantHolder(new ArrayList<>(List.of(q)))); }

    /**
     * The encoder exists only after the kind 1 setup has run; starting it gives kind 8 and kind 10
     * an encoder in its running state.
     */
    MediaEncoder encoder() {
        setup.run();
        recorder.videoEncoder.start();
        return recorder.videoEncoder;
    }

    /**
     * Kind 8 takes the encoder, a one-element list and a reset action; the reset action lets a
     * test choose the state the encoder is in when the stop finishes.
     */
    void stop(MediaEncoder encoder, Runnable reset) {
        new DispatchingTask(encoder, new ArrayList<>(List.of(1)), reset, 8).run();
    }

    @Test
    public void kind0DropsDone() {
        // Kind 0: once the tracked future completes, the monitor must remove the request from
        // pendingRequests.
        var monitor = new RequestMonitor();
        var done = new Releasable();
        monitor.track(new RequestListener("l"), new CompleterFuture(done.future));
        done.complete(null);
        assertTrue(monitor.pendingRequests.isEmpty());
    }

    @Test
    public void kind1Configures() {
        // The default data-space quirk plus the recorder flag make the encoder config use
        // VideoDataSpace.FALLBACK.
        quirks(new MediaCodecDefaultDataSpaceQuirk());
        recorder.dataSpaceQuirkEnabled = true;
        setup.run();
        StreamController session = recorder.encoderSession;
        // A second setup run must reuse the same session object rather than build a new one, and
        // the session stays READY.
        setup.run();
        assertTrue(request.isServiced() && session == recorder.encoderSession && session.encoder == recorder.videoEncoder);
        assertEquals(EncoderSessionState.READY, session.state);
        assertSame(VideoDataSpace.FALLBACK, recorder.videoEncoderConfig.dataSpace);
        // Pins the bitrate the recorder derives for a 1280x720 request at up to 30 fps.
        assertEquals(6222222, recorder.videoEncoderConfig.bitrate);
    }

    @Test
    public void kind1RetriesWithProfile() {
        // With an HEVC profile available, a later attempt must take its mime type, profile and
        // bitrate from this entry.
        recorder.videoCapabilities.add(new EncoderProfile("video/hevc", 1, 9_000_000, 30, 1280, 720, 8));
        // Every encoder creation fails, so the recorder exhausts its attempts; each config tried
        // is recorded in `got`.
        recorder.encoderFactory = (e, c) -> { got.add(c); throw new IOException(); };
        setup.run();
        assertEquals(ErrorCode.ERROR_ENCODER, recorder.error);
        // Index 3 is the fourth attempted config, so at least four attempts are expected before
        // ERROR_ENCODER is reported.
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
        // Kind 2 sets the cancelled flag and detaches the listener, so the later update() reaches
        // nothing and `got` stays empty.
        new DispatchingTask(cancelled, source, listener, 2).run();
        source.update(null);
        assertTrue(cancelled.get() && got.isEmpty() && source.config.updateListeners.isEmpty());
    }

    @Test
    public void kind3Persists() {
        var store = new SqlEventStore(new DatabaseHelper(DatabaseHelper.version, RuntimeEnvironment.getApplication(), null));
        var uploads = new UploadScheduler();
        var scheduler = new TransportScheduler(new Subscriber(), store, uploads);
        // Only "cct" has a backend; its decorator adds the net=wifi metadata that must be stored
        // as JSON with the event.
        scheduler.backendRegistry.put("cct", new DecoratingBackend(Map.of("net", "wifi")));
        new DispatchingTask(scheduler, new EventDestination("cct"), null, new TransportEvent("log", 5, Map.of())).run();
        // "gone" has no backend, so this event must not be queued: pending ends with a single
        // "log" entry whose count is 1.
        new DispatchingTask(scheduler, new EventDestination("gone"), null, new TransportEvent("lost", 6, Map.of())).run();
        assertEquals(Map.of("log", 1), uploads.pending);
        assertEquals("{\"net\":\"wifi\"}", DatabaseUtils.stringForQuery(store.getDatabase(), "SELECT metadata FROM events", null));
    }

    @Test
    public void kind4RegistersBeforeStart() {
        var source = new AudioSourceImpl();
        // Kind 4 registers the executor as the audio source's callback executor.
        Runnable task = new DispatchingTask(source, direct, new VideoEncoderHost(recorder, 0, null), 4);
        task.run();
        assertSame(direct, source.callbackExecutor);
        source.setState(AudioSourceState.STARTED);
        // Once the source is STARTED, registering again must fail with an AssertionError.
        assertThrows(AssertionError.class, task::run);
    }

    @Test
    public void kind5RegistersOnce() {
        var stream = new AudioStreamImpl(new AudioRecord(1, 44100, 16, 2, 4096));
        var callback = new DelayedTask(null);
        Runnable task = new DispatchingTask(new BufferedAudioStream(stream), callback, new SerialExecutor(direct), 5);
        // Kind 5 installs a recording callback on the underlying stream the first time it runs.
        task.run();
        RecordingCallback first = stream.recordingCallback;
        // Running it again keeps the same RecordingCallback object instead of installing a second
        // one.
        task.run();
        assertTrue(first != null && first == stream.recordingCallback && stream.callback == callback);
        stream.started.set(true);
        // After the stream has started, a further registration throws IllegalStateException.
        assertThrows(IllegalStateException.class, task::run);
    }

    @Test
    public void kind6UpdatesQueue() {
        var player = new PlayerImpl();
        player.timeline.addAll(List.of("a", "b"));
        // Index 1 of the timeline ["a", "b"] makes "b" the current period.
        player.currentPeriodIndex = 1;
        var host = new AnalyticsListenerHost(player);
        MediaPeriodKey a = new MediaPeriodKey("a"), b = new MediaPeriodKey("b"), c = new MediaPeriodKey("c");
        // Kind 6 hands the queue a, b, c with b as the reading period: a becomes playing, b
        // becomes reading and current, and only a and b get timeline entries because the timeline
        // holds no "c".
        new DispatchingTask(new PlayerInternals(host), new ListBuilder().add(a).add(b).add(c), b, 6).run();
        var t = host.queueTracker;
        assertEquals(List.of(List.of(a, b, c), a, b, b, Set.of(a, b)),
                List.of(t.mediaPeriodQueue, t.playingPeriod, t.readingPeriod, t.currentPeriod, t.timelines.keySet()));
    }

    @Test
    public void kind7ReportsError() {
        Throwable cause = new IOException();
        // Kind 7 wraps the cause in an EncoderException and passes it to onEncodeError on this
        // callback.
        new DispatchingTask(this, 0, "bad", cause).run();
        assertSame(cause, ((EncoderException) got.get(0)).getCause());
    }

    @Test
    public void kind8FlushesOrStopsCodec() {
        var encoder = encoder();
        // Without the quirk, stopping sets skipReset, runs the reset action and leaves the encoder
        // CONFIGURED.
        stop(encoder, () -> got.add("reset"));
        assertTrue(encoder.skipReset && encoder.state == EncoderState.CONFIGURED && got.equals(List.of("reset")));
        // With StopCodecAfterSurfaceRemovalCrashMediaServerQuirk, skipReset stays false; a reset
        // that moves to PENDING_START_PAUSED leaves the encoder PAUSED.
        quirks(new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk());
        encoder.start();
        stop(encoder, () -> encoder.setState(EncoderState.PENDING_START_PAUSED));
        assertTrue(!encoder.skipReset && encoder.state == EncoderState.PAUSED);
        // From ERROR, a reset that asks for PENDING_RELEASE must end in RELEASED.
        encoder.setState(EncoderState.ERROR);
        stop(encoder, () -> encoder.setState(EncoderState.PENDING_RELEASE));
        assertEquals(EncoderState.RELEASED, encoder.state);
    }

    @Test
    public void kind9SendsCurrentValue() {
        var source = new ObservableSource(new StateValue("v", null));
        // Kind 9 adds the observer and immediately delivers the current value "v" through the
        // executor.
        new DispatchingTask(source, this, direct, 9).run();
        assertTrue(got.equals(List.of("v")) && source.observers.containsKey(this));
    }

    @Test
    public void kind10PostsUnlessError() {
        // Built on a started encoder so that kind 10 has an encoder that is not in ERROR.
        var input = new BufferEncoderInput(encoder());
        new DispatchingTask(input, direct, this, 10).run();
        // An executor that rejects the post must not let RejectedExecutionException escape, and
        // nothing is recorded.
        new DispatchingTask(input, (Executor) r -> { throw new RejectedExecutionException(); }, this, 10).run();
        input.encoder.setState(EncoderState.ERROR);
        // While the encoder is in ERROR, nothing is posted, so `got` holds the single "start" from
        // the first run.
        new DispatchingTask(input, direct, this, 10).run();
        assertEquals(List.of("start"), got);
    }
    /**
     * The Robolectric application context, used to build views, WebViews and shadows in the later
     * tests.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    /**
     * Builds and runs a task in one step; the arguments are in constructor order, with kind last.
     */
    private static void run(Object payload, Object argument, Object extra, int kind) {
        new DispatchingTask(payload, argument, extra, kind).run();
    }

    /**
     * A root with exactly one child, so the traversal tests expect a child count of 1.
     */
    private FrameLayout tree() {
        FrameLayout root = new FrameLayout(ctx);
        root.addView(new View(ctx));
        return root;
    }

    @Test
    public void snapshotsViewTree() {
        ArrayList<ViewHierarchyNode> nodes = new ArrayList<>();
        // Kind 11 snapshots the view tree into `nodes`; the root node must carry the single child.
        run(new ScreenshotRecorder(), tree(), nodes, 11);
        assertEquals(1, nodes.get(0).children.size());
    }

    @Test
    public void traversesViewIntoNode() {
        FrameLayout root = tree();
        ViewHierarchyNode node = new ViewHierarchyNode(root);
        // Kind 12 walks the given view into an existing node, filling its children.
        run(new ScreenshotRecorder(), node, root, 12);
        assertEquals(1, node.children.size());
    }

    @Test
    public void persistsRecording() {
        ReplayCache cache = new ReplayCache();
        // Kind 13 serializes the recording payload [1] and stores the text under the list's key
        // "rrweb".
        run(new PersistableLinkedList("rrweb"), new ReplayRecording(List.of(1)), cache, 13);
        assertEquals("[1]", cache.segmentValues.get("rrweb"));
    }

    @Test
    public void storesScopeTrace() {
        PersistingScopeObserver observer = new PersistingScopeObserver();
        SpanContext span = new SpanContext();
        // Kind 14 takes the span context from the scope and stores it under "trace.json".
        run(observer, null, (IScope) () -> span, 14);
        assertSame(span, observer.stored.get("trace.json"));
    }

    @Test
    public void dispatchesErrorElseResult() {
        ResultDispatcher dispatcher = new ResultDispatcher(new ResultDispatcher.Callback() {
            public void onResult(List result) { seen.add(result); }
            public void onError(Throwable error) { seen.add(error); }
        });
        Exception error = new Exception();
        // Kind 15 with a non-null throwable calls onError; with null it calls onResult with the
        // extra list, so `seen` ends error first, then the empty list.
        run(error, dispatcher, seen, 15);
        run(null, dispatcher, List.of(), 15);
        assertEquals(List.of(error, List.of()), seen);
    }

    @Test
    public void removesCameraStateObserver() {
        b0_2 data = new b0_2();
        e0_2 observer = seen::add;
        data.observers.add(observer);
        // Kind 16 finds the entry whose id equals "1" and removes the observer from its data;
        // entry "0" has null data and must be passed over.
        run(new ArrayList<>(List.of(new CameraInfoEntry("0", null), new CameraInfoEntry("1", data))), observer, "1", 16);
        assertTrue(data.observers.isEmpty());
    }

    private void sendsToDart(int kind, String method, Object request) {
        wc.f_2 dart = new wc.f_2();
        // The handler records the message and answers with a three-element error reply, which the
        // bridge must log as "code: failed" under the "WebViewClient" tag.
        dart.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient." + method, (m, reply) -> {
            seen.add(m);
            reply.send(List.of("code", "failed", ""));
        });
        WebViewClientBridge bridge = new WebViewClientBridge(new WebViewClientApi(new ApiRegistrar(dart, ctx)));
        WebView view = new WebView(ctx);
        run(bridge, view, request, kind);
        // The Dart message must be exactly the bridge, the WebView and the request, in that order.
        assertEquals(List.of(List.of(bridge, view, request)), seen);
        assertEquals("code: failed", ShadowLog.getLogsForTag("WebViewClient").get(0).throwable.getMessage());
    }

    @Test
    public void sendsClientCertRequest() {
        // Kind 17 forwards a client-certificate request; the stub's methods return nothing useful
        // because only its identity is compared.
        sendsToDart(17, "onReceivedClientCertRequest", new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public java.security.Principal[] getPrincipals() { return null; }
            public String getHost() { return null; }
            public int getPort() { return 0; }
            public void proceed(java.security.PrivateKey k, java.security.cert.X509Certificate[] c) { }
            public void ignore() { }
            public void cancel() { }
        });
    }

    @Test
    public void sendsRequestLoading() {
        // Kind 18 uses a proxy whose handler returns p == a[0]; only equals can be called on it
        // safely, and it gives identity, which is what the message comparison needs.
        sendsToDart(18, "requestLoading", java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> p == a[0]));
    }

    private void loadEmoji() throws Exception {
        // Single-threaded pool handed to kind 19; awaitTermination returns true only if the task
        // shut it down after loading.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        run(new VariantHolder(ctx, 0), new jd_2() {
            public void a(Throwable error) { seen.add(error.getMessage()); }
            // Success records the first byte of the loaded metadata, so the test can check which
            // bytes were read.
            public void b(Object metadata) { seen.add(((byte[]) metadata)[0]); }
        }, executor, 19);
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void loadsEmojiFontMetadataOnceProvided() throws Exception {
        // With no font provider registered, the first load reports the failure message.
        loadEmoji();
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "fonts";
        // Registers a provider with authority "fonts" for the emoji font intent and serves the
        // one-byte stream {7} at its URI, so the second load succeeds.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        shadowOf(ctx.getContentResolver()).registerInputStream(Uri.parse("content://fonts/emoji"), new ByteArrayInputStream(new byte[] {7}));
        loadEmoji();
        assertEquals(List.of("EmojiCompat font provider not available on this device.", (byte) 7), seen);
    }

    @Test
    public void processesIntentThenCompletes() {
        tasks.TaskCompletion completion = new tasks.TaskCompletion();
        // Kind 20 passes the intent to the processor once, then completes the task.
        run((intents.IntentProcessor) seen::add, new Intent(), completion, 20);
        assertTrue(seen.size() == 1 && completion.task.isDone());
    }

    @Test
    public void extractsToolOutputMetadata() {
        ExternalParser parser = new ExternalParser();
        // Each pattern's first capture group is stored under the mapped metadata key.
        parser.metadataPatterns.put(java.util.regex.Pattern.compile("version (\\S+)"), "version");
        Metadata metadata = new Metadata();
        // Kind 21 reads the tool output line by line; "version 1.2" matches, so "1.2" is stored
        // under "version".
        run(parser, new ByteArrayInputStream("tool\nversion 1.2".getBytes()), metadata, 21);
        assertEquals(List.of("1.2"), metadata.values.get("version"));
    }

    @Test
    public void selectionCachesSavedStateAndRefreshes() {
        ItemController controller = new ItemController();
        SelectionState state = new SelectionState(controller);
        SavedItemState saved = new SavedItemState();
        // Kind 22 sets the current id to "a", caches the saved state under the entry's key 3 and
        // refreshes the controller once.
        run(new SelectionCallback(state), "a", new ItemEntry(3, saved), 22);
        assertEquals("a", state.currentId);
        assertSame(saved, controller.manager.cache.entries.get(3));
        assertEquals(1, controller.revision);
    }

    /**
     * Runs the same renderer init twice: the first completes `done`, and the second must fail its
     * future instead of initializing again, leaving the renderer with the first range.
     */
    private void initsRenderer(Session session, int kind) {
        ColorDynamicRange range = new ColorDynamicRange();
        Releasable done = new Releasable(), again = new Releasable();
        run(session, range, done, kind);
        run(session, range, again, kind);
        assertSame(range, session.renderer.dynamicRange);
        assertTrue(done.future.isDone());
        assertThrows(ExecutionException.class, again.future::get);
    }

    private void runsByRelease(Session session, int kind) {
        // The loop's update sets isReleased only after the first pass: pass one is live and runs
        // the extra action, pass two is released and runs the argument, giving ["live",
        // "released"].
        for (int i = 0; i < 2; i++, session.isReleased = true) {
            run(session, (Runnable) () -> seen.add("released"), (Runnable) () -> seen.add("live"), kind);
        }
        assertEquals(List.of("live", "released"), seen);
    }

    @Test
    public void sessionInitsRenderer() {
        initsRenderer(new Session(), 23);
    }

    @Test
    public void sessionRunsByRelease() {
        runsByRelease(new Session(), 24);
    }

    @Test
    public void bindsOutput() {
        processor.OutputSurface surface = new processor.OutputSurface();
        // Kind 25 puts the entry's key and value into the surface's outputs map.
        run(new binding.OutputBinder(), surface, Map.entry(1, 2), 25);
        assertEquals(Map.of(1, 2), surface.outputs);
    }

    @Test
    public void surfaceSessionInitsRenderer() {
        // Kinds 26 and 27 repeat the Session contracts of kinds 23 and 24 for SurfaceSession.
        initsRenderer(new sharing.SurfaceSession(), 26);
    }

    @Test
    public void surfaceSessionRunsByRelease() {
        runsByRelease(new sharing.SurfaceSession(), 27);
    }

    @Test
    public void appliesScreenFlashForThreeSecondsThenCompletes() {
        flash.FlashController flash = new flash.FlashController(new View(ctx));
        Releasable done = new Releasable();
        // Kind 99 applies the screen flash, calls the listener held in the reference once, then
        // completes `done`.
        run(new capture.ScreenFlashStep(flash), new AtomicReference<flash.FlashListener>(() -> seen.add(1)), done, 99);
        // The expiry must be three seconds ahead, with a 100 ms tolerance for the time between the
        // run and this check.
        assertEquals(System.currentTimeMillis() + 3000, flash.expiryMillis, 100);
        assertTrue(seen.size() == 1 && done.future.isDone());
    }
}
