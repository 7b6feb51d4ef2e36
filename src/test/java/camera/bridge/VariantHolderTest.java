/*
 * Covers the separate roles VariantHolder plays, each chosen by the constructor overload and an
 * int kind: quirk lists, permission replies, load callbacks, future completion, binder requests,
 * context unwrapping, window-layout and network listeners, menu callbacks and Dart key creation.
 * The tests share one Robolectric application context and record callback output in `seen`,
 * asserting both the values and their order.
 */
package camera.bridge;

import static android.net.NetworkCapabilities.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.hardware.camera2.CaptureRequest;
import android.net.NetworkCapabilities;
import android.os.*;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.appcompat.widget.*;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;
import camera.*;
import channels.MethodResult;
import completer.Releasable;
import events.LoadEventDispatcher;
import loading.*;
import mapping.NetworkStateMapper;
import source.LoadInfo;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class VariantHolderTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    /**
     * A subclass of a real quirk, used to check that name joining and type filtering handle
     * subclasses while exact-class lookup skips them.
     */
    static class Sub extends CaptureSessionOnClosedNotCalledQuirk {}

    /**
     * Keeps added listeners in the list itself, so windowLayout can fetch and call the consumer
     * that VariantHolder registered.
     */
    public static class Component extends ArrayList<Consumer> {
        public void addWindowLayoutInfoListener(Activity a, Consumer c) { add(c); }

        public void removeWindowLayoutInfoListener(Consumer c) { remove(c); }
    }

    @Test
    public void quirks() {
        var q = new CaptureSessionOnClosedNotCalledQuirk();
        List list = new ArrayList(List.of(new Sub(), q));
        var h = new VariantHolder(list);
        // Clearing the source list afterwards must not change the holder, so the holder keeps its
        // own copy.
        list.clear();
        assertEquals("Sub | CaptureSessionOnClosedNotCalledQuirk", VariantHolder.joinSimpleNames(h));
        // Lookup by the holder returns the instance whose class is exactly
        // CaptureSessionOnClosedNotCalledQuirk; a holder with only the Sub instance yields null.
        assertSame(q, new VariantHolder(h).value);
        assertTrue(h.hasInstanceOf(quirk.AsyncResult.class) && h.filterInstances(Sub.class).size() == 1);
        assertNull(new VariantHolder(new VariantHolder(List.of(new Sub()))).value);
    }

    @Test
    public void permission() {
        var h = new VariantHolder(new MethodResult() {
            public void success(Object o) { seen.add(o); }
            public void error(String c, String m, Object d) { seen.add(c); }
        }, 0);
        // B(true) forwards true to success, and s() reports the "permissionRequestInProgress"
        // error code.
        h.B(true);
        h.s();
        assertEquals(List.of(true, "permissionRequestInProgress"), seen);
    }

    @Test
    public void load() {
        var source = new mediasource.StreamingMediaSource(new LoadEventDispatcher() {
            public void loadCompleted(LoadInfo i, int type) { seen.add(type + "/" + i.durationMs); }
            public void loadCanceled(LoadInfo i, int type) { seen.add(i.durationMs); }
            public void loadError(LoadInfo i, int type, IOException e, boolean c) { seen.add(e); }
        }, "policy");
        var h = new VariantHolder(source, 0);
        var l = new ResultLoadable(5);
        l.result = 10000L;
        // With a loaded result of 10000 and an elapsed time of 4000, the offset becomes 10000 -
        // 4000 = 6000 and a refresh is scheduled; the dispatcher sees type 5 and duration 30.
        h.onLoadCompleted(l, 4000, 30);
        assertTrue(source.elapsedOffsetMs == 6000 && source.refreshScheduled);
        h.onLoadCanceled(l, 0, 7, false);
        var error = new IOException();
        // A load error is forwarded to the dispatcher and answered with noRetry.
        assertSame(LoadRunner.noRetry, h.onLoadError(l, 0, 1, error, 3));
        assertEquals(List.of("5/30", 7L, error), seen);
    }

    @Test
    public void future() throws Exception {
        Releasable done = new Releasable(), cancelled = new Releasable(), failed = new Releasable();
        new VariantHolder(done, 5).onSuccess(null);
        // Kind 6 treats an OperationCancelledException as normal completion with null, while any
        // other failure fails the future.
        new VariantHolder(cancelled, 6).onFailure(new core.OperationCancelledException("x"));
        new VariantHolder(failed, 6).onFailure(new IOException());
        // Kind 0 releases the handle on failure even when the throwable is null.
        new VariantHolder((core.ReleasableHandle) () -> seen.add(1), 0).onFailure(null);
        assertTrue(done.future.isDone() && cancelled.future.get() == null && seen.size() == 1);
        assertThrows(ExecutionException.class, failed.future::get);
    }

    @Test
    public void accept() {
        var remote = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The binder checks the interface token for each transaction code, so a request
                // sent under the wrong descriptor fails here.
                data.enforceInterface(code == 2 ? "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService"
                        : "com.google.android.gms.common.internal.service.IApiService");
                // Code 2 carries a string then a binder; other codes carry a binder, then an int
                // and a string, which is read here as "1api".
                seen.add(code == 2 ? data.readString() : data.readStrongBinder());
                seen.add(code == 2 ? data.readStrongBinder() : data.readInt() + data.readString());
                return true;
            }
        };
        var task = new tasks.TaskSource();
        new VariantHolder("hash", 0).accept(new smsservice.SmsClient(remote), task);
        new VariantHolder(new requests.ApiRequest("api"), 12).accept(new apiservice.ApiClient(remote), task);
        assertEquals(List.of("hash", "1api"), List.of(seen.get(0), seen.get(3)));
    }

    @Test
    public void apply() throws Exception {
        // Kind 0 applies the mapper and returns the result as a completed future.
        assertEquals("7", new VariantHolder((functions.ValueMapper) String::valueOf, 0).apply(7).get());
    }

    @Test
    public void context() {
        // A ContextWrapper is unwrapped to its base context.
        assertSame(app, new VariantHolder(new ContextWrapper(app)).value);
        var db = (storage.DatabaseHelper) new VariantHolder((providers.ContextProvider) () -> app, 0).get();
        // Kind 0 with a context provider creates the events database helper; it is closed at the
        // end so the database is released.
        assertEquals("com.google.android.datatransport.events", db.getDatabaseName());
        assertTrue(db.getWritableDatabase().isOpen());
        db.close();
    }

    @Test
    public void windowLayout() throws Exception {
        var h = new VariantHolder(getClass().getClassLoader(), 0);
        var c = new Component();
        // Registration must add a consumer to the component that forwards layout info to the given
        // callback.
        h.registerWindowLayoutListener(c, new checks.ClassReference(String.class), null, seen::add);
        c.get(0).accept("info");
        assertEquals(List.of("info"), seen);
    }

    @Test
    public void emoji() throws Exception {
        var failure = new CompletableFuture<String>();
        new VariantHolder(app).initEmojiCompat(new jd_2() {
            // With no font provider available, initialization fails, and the failure callback runs
            // on the "EmojiCompatInitializer" thread.
            public void a(Throwable e) { failure.complete(Thread.currentThread().getName()); }
            public void b(Object m) {}
        });
        assertEquals("EmojiCompatInitializer", failure.get(5, TimeUnit.SECONDS));
    }

    /**
     * Capabilities with one transport type plus INTERNET, which is enough for the mapper to name
     * the network.
     */
    private static NetworkCapabilities caps(int t) {
        var caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(t);
        shadowOf(caps).addCapability(NET_CAPABILITY_INTERNET);
        return caps;
    }

    @Test
    public void network() {
        var rec = new receivers.StateReceiver(app);
        var manager = shadowOf(rec.manager);
        manager.setNetworkCapabilities(rec.manager.getActiveNetwork(), caps(TRANSPORT_WIFI));
        var h = new VariantHolder(new NetworkStateMapper(rec), 0);
        // Listening emits the current Wi-Fi state at once; the later change to cellular emits
        // "mobile".
        h.onListen(seen::add);
        manager.getNetworkCallbacks().forEach(c -> c.onCapabilitiesChanged(null, caps(TRANSPORT_CELLULAR)));
        // Cancelling unregisters the network callbacks, so the later onLost emits nothing.
        h.onCancel();
        rec.onLost(null);
        assertTrue(manager.getNetworkCallbacks().isEmpty());
        assertEquals(List.of("wifi", "mobile"), seen);
    }

    @Test
    public void menu() {
        var view = new ActionMenuView();
        var h = new VariantHolder(view, 0);
        MenuItem item = new org.robolectric.fakes.RoboMenuItem();
        var bar = new Toolbar();
        view.T = new NetworkStateMapper(bar);
        // With no handler on the toolbar, the selection is reported as not handled.
        assertFalse(h.onMenuItemSelected(null, item));
        bar.e0 = new scheduling.DelayedTask(new actionbar.ToolbarActionBarHost(new Activity() {
            public boolean onMenuItemSelected(int f, MenuItem i) { return seen.add(i); }
        }));
        // With e0 set, the item reaches the activity, whose seen.add returns true.
        assertTrue(h.onMenuItemSelected(null, item));
        bar.c0 = () -> true;
        // Once c0 returns true, the item is handled before it reaches the activity, so `seen`
        // still holds one item.
        assertTrue(h.onMenuItemSelected(null, item));
        h.onMenuModeChange(null);
        assertEquals(List.of(item), seen);
    }

    @Test
    public void captureRequestKey() {
        var reg = new ApiRegistrar(new wc.f_2(), app);
        reg.binaryMessenger.setMessageHandler(
                "dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance",
                (message, reply) -> reply.send(List.of(seen.add(message))));
        var h = new VariantHolder(reg, 0);
        var results = new ArrayList<od.g_2>();
        kotlin.jvm.functions.Function1<od.g_2, Object> result = results::add;
        h.createCaptureRequestKey(CaptureRequest.CONTROL_AE_MODE, result);
        // A second request for the same key sends no further message but still reports Unit.
        h.createCaptureRequestKey(CaptureRequest.CONTROL_AE_MODE, result);
        reg.ignoreCallsToDart = true;
        // With ignoreCallsToDart set, no message reaches the handler, so `seen` keeps only the
        // first message.
        h.createCaptureRequestKey(CaptureRequest.CONTROL_AF_MODE, result);
        assertEquals(List.of(List.of(65536L)), seen);
        assertSame(kotlin.Unit.INSTANCE, results.get(1).t);
    }

    @Test
    public void misc() {
        // Kinds 14, 29 and 3 build preset values: a value printing "0", null and an empty map.
        assertEquals("0", new VariantHolder(14).value.toString());
        assertNull(new VariantHolder(29).value);
        assertEquals(Map.of(), new VariantHolder(3).value);
        var text = new TextView(app);
        assertSame(text, ((emojitext.TextViewHelper) new VariantHolder(text).value).view);
        var delegate = new events.EventDelegate() {};
        var h = new VariantHolder(delegate, 7);
        assertSame(delegate, h.getDelegate());
        // Kind 7 keeps the delegate and returns a null default result, transport name 1, no
        // handling for "m" and an all-zero UUID.
        assertTrue(h.getDefaultResult() == null && h.getTransportName() == 1 && !h.shouldHandle("m"));
        assertEquals(new UUID(0, 0), h.getTransportUuid());
    }
}
