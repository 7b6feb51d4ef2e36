/*
 * Routes many unrelated callback interfaces through one holder that pairs an int kind with an
 * untyped value, and each method casts value to the type it needs. Constructors fix the kind and
 * build or store the value, and onSuccess, onFailure and accept then branch on that kind. A holder
 * built from a list works as a quirk registry, which findInstance, hasInstanceOf, filterInstances
 * and joinSimpleNames search. A holder whose value is a ClassLoader registers window layout
 * listeners by reflection, and the other kinds forward load, permission, network state, menu and
 * camera instance events to the object they hold.
 */
package camera.bridge;

import loading.LoadCallback;
import loading.LoadRunner;
import loading.LoadTask;
import loading.ResultLoadable;
import loading.RetryAction;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Parcel;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

import camera.ApiRegistrar;
import camera.CallbackAdapter;
import camera.CompleterUtils;
import completer.Releasable;
import camera.PigeonResults;
import camera.Poller;

import threads.NamedThreadFactory;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ea_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ye_2;

import actionbar.ToolbarActionBarHost;

import quirk.AsyncResult;

import scheduling.DelayedTask;

import audio.AudioSourceImpl;

import app.task.DispatchingTask;

import mapping.NetworkStateMapper;

import apiservice.ApiBinderProxy;
import apiservice.ApiCallbackStub;
import apiservice.ApiClient;
import apiservice.ApiParcels;
import apiservice.ApiServiceProxy;

import smsservice.SmsCallbackStub;
import smsservice.SmsClient;
import smsservice.SmsParcels;
import smsservice.SmsServiceProxy;

import clients.BaseClient;
import tasks.TaskSource;
import requests.ApiRequest;

import checks.ClassReference;
import checks.NullChecks;

import components.ComponentHandle;
import constants.Uuids;
import consumers.InfoConsumer;
import core.OperationCancelledException;
import core.ReleasableHandle;
import emoji.MetadataLoader;
import emojitext.TextViewHelper;
import errors.ErrorFactory;
import events.EventDelegate;
import events.LoadEventDispatcher;
import functions.ValueMapper;
import futures.AsyncTransform;
import futureutils.FutureUtils;
import futures.ResultCallback;
import inject.ValueProvider;
import mediasource.StreamingMediaSource;
import channels.MessageChannel;
import completers.CompleterFuture;
import pending.PendingSource;
import providers.ContextProvider;
import receivers.StateReceiver;
import remote.ClientCall;
import results.ResultValue;
import sinks.SinkAdapter;
import storage.DatabaseHelper;
import windowlayout.ListenerRegistration;
import windowlayout.ProxyHandler;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import menu.MenuCallback;
import menu.MenuContainer;

import widget.MenuCallbackWrapper;
import widget.OnMenuItemClickHandler;
import widget.WidgetCallback;

import source.LoadInfo;

import channels.Codec;
import channels.EventStreamHandler;
import wc.f_2;
import channels.MethodResult;
import channels.NetworkStateListener;

/**
 * Each interface method is valid only on a holder whose value has the type that method casts to,
 * so constructor, kind and caller must agree.
 */
