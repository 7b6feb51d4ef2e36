package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.view.View;
import android.webkit.*;
import android.widget.FrameLayout;
import androidx.lifecycle.*;
import camera.ApiRegistrar;
import camera.bridge.VariantHolder;
import cameracore.*;
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;
import completer.Releasable;
import io.sentry.*;
import io.sentry.android.replay.*;
import io.sentry.android.replay.util.*;
import io.sentry.android.replay.viewhierarchy.*;
import io.sentry.cache.*;
import items.*;
import java.io.ByteArrayInputStream;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import org.apache.tika.metadata.*;
import org.apache.tika.parser.external.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import surface.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchingTaskLateKindsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    private static void run(Object payload, Object argument, Object extra, int kind) {
        new DispatchingTask(payload, argument, extra, kind).run();
    }

    private FrameLayout tree() {
        FrameLayout root = new FrameLayout(ctx);
        root.addView(new View(ctx));
        return root;
    }

    @Test
    public void snapshotsViewTree() {
        ArrayList<ViewHierarchyNode> nodes = new ArrayList<>();
        run(new ScreenshotRecorder(), tree(), nodes, 11);
        assertEquals(1, nodes.get(0).children.size());
    }

    @Test
    public void traversesViewIntoNode() {
        FrameLayout root = tree();
        ViewHierarchyNode node = new ViewHierarchyNode(root);
        run(new ScreenshotRecorder(), node, root, 12);
        assertEquals(1, node.children.size());
    }

    @Test
    public void persistsRecording() {
        ReplayCache cache = new ReplayCache();
        run(new PersistableLinkedList("rrweb"), new ReplayRecording(List.of(1)), cache, 13);
        assertEquals("[1]", cache.segmentValues.get("rrweb"));
    }

    @Test
    public void storesScopeTrace() {
        PersistingScopeObserver observer = new PersistingScopeObserver();
        SpanContext span = new SpanContext();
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
        run(error, dispatcher, seen, 15);
        run(null, dispatcher, List.of(), 15);
        assertEquals(List.of(error, List.of()), seen);
    }

    @Test
    public void removesCameraStateObserver() {
        b0_2 data = new b0_2();
        e0_2 observer = seen::add;
        data.observers.add(observer);
        run(new ArrayList<>(List.of(new CameraInfoEntry("0", null), new CameraInfoEntry("1", data))), observer, "1", 16);
        assertTrue(data.observers.isEmpty());
    }

    private void sendsToDart(int kind, String method, Object request) {
        wc.f_2 dart = new wc.f_2();
        dart.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient." + method, (m, reply) -> {
            seen.add(m);
            reply.send(List.of("code", "failed", ""));
        });
        WebViewClientBridge bridge = new WebViewClientBridge(new WebViewClientApi(new ApiRegistrar(dart, ctx)));
        WebView view = new WebView(ctx);
        run(bridge, view, request, kind);
        assertEquals(List.of(List.of(bridge, view, request)), seen);
        assertEquals("code: failed", ShadowLog.getLogsForTag("WebViewClient").get(0).throwable.getMessage());
    }

    @Test
    public void sendsClientCertRequest() {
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
        sendsToDart(18, "requestLoading", java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> p == a[0]));
    }

    private void loadEmoji() throws Exception {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        run(new VariantHolder(ctx, 0), new jd_2() {
            public void a(Throwable error) { seen.add(error.getMessage()); }
            public void b(Object metadata) { seen.add(((byte[]) metadata)[0]); }
        }, executor, 19);
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void loadsEmojiFontMetadataOnceProvided() throws Exception {
        loadEmoji();
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "fonts";
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        shadowOf(ctx.getContentResolver()).registerInputStream(Uri.parse("content://fonts/emoji"), new ByteArrayInputStream(new byte[] {7}));
        loadEmoji();
        assertEquals(List.of("EmojiCompat font provider not available on this device.", (byte) 7), seen);
    }

    @Test
    public void processesIntentThenCompletes() {
        tasks.TaskCompletion completion = new tasks.TaskCompletion();
        run((intents.IntentProcessor) seen::add, new Intent(), completion, 20);
        assertTrue(seen.size() == 1 && completion.task.isDone());
    }

    @Test
    public void extractsToolOutputMetadata() {
        ExternalParser parser = new ExternalParser();
        parser.metadataPatterns.put(java.util.regex.Pattern.compile("version (\\S+)"), "version");
        Metadata metadata = new Metadata();
        run(parser, new ByteArrayInputStream("tool\nversion 1.2".getBytes()), metadata, 21);
        assertEquals(List.of("1.2"), metadata.values.get("version"));
    }

    @Test
    public void selectionCachesSavedStateAndRefreshes() {
        ItemController controller = new ItemController();
        SelectionState state = new SelectionState(controller);
        SavedItemState saved = new SavedItemState();
        run(new SelectionCallback(state), "a", new ItemEntry(3, saved), 22);
        assertEquals("a", state.currentId);
        assertSame(saved, controller.manager.cache.entries.get(3));
        assertEquals(1, controller.revision);
    }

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
        run(new binding.OutputBinder(), surface, Map.entry(1, 2), 25);
        assertEquals(Map.of(1, 2), surface.outputs);
    }

    @Test
    public void surfaceSessionInitsRenderer() {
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
        run(new capture.ScreenFlashStep(flash), new AtomicReference<flash.FlashListener>(() -> seen.add(1)), done, 99);
        assertEquals(System.currentTimeMillis() + 3000, flash.expiryMillis, 100);
        assertTrue(seen.size() == 1 && done.future.isDone());
    }
}
