/*
 * Exercises DispatchingHandler, one class that serves many callback interfaces. It is built from a
 * target and an integer kind through h, and each test calls one interface method and checks how
 * the target responds. setUp creates a fresh SQLite-backed event store for every test, with a
 * fixed clock of 100,000,000 ms and a cleanup age of 86,400,000 ms. The store tests depend on
 * these two values to decide which events count as too old. addEvents inserts raw rows given as
 * timestamp and transport-name pairs.
 */
package app.task;

import static org.junit.Assert.*;

import android.content.*;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.util.*;
import android.view.ContentInfo;

import app.camerax.recorder.*;
import audio.AudioSourceImpl;
import callback.ResultCallback;
import camera.*;
import cameracore.*;
import cameraimpl.*;
import collect.*;
import com.google.android.gms.internal.mlkit_vision_face_bundled.hd_2;
import completers.CompleterFuture;
import content.ContentInfoImpl;
import detector.*;
import eventstore.SqlEventStore;
import metrics.*;
import resolution.*;
import scheduling.SubscriberImpl;
import storage.DatabaseHelper;
import subtitle.*;
import tasks.TaskResult;
import textinput.InputView;
import upload.MetricsUploader;
import work.SubscriptionHost;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchingHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri uri = Uri.parse("content://media/1");
    private final Uri link = Uri.parse("https://example.org/1");
    private SqlEventStore store;
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        store = new SqlEventStore(new DatabaseHelper(DatabaseHelper.version, context, null));
        store.clock = () -> 100_000_000L;
        store.config.cleanUpAge = 86_400_000L;
    }

    private static DispatchingHandler h(Object target, int kind) {
        return new DispatchingHandler(target, kind);
    }

    /**
     * Arguments are read two at a time, timestamp first and then transport name.
     */
    private void addEvents(Object... rows) {
        for (int i = 0; i < rows.length; i += 2) {
            store.getDatabase().execSQL("INSERT INTO events (timestamp_ms, transport_name) VALUES (?, ?)", new Object[] {rows[i], rows[i + 1]});
        }
    }

    @Test
    public void commitContent() {
        InputView view = new InputView(context);
        // The listener accepts image types and records every payload it receives.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            got.add(payload);
            return null;
        });
        ContentInfoImpl info = new ContentInfoImpl(uri, new ClipDescription("image", new String[] {"image/png"}), link);
        // commitContent must return true and deliver a ContentInfo that carries the URI as its
        // first clip item, a source of 2, the link URI, and the original info object in its
        // extras.
        assertTrue(h(view, 0).commitContent(new EventSinkAdapter(info), 1, null));
        ContentInfo received = (ContentInfo) got.get(0);
        assertEquals(List.of(uri, 2, link), List.of(received.getClip().getItemAt(0).getUri(), received.getSource(), received.getLinkUri()));
        assertSame(info.info, received.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void onSuccess() {
        h((ResultCallback) got::add, 0).onSuccess("done");
        assertEquals(List.of("done"), got);
    }

    @Test
    public void accept3() {
        SubtitleTranscoder transcoder = new SubtitleTranscoder(got::add);
        // With the output start time at 5,000,000 µs, both cue sets are stored as samples. Only
        // the cues at 5,000,000 are emitted, and they are emitted with time 5,000,000.
        transcoder.outputStartTimeUs = 5_000_000;
        DispatchingHandler handler = h(transcoder, 3);
        handler.accept(new TimedCues(new ItemList(List.of("early")), 4_000_000, 7));
        handler.accept(new TimedCues(new ItemList(List.of("late")), 5_000_000, 9));
        assertEquals(2, transcoder.samples.size());
        assertEquals(List.of(transcoder.samples.get(1)), got);
        assertEquals(5_000_000, ((EncodedSample) got.get(0)).timeUs);
    }

    @Test
    public void acceptElse() {
        ListBuilder builder = new ListBuilder();
        TimedCues cues = new TimedCues(new ItemList(List.of()), 0, 1);
        // For this target, accept just appends the cues object to the builder's items.
        h(builder, 0).accept(cues);
        assertEquals(List.of(cues), builder.items);
    }

    @Test
    public void execute5And7() {
        // Drops are summed per source and reason, so 2 plus 3 gives MESSAGE_TOO_OLD=5 for source
        // a.
        store.recordDropped(2, DropReason.MESSAGE_TOO_OLD, "a");
        store.recordDropped(3, DropReason.MESSAGE_TOO_OLD, "a");
        ClientMetrics metrics = (ClientMetrics) h(store, 5).execute();
        assertEquals("[a={MESSAGE_TOO_OLD=5}]", metrics.sourceMetrics.toString());
        // Running the uploader as kind 7 returns null and clears the recorded drops. The next read
        // is empty, and its window starts and ends at the fixed clock value.
        assertNull(h(new MetricsUploader(store), 7).execute());
        metrics = (ClientMetrics) h(store, 5).execute();
        assertTrue(metrics.sourceMetrics.isEmpty());
        assertArrayEquals(new long[] {100_000_000L, 100_000_000L}, (long[]) metrics.window);
    }

    @Test
    public void execute6() {
        // The cutoff is 100,000,000 minus 86,400,000, which is 13,600,000. The rows at 1,000,
        // 13,599,999 and 2,000 fall below it and are deleted, so 3 rows go and one remains. Each
        // deletion is recorded as a MESSAGE_TOO_OLD drop per transport: a=2 and b=1.
        addEvents(1_000, "a", 13_599_999, "a", 2_000, "b", 13_600_000, "a");
        assertEquals(3, h(store, 6).execute());
        assertEquals(1, DatabaseUtils.queryNumEntries(store.getDatabase(), "events"));
        ClientMetrics metrics = (ClientMetrics) h(store, 5).execute();
        assertEquals("[a={MESSAGE_TOO_OLD=2}, b={MESSAGE_TOO_OLD=1}]", metrics.sourceMetrics.toString());
    }

    @Test
    public void executeElse() {
        addEvents(1, "a", 2, "b", 3, "a");
        UploadScheduler scheduler = new UploadScheduler();
        // Subscribing the handler runs kind 8 on the host, which schedules one pending upload for
        // each transport name.
        new SubscriberImpl().subscribe(h(new SubscriptionHost(null, store, scheduler), 8));
        assertEquals(Map.of("a", 1, "b", 1), scheduler.pending);
    }

    @Test
    public void onMessage() {
        ApiRegistrar registrar = new ApiRegistrar(new wc.f_2(), context);
        ObjectProxyApi object = new ObjectProxyApi(registrar);
        RequestProxyApi request = new RequestProxyApi(registrar);
        SelectorProxyApi selector = new SelectorProxyApi(registrar);
        // Each row gives a kind, a proxy target and the message arguments. Every case must reply
        // with a one-element list holding null, unlike the error form checked below.
        Object[][] cases = {{11, selector, List.of(1L)}, {12, request, List.of(2L, 1L, 4_294_967_326L)},
                {13, object, List.of(3L, 640L, 480L)}, {14, request, List.of(4L)},
                {15, registrar.instanceManager, List.of(5L, Collections.singletonMap("k", null))},
                {16, object, List.of(6L, new androidx.camera.core.CameraInfo() { }, 1.5, 2.5)}, {17, object, List.of(7L)},
                {18, object, List.of(8L, new Size(1, 2))}, {19, selector, Arrays.asList(9L, null, null, null)}, {0, object, List.of(10L)}};
        for (Object[] c : cases) {
            h(c[1], (int) c[0]).onMessage(c[2], got::add);
        }
        assertEquals(Collections.nCopies(10, Collections.singletonList(null)), got);
        assertTrue(registrar.instanceManager.containsInstance(new Range<>(1, 30)));
        got.clear();
        // Replacing the third argument makes this request fail. The reply becomes an error list
        // with the exception's simple name first and a third element starting with the cause and
        // the stack trace.
        h(request, 12).onMessage(List.of(2L, 1L, 2L), got::add);
        List<?> error = (List<?>) got.get(0);
        assertEquals("IllegalArgumentException", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));
    }

    @Test
    public void dispatchEvent() {
        EventTarget target = new EventTarget() {
            public void success(Object event) {
                got.add(event);
            }

            public void error(String code, String message, Object details) {
                got.add(code + message + details);
            }
        };
        // An outer handler wraps another handler as its target, so dispatchEvent is passed
        // through: a value reaches success, and an error reaches error with code, message and
        // details concatenated.
        DispatchingHandler handler = h(h(target, 0), 0);
        handler.dispatchEvent(new EventPayload("v", null));
        handler.dispatchEvent(new EventPayload(null, new ChannelError("c", "m", "d")));
        assertEquals(List.of("v", "cmd"), got);
    }

    @Test
    public void reply() {
        DispatchingHandler handler = h(new ReferenceRemoval(7), 0);
        handler.reply(Collections.singletonList(null));
        handler.reply(Arrays.asList("code", "message", null));
        new channels.MessageChannel(new wc.f_2(), "none", null, null).send(List.of(7L), handler);
        // Three replies reach the handler, and exactly two log lines ending with identifier 7 are
        // expected under this tag.
        assertEquals(2, ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").stream()
                .filter(log -> log.msg.endsWith("identifier: 7")).count());
    }

    @Test
    public void attachCompleter0() throws Exception {
        RequestCompleteListener listener = new RequestCompleteListener();
        CompleterFuture future = hd_2.a(h(listener, 0));
        // The future obtained for the handler must complete with the value given to the listener's
        // completer.
        listener.completer.complete("result");
        assertEquals("result", future.get());
    }

    @Test
    public void attachCompleter1() {
        SessionConfigBuilder builder = new SessionConfigBuilder();
        CompleterFuture future = hd_2.a(new DispatchingHandler(new EncoderWrapper(), builder));
        StreamUpdateCallback callback = (StreamUpdateCallback) builder.captureBuilder.callbacks.get(0);
        // A capture completion with an unrelated tag bundle leaves the future pending. The
        // builder's own tag bundle completes it and removes the callback.
        callback.onCaptureCompleted(new TagBundle());
        assertFalse(future.isDone());
        callback.onCaptureCompleted(builder.captureBuilder.tagBundle);
        assertTrue(future.isDone() && builder.captureBuilder.callbacks.isEmpty());
        builder = new SessionConfigBuilder();
        // Cancelling the future also removes the registered callback.
        hd_2.a(new DispatchingHandler(new EncoderWrapper(), builder)).cancel(false);
        assertTrue(builder.captureBuilder.callbacks.isEmpty());
    }

    @Test
    public void attachCompleter26() {
        CameraRuntime runtime = new CameraRuntime(Runnable::run);
        // The delayed retry fails the test if it ever runs; kind 26 must remove it from the
        // handler.
        Runnable retry = () -> fail();
        runtime.shutdownHook.handler.postDelayed(retry, 1000);
        CameraHandle first = new CameraHandle(), second = new CameraHandle();
        runtime.cameraRegistry.cameras.put("0", first);
        runtime.cameraRegistry.cameras.put("1", second);
        CompleterFuture future = hd_2.a(h(runtime, 26)), again = hd_2.a(h(runtime, 26));
        assertFalse(runtime.shutdownHook.handler.hasCallbacks(retry));
        assertTrue(first.closed.future.isDone() && second.closed.future.isDone());
        // Every registered camera is closed, both futures complete and the releasing set ends
        // empty.
        assertTrue(future.isDone() && again.isDone() && runtime.cameraRegistry.releasing.isEmpty());
    }

    @Test
    public void attachCompleterElse() {
        AudioSourceImpl audioSource = new AudioSourceImpl();
        // The executor only queues runnables, so the future stays pending until the queued
        // runnable runs and the source becomes RELEASED.
        audioSource.executor = got::add;
        CompleterFuture future = hd_2.a(h(audioSource, 22));
        assertFalse(future.isDone());
        ((Runnable) got.get(0)).run();
        assertTrue(future.isDone() && audioSource.state == audio.AudioSourceState.RELEASED);
    }

    @Test
    public void onUpdate() {
        UpdateCounter[] counter = new UpdateCounter[1];
        // The listener reads the pending count at the moment it is called. It sees 1 while the
        // update is handled, and the count is 0 afterwards.
        counter[0] = new UpdateCounter(event -> got.add(counter[0].pendingUpdates));
        h(counter[0], 0).onUpdate(new UpdateEvent("opened"));
        assertEquals(List.of(1), got);
        assertEquals(0, counter[0].pendingUpdates);
    }

    @Test
    public void onComplete() {
        ResultPayload payload = new ResultPayload();
        h(new PendingReply(got::add, new ArrayList<>(List.of("x")), 3), 0).onComplete(new TaskResult(payload, null));
        h(new PendingReply(got::add, new ArrayList<>(List.of("y")), 0), 24).onComplete(new TaskResult("z", null));
        h(new PendingReply(got::add, new ArrayList<>(), 5), 0).onComplete(new TaskResult(null, new IllegalStateException("no")));
        // A successful task replies with its result followed by the list items, except that the
        // kind-24 handler puts null in place of "z". A failed task replies with the exception's
        // simple name, its toString and null.
        assertEquals(List.of(List.of(payload, "x"), Arrays.asList(null, "y"),
                Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: no", null)), got);
    }
}