public final class VariantHolder implements ResultCallback, PendingSource, ValueProvider,
        com.dexterous.flutterlocalnotifications.f_2, ClientCall, EventStreamHandler, WidgetCallback,
        io.flutter.plugin.editing.a_2, LoadCallback, MetadataLoader, MenuCallback, AsyncTransform {

    public static volatile VariantHolder instance;
    // Selects which of the merged behaviours this instance provides.
    public final int kind;
    /**
     * Holds the runtime type the current kind expects. A mismatch shows up as a ClassCastException
     * at the first cast, not at construction.
     */
    public Object value;

    public VariantHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so checked exceptions pass through as they are.
        // The RuntimeException return type lets callers write throw rethrow(x), so the compiler
        // knows the path ends there.
        throw (T) thrown;
    }

    /**
     * Kind 14 starts an AtomicInteger at 0, kind 29 leaves value null, and every other kind gets
     * an empty HashMap. For example, new VariantHolder(3) holds a HashMap.
     */
    public VariantHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.value = new AtomicInteger(0);
                break;
            case 29:
                break;
            default:
                this.value = new HashMap<>();
                break;
        }
    }

    /**
     * The holder's value must be the ArrayList of AsyncResult that the list constructor builds.
     * With quirks of classes A and B this returns "A | B", and an empty list gives "".
     */
    public static String joinSimpleNames(VariantHolder holder) {
        ArrayList arrayList = new ArrayList();
        for (AsyncResult quirk : (ArrayList<AsyncResult>) holder.value) {
            arrayList.add(quirk.getClass().getSimpleName());
        }
        StringBuilder builder = new StringBuilder();
        Iterator iterator = arrayList.iterator();
        // The separator is appended only after checking that another name follows, so the result
        // never ends with " | ".
        if (iterator.hasNext()) {
            while (true) {
                builder.append((CharSequence) iterator.next());
                if (!iterator.hasNext()) {
                    break;
                }
                builder.append(" | ");
            }
        }
        return builder.toString();
    }

    @Override
    public void B(boolean granted) {
        MethodResult result = (MethodResult) value;
        result.success(granted);
    }

    @Override
    public void onLoadCanceled(LoadTask loadable, long elapsedMs, long durationMs, boolean released) {
        ResultLoadable chunk = (ResultLoadable) loadable;
        StreamingMediaSource mediaSource = (StreamingMediaSource) this.value;
        mediaSource.handleLoadCanceled(chunk, durationMs);
    }

    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
            case 2:
                Void it = (Void) o;
                // The hash is printed in hexadecimal, so a hashCode of 255 appears as "0xff".
                ea_2.a("Recorder", String.format("Released audio source successfully: 0x%x",
                        ((AudioSourceImpl) this.value).hashCode()));
                break;
            case 5:
                Void it2 = (Void) o;
                CompleterUtils.complete(null, (Releasable) this.value);
                break;
            case 6:
                Void it3 = (Void) o;
                CompleterUtils.complete(null, (Releasable) this.value);
                break;
        }
    }

    @Override
    public void onLoadCompleted(LoadTask loadable, long elapsedMs, long durationMs) {
        ResultLoadable chunk = (ResultLoadable) loadable;
        StreamingMediaSource mediaSource = (StreamingMediaSource) this.value;
        Object sharedValue = LoadInfo.idSource;
        long taskId = chunk.taskId;

        Uri uri = chunk.dataSource.lastUri;
        LoadInfo loadInfo = new LoadInfo(durationMs);

        mediaSource.errorPolicy.getClass();
        LoadEventDispatcher dispatcher = mediaSource.eventDispatcher;
        dispatcher.loadCompleted(loadInfo, chunk.type);

        // The loaded result must be a non-null Long, or unboxing fails. With a result of 1000500
        // and elapsedMs of 500, the stored offset is 1000000.
        mediaSource.elapsedOffsetMs = ((Long) chunk.result) - elapsedMs;

        mediaSource.processManifest(true);

    }

    @Override
    public RetryAction onLoadError(LoadTask loadable, long elapsedMs, long durationMs, IOException error,
            int errorCount) {
        ResultLoadable chunk = (ResultLoadable) loadable;
        StreamingMediaSource mediaSource = (StreamingMediaSource) this.value;
        LoadEventDispatcher dispatcher = mediaSource.eventDispatcher;
        Object sharedValue = LoadInfo.idSource;
        long taskId = chunk.taskId;
        Uri uri = chunk.dataSource.lastUri;
        dispatcher.loadError(new LoadInfo(durationMs), chunk.type, error, true);
        mediaSource.errorPolicy.getClass();
        mediaSource.handleLoadError(error);
        return LoadRunner.noRetry;
    }

    @Override
    public void accept(Object client, Object completion) {
        switch (this.kind) {
            default: {
                SmsClient smsClient = (SmsClient) client;
                TaskSource taskSource = (TaskSource) completion;

                SmsServiceProxy service = (SmsServiceProxy) smsClient.getService();
                SmsCallbackStub callback = new SmsCallbackStub(taskSource, 0);
                String argument = (String) this.value;
                Parcel parcel = Parcel.obtain();
                // The interface token, the string and the callback binder are written in this
                // order, which is the order the receiving side reads them.
                parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
                parcel.writeString(argument);
                int ignored = SmsParcels.classMarker;
                parcel.writeStrongBinder(callback);
                service.transact(parcel, 2);

                break;
            }
            case 12: {
                BaseClient apiClient = (ApiClient) client;
                TaskSource taskSource = (TaskSource) completion;
                ApiCallbackStub callback = new ApiCallbackStub(taskSource, 1);
                ApiBinderProxy service = (ApiServiceProxy) apiClient.getService();
                ApiRequest request = (ApiRequest) this.value;
                Parcel parcel = service.obtainData();
                int ignored = ApiParcels.classMarker;
                // Here the callback binder is written before the request, the reverse of the SMS
                // branch, so the two layouts must not be swapped.
                parcel.writeStrongBinder(callback);
                ApiParcels.writeParcelable(parcel, request);
                service.transact(parcel, 1);
                break;
            }

        }
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the registry. Kind
     * 20 marks a quirk list.
     */
    public VariantHolder(List instances) {
        this.kind = 20;
        this.value = new ArrayList(instances);
    }

    public VariantHolder(ComponentHandle component, Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 28 keeps a helper built around the TextView rather than the view itself.
     */
    public VariantHolder(TextView view) {
        this.kind = 28;
        this.value = new TextViewHelper(view);
    }

    /**
     * The delegate must be a quirk list holder. The value becomes that list's
     * CaptureSessionOnClosedNotCalledQuirk, matched by exact class, or null when the list has
     * none.
     */
    public VariantHolder(VariantHolder delegate) {
        this.kind = 1;
        this.value = delegate.findInstance(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    @Override
    public CompleterFuture apply(Object obj) {
        return FutureUtils.immediate(((ValueMapper) this.value).apply(obj));
    }

    public VariantHolder(Context context) {
        this.kind = 25;
        // Stores the application-level context, not the context that was passed in.
        this.value = context.getApplicationContext();
    }

    public Class getConsumerClass() throws ClassNotFoundException {
        // The value must be a ClassLoader. A loader that cannot see java.util.function.Consumer
        // throws ClassNotFoundException.
        Class<?> loadClass = ((ClassLoader) this.value).loadClass("java.util.function.Consumer");
        NullChecks.checkNotNullValue(loadClass, "loader.loadClass(\"java.util.function.Consumer\")");
        return loadClass;
    }

    @Override
    public Object get() {
        ContextProvider provider = (ContextProvider) this.value;
        Context context = (Context) provider.get();
        return new DatabaseHelper(Integer.valueOf(DatabaseHelper.version), context, "com.google.android.datatransport.events");
    }

    public ResultValue getDefaultResult() {
        return null;
    }

    public int getTransportName() {
        return 1;
    }

    public UUID getTransportUuid() {
        return Uuids.defaultUuid;
    }

    @Override
    public void initEmojiCompat(jd_2 callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 1);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(),
                threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new DispatchingTask(this, callback, executor, 19));
    }

    /**
     * The value must be the component's ClassLoader. The proxy forwards Consumer calls to the
     * handler and is registered with the activity. The registration keeps the remove method, the
     * component and that same proxy, so the listener can be removed later.
     */
    public ListenerRegistration registerWindowLayoutListener(Object windowLayoutComponent, ClassReference handlerType,
            Activity activity, InfoConsumer consumer) {
        try {
            ProxyHandler handler = new ProxyHandler(handlerType, consumer);
            // The consumer interface is only reachable through the component's class loader.
            Object newProxyInstance = Proxy.newProxyInstance((ClassLoader) this.value, new Class[] { getConsumerClass() }, handler);
            NullChecks.checkNotNullValue(newProxyInstance, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            // getMethod finds only public methods whose parameter types match exactly, and a
            // mismatch surfaces as NoSuchMethodException through rethrow.
            Method addListenerMethod = windowLayoutComponent.getClass().getMethod("addWindowLayoutInfoListener", new Class[] {
                    Activity.class, getConsumerClass() });
            addListenerMethod.invoke(windowLayoutComponent, new Object[] { activity, newProxyInstance });
            Method removeListenerMethod = windowLayoutComponent.getClass().getMethod("removeWindowLayoutInfoListener", new Class[] {
                    getConsumerClass() });
            return new ListenerRegistration(removeListenerMethod, windowLayoutComponent, newProxyInstance);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            case 2:
                ea_2.a("Recorder",
                        String.format("An error occurred while attempting to release audio source: 0x%x",
                        ((AudioSourceImpl) this.value).hashCode()));
                break;
            case 5:
                CompleterUtils.fail(error, (Releasable) this.value);
                break;
            case 6:
                Releasable completer = (Releasable) this.value;
                // Under kind 6, an OperationCancelledException completes the completer with null,
                // while an IOException would fail it.
                if (error instanceof OperationCancelledException) {
                    CompleterUtils.complete(null, completer);
                } else {
                    CompleterUtils.fail(error, completer);
                }
                break;
            default:
                ((ReleasableHandle) this.value).close();
                break;
        }
    }

    /**
     * Matches the exact class only, so a subclass instance is skipped. It returns the first match
     * in list order, or null when nothing matches.
     */
    public AsyncResult findInstance(Class type) {
        for (AsyncResult obj : (ArrayList<AsyncResult>) this.value) {
            if (obj.getClass() == type) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Unlike findInstance, this also counts subclasses and implementations of the given type.
     */
    public boolean hasInstanceOf(Class type) {
        for (AsyncResult obj : (ArrayList<AsyncResult>) this.value) {
            if (type.isAssignableFrom(obj.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list in registry order, so changing it does not affect the registry.
     */
    public ArrayList filterInstances(Class filterClass) {
        ArrayList filteredInstances = new ArrayList();
        for (AsyncResult instance : (ArrayList<AsyncResult>) this.value) {
            if (filterClass.isAssignableFrom(instance.getClass())) {
                filteredInstances.add(instance);
            }
        }
        return filteredInstances;
    }

    /**
     * Answers false for every method name.
     */
    public boolean shouldHandle(String method) {
        return false;
    }

    public void onAttachEventIgnored(LoadEventDispatcher dispatcher) {
    }

    public void onEventIgnored(LoadEventDispatcher dispatcher) {
    }

    @Override
    public void onCancel() {

        // Clearing the sink before update() means the update runs with no sink attached.
        StateReceiver receiver = (StateReceiver) ((NetworkStateMapper) this.value).target;
        receiver.sink = null;
        receiver.update();

    }

    @Override
    public void s() {
        ((MethodResult) this.value).error("permissionRequestInProgress",
                "Another permission request is already in progress", null);
    }

    @Override
    public void onListen(NetworkStateListener networkStateListener) {
        SinkAdapter adapter = new SinkAdapter(networkStateListener, 11);
        StateReceiver receiver = (StateReceiver) ((NetworkStateMapper) this.value).target;
        receiver.sink = adapter;
        receiver.update();
    }

    public EventDelegate getDelegate() {
        return (EventDelegate) this.value;
    }


    @Override
    public void onMenuModeChange(MenuContainer menu) {
        // The callback is read from the menu view on each call and skipped when it is null.
        MenuCallback callback = ((ActionMenuView) this.value).O;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    public void createCaptureRequestKey(
            CaptureRequest.Key pigeon_instanceArg,
            kotlin.jvm.functions.Function1 result) {

        NullChecks.checkNotNullParameter(pigeon_instanceArg, "pigeon_instanceArg");
        ApiRegistrar state = (ApiRegistrar) this.value;
        Poller poller = state.instanceManager;
        // While calls to Dart are ignored, nothing is sent and the caller gets an error.
        if (state.ignoreCallsToDart) {
            result.invoke(new od.g_2(new od.g_2.Failure(
                    ErrorFactory.create("ignore-calls-error", "Calls to Dart are being ignored.", ""))));
            int ignored = PigeonResults.marker;
            return;
        }
        // An instance already known to the poller is not announced again; the caller gets success.
        // Only a new instance gets an identifier and a message to the Dart side.
        if (poller.containsInstance(pigeon_instanceArg)) {
            result.invoke(new od.g_2(kotlin.Unit.INSTANCE));
            int ignored = PigeonResults.marker;
            return;
        }
        // The poller assigns the identifier, and only that identifier is sent. The Dart side's
        // reply reaches result through the adapter of kind 11.
        long pigeonIdentifier = poller.addHostCreatedInstance(pigeon_instanceArg);
        f_2 binaryMessenger = state.binaryMessenger;
        Codec codec = state.getCodec();


        new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance", codec,
                null)
                .send(ye_2.a(pigeonIdentifier), new CallbackAdapter(result, 11));
    }

    @Override
    public boolean onMenuItemSelected(MenuContainer menu, MenuItem item) {
        // The item counts as handled when the toolbar consumes the selection, or else when its
        // wrapper's window callback accepts the item under feature id 0. The second check runs
        // only if the first returns false.
        OnMenuItemClickHandler clickHandler = ((ActionMenuView) this.value).T;
        if (clickHandler != null) {
            Toolbar toolbar = (Toolbar) ((NetworkStateMapper) clickHandler).target;
            MenuCallbackWrapper wrapper;
            return toolbar.c0.consumesSelection() || ((wrapper = toolbar.e0) != null
                    && ((ToolbarActionBarHost) ((DelayedTask) wrapper).target).windowCallback.onMenuItemSelected(0, item));
        }
        // Without a click handler the item is reported as not handled.
        return false;
    }

}
