/*
 * Bundles many unrelated deferred actions into one Runnable. A constructor captures up to three
 * values and an integer kind, and run() switches on that kind, casts the values back to the types
 * that case expects and performs the matching action. The actions include video encoder session
 * setup, encoder stop and reset, audio callback registration, event scheduling to a named backend,
 * observer registration, player queue tracking, WebView client messages, emoji font loading,
 * intent processing, item selection and renderer initialisation. The typed constructors fix the
 * kind for their argument combination. The generic constructor relies on the caller to pass values
 * whose types match the chosen kind; otherwise run() fails with a ClassCastException.
 */
package app.task;

import camera.ApiRegistrar;
import app.camerax.recorder.DeferredCall;
import app.camerax.recorder.EncoderSessionState;
import app.camerax.recorder.OutputSpec;
import app.camerax.recorder.RecorderImpl;
import app.camerax.recorder.SessionFutureResolver;
import app.camerax.recorder.StreamController;
import app.camerax.recorder.SurfaceUpdateListener;
import app.camerax.recorder.VideoOutputSpec;
import app.camerax.recorder.VideoSetupState;

import analytics.AnalyticsListenerHost;

import audio.AudioSourceImpl;
import audio.AudioStreamImpl;
import audio.BufferedAudioStream;
import audio.RecordingCallback;

import audiocompat.Api29Compat;

import backend.DecoratingBackend;

import backends.TransportBackend;

import binding.OutputBinder;

import camera.bridge.VariantHolder;

import cameracore.CameraInfoEntry;
import cameracore.EncoderProfile;
import cameracore.MediaStreamConfig;
import cameracore.ResultDispatcher;
import cameracore.StateObserver;
import cameracore.SurfaceSource;
import cameracore.SurfaceSourceImpl;

import capture.ScreenFlashStep;

import channels.MessageChannel;

import collect.ActivityHost;
import collect.FrozenList;
import collect.ListBuilder;

import completers.CompleterFuture;
import completer.Releasable;

import db.SessionFutureCallback;

import delayed.DelayedTask;

import sharing.SurfaceSession;

import emoji.FontConfig;
import emoji.FontMetadataLoader;
import emoji.LoaderCallback;

import encoder.BufferEncoderInput;
import encoder.CallbackRunner;
import encoder.EncoderCallback;
import encoder.EncoderException;
import encoder.EncoderState;
import encoder.MediaEncoder;
import encoder.ObservableSource;
import encoder.ObserverNotification;
import encoder.SurfaceEncoderInput;
import encoder.VideoDataSpace;
import encoder.VideoEncoderConfig;
import encoder.VideoEncoderConfigBuilder;

import encoderconfig.DefaultConfigSupplier;
import encoderconfig.MimeInfo;
import encoderconfig.VideoConfigResolver;

import eventstore.Subscriber;

import executors.SerialExecutor;

import flash.FlashController;
import flash.FlashListener;

import futureutils.FutureUtils;
import futureutils.ImmediateFailedFuture;

import intents.IntentProcessor;

import items.ItemController;
import items.ItemEntry;
import items.ItemManager;
import items.SavedItemState;
import items.SelectionCallback;
import items.SelectionState;

import lists.ListFactory;

import media.MediaPeriodTracker;
import media.VideoEncoderHost;

import mediasource.MediaPeriodKey;

import channels.Codec;

import nullsafety.NullSafety;

import observable.StateValue;

import player.PlayerImpl;
import player.PlayerInternals;

import preconditions.StateChecks;

import processor.OutputSurface;
import surface.Session;

import quirks.QuirkRegistry;

import replies.ReplyCallback;

import scheduling.TransportScheduler;

import suppliers.MultiSupplier;

import surface.ColorDynamicRange;
import surface.VideoSurface;

import tasks.TaskCompletion;

import timeline.PlayerHandle;

import transport.EventDestination;
import transport.TransportEvent;

import wc.f_2;

import webview.ReplyHandler;
import webview.WebViewClientApi;
import webview.WebViewClientBridge;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ea_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.hd_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.id_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2;

import io.sentry.IScope;
import io.sentry.ReplayRecording;
import io.sentry.SpanContext;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.ScreenshotRecorder;
import io.sentry.android.replay.util.PersistableLinkedList;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import io.sentry.cache.PersistingScopeObserver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;

/**
 * Runnable that performs one of several actions, selected by {@link #kind}, on up to three captured values.
 */
public final class DispatchingTask implements Runnable {
    /**
     * Selects which branch of run() executes. Values 0 to 27 have their own cases, and any other
     * value, including a negative one, runs the screen flash branch in default.
     */
    public final int kind;
    /**
     * First captured value. Its expected type depends on kind, for example a RequestMonitor for
     * kind 0 or a MediaEncoder for kind 8.
     */
    public final Object payload;
    /**
     * Second captured value, cast in run() to the type that kind requires, such as an Executor for
     * kinds 4 and 10.
     */
    public final Object argument;
    /**
     * Third captured value, usually the callback, future or completion that receives the outcome
     * of the action.
     */
    public final Object extra;

    /**
     * Generic constructor. Nothing is type-checked here, so a mismatch between kind and the
     * supplied values only surfaces as a ClassCastException when run() executes.
     */
    public DispatchingTask(Object payload, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Builds a kind 3 task that hands an encoded event to the scheduler's backend for the
     * destination. The third parameter is not stored.
     */
    public DispatchingTask(TransportScheduler dispatcher, EventDestination destination, org.apache.tika.fork.a_2 unusedArg, TransportEvent encoded) {
        kind = 3;
        this.payload = dispatcher;
        this.argument = destination;
        this.extra = encoded;
    }

    /**
     * Builds a kind 23 task that initialises the session renderer for the given dynamic range and
     * reports success or failure through the callback.
     */
    public DispatchingTask(Session session, ColorDynamicRange dynamicRange, Releasable callback) {
        kind = 23;
        Map config = Collections.EMPTY_MAP;
        this.payload = session;
        this.argument = dynamicRange;
        this.extra = callback;
    }

    /**
     * Builds a kind 26 task, the SurfaceSession counterpart of kind 23, with the same field
     * layout.
     */
    public DispatchingTask(SurfaceSession session, ColorDynamicRange dynamicRange, Releasable callback) {
        kind = 26;
        Map config = Collections.EMPTY_MAP;
        this.payload = session;
        this.argument = dynamicRange;
        this.extra = callback;
    }

    /**
     * Builds a kind 7 task that reports an encoder error. The int parameter is not stored, and the
     * message and cause later become the parts of an EncoderException.
     */
    public DispatchingTask(EncoderCallback owner, int ignored, String message, Throwable cause) {
        kind = 7;
        this.payload = owner;
        this.argument = message;
        this.extra = cause;
    }

    @Override
    public final void run() {
        // Each case reads payload, argument and extra in that order, so the constructor call for a
        // kind must place its values in the same positions.
        switch (this.kind) {
            case 0: {
                RequestMonitor requestMonitor = (RequestMonitor) this.payload;
                RequestListener requestListener = (RequestListener) this.argument;
                CompleterFuture pendingResult = (CompleterFuture) this.extra;
                // getClass() acts as an explicit null check: a null monitor fails here with a
                // NullPointerException before anything is logged or removed.
                requestMonitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + requestMonitor);
                // Removing the finished request's future from the monitor's pending collection
                // means the monitor no longer counts this request as outstanding.
                requestMonitor.pendingRequests.remove(pendingResult);
                break;
            }
            case 1: {
                // Handles a new surface request for the recorder. It decides whether the current
                // encoder session may be replaced, resolves an encoder configuration for the
                // request, and starts configuring a fresh session that becomes the recorder's
                // current one.
                VideoSetupState setupState = (VideoSetupState) this.payload;
                VideoSurface surfaceRequest = (VideoSurface) this.argument;
                MediaStreamConfig config = (MediaStreamConfig) this.extra;
                // A serviced request, or one already configured without a persistent recording, is ignored.
                boolean ignore = true;
                if (!surfaceRequest.isServiced()) {
                    StreamController streamController = setupState.recorder.encoderSession;
                    int ordinal = streamController.state.ordinal();
                    // Session states by ordinal: 0, 2 and 4 always accept the request. States 1
                    // and 3 reject it only when this same request is already attached and no
                    // persistent recording is running.
                    if (ordinal == 0 || ordinal == 2 || ordinal == 4) {
                        ignore = false;
                    }
                    else if (ordinal == 1 || ordinal == 3) {
                        // Example: in ordinal 3 with the identical request object and no
                        // persistent recording, ignore stays true and the task ends. With a
                        // persistent recording in progress, or with a different request, the
                        // request is processed.
                        ignore = streamController.surfaceRequest == surfaceRequest
                                && !setupState.recorder.isPersistentRecordingInProgress();
                    }
                    else {
                        // Any ordinal above 4 reaches this line and aborts the task with an
                        // IllegalStateException instead of silently ignoring the request.
                        throw new IllegalStateException("State " + streamController.state + " is not handled");
                    }
                }
                if (ignore) {
                    ea_2.i("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.isServiced() + " VideoEncoderSession: " + setupState.recorder.encoderSession + " has been configured with a persistent in-progress recording.");
                    break;
                }
                RecorderImpl recorder = setupState.recorder;
                // The new session is built from the recorder's encoder factory and both executors.
                // It replaces the recorder's current session only after configuration has been
                // started below.
                StreamController streamController2 = new StreamController(recorder.encoderFactory, recorder.sequentialExecutor, recorder.executor);
                OutputSpec outputSpec = (OutputSpec) RecorderImpl.requireValue(setupState.recorder.outputSpecSource);
                ColorDynamicRange dynamicRange = surfaceRequest.dynamicRange;
                // The mime type and an optional compatible encoder profile are resolved from the
                // output spec, the recorder's video capabilities and the request's dynamic range.
                MimeInfo mimeInfo = VideoConfigResolver.resolveMimeInfo(outputSpec, setupState.recorder.videoCapabilities, dynamicRange);
                VideoOutputSpec videoSpec = outputSpec.videoSpec;
                Size resolution = surfaceRequest.resolution;
                Range frameRateRange = surfaceRequest.expectedFrameRateRange;
                EncoderProfile profile = mimeInfo.compatibleProfile;
                // With a compatible profile, the config comes from MultiSupplier, which also
                // receives that profile. Otherwise DefaultConfigSupplier derives it from the same
                // inputs without a profile. In both cases get() yields the VideoEncoderConfig.
                VideoEncoderConfig encoderConfig = (VideoEncoderConfig) (profile != null
                        ? new MultiSupplier(mimeInfo.mimeType, config, videoSpec, resolution, profile, dynamicRange, frameRateRange, 2)
                        : new DefaultConfigSupplier(mimeInfo.mimeType, config, videoSpec, resolution, dynamicRange, frameRateRange)).get();
                boolean quirkEnabled = setupState.recorder.dataSpaceQuirkEnabled;
                // The data space is replaced only when all three conditions hold: the resolved
                // config leaves it UNSPECIFIED, the recorder's quirk flag is set, and
                // MediaCodecDefaultDataSpaceQuirk is registered. In any other combination the
                // resolved config is used unchanged.
                if (encoderConfig.dataSpace == VideoDataSpace.UNSPECIFIED) {
                    final MediaCodecDefaultDataSpaceQuirk mediaCodecDefaultDataSpaceQuirk = (MediaCodecDefaultDataSpaceQuirk) QuirkRegistry.quirks.get(MediaCodecDefaultDataSpaceQuirk.class);
                    if (quirkEnabled && mediaCodecDefaultDataSpaceQuirk != null) {
                        // The builder is filled from the resolved config field by field. A field
                        // added to VideoEncoderConfig but not copied here would be lost from the
                        // rebuilt config.
                        final VideoEncoderConfigBuilder builder = new VideoEncoderConfigBuilder();
                        builder.mimeType = encoderConfig.mimeType;
                        builder.profile = encoderConfig.profile;
                        builder.inputTimebase = encoderConfig.inputTimebase;
                        builder.resolution = encoderConfig.resolution;
                        builder.colorFormat = encoderConfig.colorFormat;
                        builder.dataSpace = encoderConfig.dataSpace;
                        builder.captureFrameRate = encoderConfig.captureFrameRate;
                        builder.encodeFrameRate = encoderConfig.encodeFrameRate;
                        builder.iFrameInterval = encoderConfig.iFrameInterval;
                        builder.bitrate = encoderConfig.bitrate;
                        // This overrides the data space copied above. Every other copied field
                        // keeps its resolved value.
                        builder.dataSpace = VideoDataSpace.FALLBACK;
                        encoderConfig = builder.build();
                    }
                }
                // The final config is stored on the recorder before the session's configure step
                // begins.
                setupState.recorder.videoEncoderConfig = encoderConfig;
                CompleterFuture configureResult;
                // The session was created a few lines above, so its state is expected to be
                // ordinal 0. Any other state yields an already failed future instead of throwing,
                // and that failure still reaches the callback attached below.
                if (streamController2.state.ordinal() != 0) {
                    IllegalStateException stateException = new IllegalStateException("configure() shouldn't be called in "
                            + streamController2.state);
                    configureResult = new ImmediateFailedFuture(stateException, 1);
                }
                else {
                    // Setting a non-zero state first means a second configure attempt on this same
                    // session takes the failing branch above.
                    streamController2.state = EncoderSessionState.INITIALIZING;
                    streamController2.surfaceRequest = surfaceRequest;
                    ea_2.a("VideoEncoderSession", "Create VideoEncoderSession: " + streamController2);
                    // The two resolvers, told apart by their second argument, back the session's
                    // ready-to-release and released futures. Both exist before the configure call
                    // is created.
                    streamController2.readyToReleaseFuture = hd_2.a(new SessionFutureResolver(streamController2, 0));
                    streamController2.releasedFuture = hd_2.a(new SessionFutureResolver(streamController2, 1));
                    CompleterFuture configuredFuture = hd_2.a(new DeferredCall(streamController2, surfaceRequest, encoderConfig, 0));
                    // The session's own callback for configuration runs on the session executor.
                    // configureResult is the non-cancellable wrapper of the configured future, and
                    // it is what the recorder observes below.
                    FutureUtils.addCallback(configuredFuture, new SessionFutureCallback(streamController2, 3), streamController2.executor);
                    configureResult = FutureUtils.nonCancellable(configuredFuture);
                }
                RecorderImpl currentRecorder = setupState.recorder;
                // The new session replaces the recorder's current one right away, even when
                // configureResult has already failed.
                currentRecorder.encoderSession = streamController2;
                // The outcome of configuration is handled by VideoEncoderHost on the recorder's
                // sequential executor, which receives both the setup state and the new session.
                FutureUtils.addCallback(configureResult, new VideoEncoderHost(setupState, 4, streamController2), currentRecorder.sequentialExecutor);
                break;
            }
            case 2: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.payload;
                SurfaceSource surfaceSource = (SurfaceSourceImpl) this.argument;
                SurfaceUpdateListener updateListener = (SurfaceUpdateListener) this.extra;
                // The flag is set only after the main-thread check. The listener is then removed
                // from both the configured update list and the source's active set.
                StateChecks.checkState("Surface update cancellation should only occur on main thread.", vc_2.b());
                atomicBoolean.set(true);
                ((ArrayList) surfaceSource.config.updateListeners).remove(updateListener);
                surfaceSource.activeListeners.remove(updateListener);
                break;
            }
            case 3: {
                TransportScheduler scheduler = (TransportScheduler) this.payload;
                EventDestination destination = (EventDestination) this.argument;
                // Looks up the backend by the destination's name. An unknown name only logs a
                // warning, and the event goes no further.
                String backendName = destination.backendName;
                TransportEvent encoded = (TransportEvent) this.extra;
                scheduler.getClass();
                Logger logger = TransportScheduler.LOGGER;
                // Any Exception, including a failed cast of the backend, is caught and logged
                // here, so a scheduling failure does not propagate to the executor running this
                // task.
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String str = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(str);
                        new IllegalArgumentException(str);
                    } else {
                        // A registered backend is cast to DecoratingBackend to decorate the
                        // encoded event. The decorated event is then handed to a DeferredCall that
                        // runs under the scheduler's guard.
                        TransportEvent decorated = ((DecoratingBackend) backend).decorate(encoded);
                        Subscriber guard = scheduler.guard;
                        DeferredCall persistCall = new DeferredCall(scheduler, destination, decorated, 2);
                        guard.runGuarded(persistCall);
                    }
                } catch (Exception e2) {
                    logger.warning("Error scheduling event " + e2.getMessage());
                }
                break;
            }
            case 4: {
                AudioSourceImpl audioSourceImpl = (AudioSourceImpl) this.payload;
                Executor executor = (Executor) this.argument;
                VideoEncoderHost callback = (VideoEncoderHost) this.extra;
                // Ordinal 0 stores the executor and callback, then returns. Ordinals 1 and 2 mean
                // the source has already started, and they raise an AssertionError. Any higher
                // ordinal changes nothing.
                int stateOrdinal = audioSourceImpl.state.ordinal();
                if (stateOrdinal == 0) {
                    audioSourceImpl.callbackExecutor = executor;
                    audioSourceImpl.callback = callback;
                    return;
                }
                if (stateOrdinal == 1 || stateOrdinal == 2) {
                    throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                }
                break;
            }
            case 5: {
                BufferedAudioStream bufferedStream = (BufferedAudioStream) this.payload;
                DelayedTask delayedTask = (DelayedTask) this.argument;
                SerialExecutor callbackExecutor = (SerialExecutor) this.extra;
                AudioStreamImpl audioStream = bufferedStream.stream;
                // The callback may only be replaced while the stream is neither started nor
                // released. Both checks run before any field changes.
                StateChecks.checkState("AudioStream can not be started when setCallback.", !audioStream.started.get());
                audioStream.checkNotReleased();
                audioStream.callback = delayedTask;
                audioStream.callbackExecutor = callbackExecutor;
                // On API 29 and later, the existing RecordingCallback object is reused once it has
                // been created. It is unregistered first and then registered again with the new
                // executor, so the audio record holds this stream's callback only once. Below API
                // 29, only the callback and its executor are stored.
                if (Build.VERSION.SDK_INT >= 29) {
                    RecordingCallback recordingCallback = audioStream.recordingCallback;
                    if (recordingCallback != null) {
                        Api29Compat.unregisterRecordingCallback(audioStream.audioRecord, recordingCallback);
                    }
                    if (audioStream.recordingCallback == null) {
                        audioStream.recordingCallback = new RecordingCallback(audioStream);
                    }
                    Api29Compat.registerRecordingCallback(audioStream.audioRecord, callbackExecutor, audioStream.recordingCallback);
                    return;
                }
                return;
            }
            case 6: {
                PlayerInternals playerInternals = (PlayerInternals) this.payload;
                ListBuilder queueBuilder = (ListBuilder) this.argument;
                MediaPeriodKey readingPeriod = (MediaPeriodKey) this.extra;
                AnalyticsListenerHost analyticsHost = playerInternals.analyticsCollector;
                // Freezes the built queue, and the tracker keeps its own copy as the media period
                // queue.
                FrozenList queue = queueBuilder.build();
                MediaPeriodTracker tracker = analyticsHost.queueTracker;
                PlayerHandle player = analyticsHost.player;
                // These getClass() calls reject a null player or tracker before any tracker field
                // is written.
                player.getClass();
                tracker.getClass();
                tracker.mediaPeriodQueue = ActivityHost.copyOf(queue);
                // With a non-empty queue, its first entry becomes the playing period and the
                // supplied reading period is recorded; a null reading period is rejected by
                // getClass(). An empty queue leaves both fields unchanged.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (MediaPeriodKey) queue.get(0);
                    readingPeriod.getClass();
                    tracker.readingPeriod = readingPeriod;
                }
                // The current period is derived only when none is set yet. It is computed from the
                // player, the new queue, the playing period and the tracker's period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = MediaPeriodTracker.findCurrentPeriod(player, tracker.mediaPeriodQueue, tracker.playingPeriod, tracker.period);
                }
                // The timeline refresh comes last, after the queue and period fields above have
                // been updated.
                tracker.updateTimelines(((PlayerImpl) player).getCurrentTimeline());
                break;
            }
            case 7: {
                EncoderCallback encoderCallback = (EncoderCallback) this.payload;
                String message = (String) this.argument;
                Throwable cause = (Throwable) this.extra;
                // Wraps the captured message and cause in an EncoderException and reports it to
                // the callback on whatever thread runs this task.
                encoderCallback.onEncodeError(new EncoderException(message, cause));
                break;
            }
            case 8: {
                MediaEncoder encoder = (MediaEncoder) this.payload;
                ArrayList arrayList = (ArrayList) this.argument;
                Runnable reset = (Runnable) this.extra;
                // The codec is touched only when the encoder is not in ERROR. A surface input
                // whose source has not stopped, on a device without the surface-removal quirk, is
                // stopped or flushed depending on alwaysStop and sets skipReset. Every other input
                // is stopped.
                if (encoder.state != EncoderState.ERROR) {
                    if (!arrayList.isEmpty()) {
                        ea_2.a(encoder.tag, "encoded data and input buffers are returned");
                    }
                    if (encoder.input instanceof SurfaceEncoderInput && !encoder.sourceStopped
                            && QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (encoder.alwaysStop) {
                            ea_2.a(encoder.tag, "mMediaCodec.stop()");
                            encoder.mediaCodec.stop();
                        } else {
                            ea_2.a(encoder.tag, "mMediaCodec.flush()");
                            encoder.mediaCodec.flush();
                        }
                        // skipReset set here makes the state handling below skip encoder.reset().
                        encoder.skipReset = true;
                    } else {
                        ea_2.a(encoder.tag, "mMediaCodec.stop()");
                        encoder.mediaCodec.stop();
                    }
                }
                // The captured reset runnable runs in every state, including ERROR, before the
                // encoder's state is examined.
                reset.run();
                // previousState decides what follows. PENDING_RELEASE releases the encoder. Any
                // other state resets it unless skipReset is set, moves it to CONFIGURED, and
                // restarts it if a start was pending. For example, PENDING_START_PAUSED gives
                // CONFIGURED, then start(), then pause().
                EncoderState previousState = encoder.state;
                if (previousState == EncoderState.PENDING_RELEASE) {
                    encoder.release();
                } else {
                    if (!encoder.skipReset) {
                        encoder.reset();
                    }
                    encoder.setState(EncoderState.CONFIGURED);
                    if (previousState == EncoderState.PENDING_START || previousState == EncoderState.PENDING_START_PAUSED) {
                        encoder.start();
                        if (previousState == EncoderState.PENDING_START_PAUSED) {
                            encoder.pause();
                        }
                    }
                }
                break;
            }
            case 9: {
                ObservableSource observableSource = (ObservableSource) this.payload;
                StateObserver observer = (StateObserver) this.argument;
                Executor executor = (Executor) this.extra;
                Map observers = observableSource.observers;
                // A null observer or executor is rejected before registration. Registering the
                // same observer again replaces its executor, as Map.put does.
                observer.getClass();
                executor.getClass();
                observers.put(observer, executor);
                StateValue currentValue = observableSource.value;
                // The new observer immediately receives the current value on its own executor. The
                // value is read after the registration.
                executor.execute(new ObserverNotification(observer, 2, currentValue));
                break;
            }
            case 10: {
                BufferEncoderInput encoderInput = (BufferEncoderInput) this.payload;
                Executor executor = (Executor) this.argument;
                EncoderCallback encoderCallback = (EncoderCallback) this.extra;
                MediaEncoder encoder = encoderInput.encoder;
                // No callback is posted once the encoder is in ERROR. Otherwise a CallbackRunner
                // for the callback is posted to the executor; if the executor rejects it, the
                // rejection is logged and the task ends.
                if (encoder.state != EncoderState.ERROR) {
                    try {
                        // A null callback throws a NullPointerException here, which the
                        // RejectedExecutionException handler below does not catch.
                        Objects.requireNonNull(encoderCallback);
                        executor.execute(new CallbackRunner(encoderCallback, 1));
                        break;
                    } catch (RejectedExecutionException rejected) {
                        ea_2.d(encoder.tag, "Unable to post to the supplied executor.", rejected);
                        return;
                    }
                }
                break;
            }
            // Kinds 11 to 14 pass their three values, cast to the parameter types, to static
            // helpers of the replay and scope classes.
            case 11:
                ScreenshotRecorder.a((io.sentry.android.replay.ScreenshotRecorder)this.payload, (View)this.argument, (ArrayList)this.extra);
                break;
            case 12:
                ScreenshotRecorder.b((io.sentry.android.replay.ScreenshotRecorder)this.payload, (ViewHierarchyNode)this.argument, (View)this.extra);
                break;
            case 13:
                PersistableLinkedList.d((io.sentry.android.replay.util.PersistableLinkedList)this.payload, (ReplayRecording)this.argument, (ReplayCache)this.extra);
                break;
            case 14:
                io.sentry.cache.PersistingScopeObserver.b((io.sentry.cache.PersistingScopeObserver)this.payload, (SpanContext)this.argument, (IScope)this.extra);
                break;
            case 15: {
                Throwable error = (Throwable) this.payload;
                ResultDispatcher resultDispatcher = (ResultDispatcher) this.argument;
                List list = (List) this.extra;
                // A non-null error takes priority: the callback gets onError and the list is
                // ignored. Only a null error delivers the list, which may itself be null.
                if (error != null) {
                    resultDispatcher.callback.onError(error);
                } else {
                    resultDispatcher.callback.onResult(list);
                }
                break;
            }
            case 16: {
                Iterable iterable = (ArrayList) this.payload;
                androidx.lifecycle.e0_2 stateObserver = (androidx.lifecycle.e0_2) this.argument;
                String cameraId = (String) this.extra;
                // Linear search for the first entry whose camera ID equals cameraId, compared
                // null-safely. With no match, found ends as null and nothing is registered. An
                // IllegalArgumentException from the lookup or the state-data call is swallowed,
                // leaving the task a no-op.
                try {
                    Iterator iterator = iterable.iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!NullSafety.areEqual(((CameraInfoEntry) found).getCameraId(), cameraId));
                    CameraInfoEntry entry = (CameraInfoEntry) found;
                    if (entry != null) {
                        androidx.lifecycle.b0_2 stateData = entry.getStateData();
                        if (stateData != null) {
                            stateData.j(stateObserver);
                        }
                    }
                } catch (IllegalArgumentException ignoredException) {
                }
                break;
            }
            case 17: {
                Object[] args = new Object[3];
                WebViewClientBridge clientBridge = (WebViewClientBridge) this.payload;
                WebView webView = (WebView) this.argument;
                ClientCertRequest clientCertRequest = (ClientCertRequest) this.extra;
                WebViewClientApi clientApi = clientBridge.api;
                // The argument list sent over the channel holds, in order, the bridge instance,
                // the WebView and the certificate request.
                args[0] = clientBridge;
                args[1] = webView;
                args[2] = clientCertRequest;
                ReplyCallback replyCallback = new ReplyCallback(10);
                clientApi.getClass();
                // Both the WebView and the request are null-checked before the registrar and codec
                // are fetched, so a null value fails before any message is sent.
                NullSafety.checkParameter(webView, "viewArg");
                NullSafety.checkParameter(clientCertRequest, "requestArg");
                ApiRegistrar registrar = clientApi.registrar;
                registrar.getClass();
                f_2 binaryMessenger = registrar.binaryMessenger;
                Codec codec = registrar.getCodec();
                // Each call builds a fresh MessageChannel from the registrar's messenger and
                // codec. The reply is routed to a ReplyHandler that wraps a new ReplyCallback.
                new MessageChannel(binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", codec,
                        null).send(ListFactory.listOf(args), new ReplyHandler(replyCallback, 8));
                break;
            }
            case 18: {
                Object[] args = new Object[3];
                // Same flow as kind 17, but for a resource request on the request-loading channel.
                // The three values are sent in the same order and checked for null the same way.
                WebViewClientBridge clientBridge = (WebViewClientBridge) this.payload;
                WebView webView = (WebView) this.argument;
                WebResourceRequest resourceRequest = (WebResourceRequest) this.extra;
                WebViewClientApi clientApi = clientBridge.api;
                args[0] = clientBridge;
                args[1] = webView;
                args[2] = resourceRequest;
                ReplyCallback replyCallback = new ReplyCallback(10);
                clientApi.getClass();
                NullSafety.checkParameter(webView, "webViewArg");
                NullSafety.checkParameter(resourceRequest, "requestArg");
                ApiRegistrar registrar = clientApi.registrar;
                registrar.getClass();
                f_2 binaryMessenger = registrar.binaryMessenger;
                Codec codec = registrar.getCodec();
                new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", codec, null)
                        .send(ListFactory.listOf(args), new ReplyHandler(replyCallback, 9));
                break;
            }
            case 19: {
                VariantHolder variantHolder = (VariantHolder) this.payload;
                jd_2 loadCallback = (jd_2) this.argument;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    // Looks up a font configuration from the context held in the variant holder. A
                    // null result becomes a RuntimeException, so it takes the same failure path as
                    // any other error.
                    FontConfig fontConfig = id_2.a((Context)variantHolder.value);
                    if (fontConfig != null) {
                        FontMetadataLoader metadataLoader = fontConfig.loader;
                        // The loader's executor is set under the loader's lock before load() is
                        // started with a callback that also holds this pool.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        fontConfig.loader.load(new LoaderCallback(loadCallback, threadPoolExecutor));
                        break;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                catch (Throwable t) {
                    loadCallback.a(t);
                    threadPoolExecutor.shutdown();
                }
                break;
            }
            case 20: {
                IntentProcessor intentProcessor = (IntentProcessor) this.payload;
                Intent intent = (Intent) this.argument;
                TaskCompletion completion = (TaskCompletion) this.extra;
                // completion receives a null result whether process() returns or throws. An
                // exception from process() still propagates out of run() afterwards.
                try {
                    intentProcessor.process(intent);
                } finally {
                    completion.setResult(null);
                }
                break;
            }
            case 21:
                ExternalParser.c((ExternalParser)this.payload, (InputStream)this.argument, (Metadata)this.extra);
                break;
            case 22: {
                SelectionCallback selectionCallback = (SelectionCallback) this.payload;
                String currentId = (String) this.argument;
                ItemEntry itemEntry = (ItemEntry) this.extra;
                // The current ID is recorded on the selection state before the entry's saved state
                // is cached.
                SelectionState selectionState = (SelectionState) selectionCallback.holder.target;
                ItemController itemController = selectionState.owner;
                selectionState.currentId = currentId;
                SavedItemState savedState = itemEntry.getSavedState();
                // Only a non-null saved state is stored, keyed by the entry's ID, and it marks the
                // controller dirty. The refresh below runs in both cases.
                if (savedState != null) {
                    ItemManager itemManager = itemController.manager;
                    int i = itemEntry.getId();
                    itemManager.cache.entries.put(i, savedState);
                    itemController.dirty = true;
                }
                itemController.refresh();
                break;
            }
            case 23: {
                Session session = (Session) this.payload;
                ColorDynamicRange dynamicRange = (ColorDynamicRange) this.argument;
                Map emptyMap = Collections.EMPTY_MAP;
                Releasable releasable = (Releasable) this.extra;
                // The releasable is completed with null once the renderer is initialised. A
                // RuntimeException is passed to fail() instead, and Errors propagate out of run().
                try {
                    session.renderer.init(dynamicRange);
                    releasable.complete(null);
                } catch (RuntimeException e3) {
                    releasable.fail(e3);
                }
                break;
            }
            case 24: {
                Session session = (Session) this.payload;
                Runnable runnable = (Runnable) this.argument;
                Runnable runnable2 = (Runnable) this.extra;
                // Runs exactly one of the two runnables: the first if the session has already been
                // released, the second otherwise.
                if (session.isReleased) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
                break;
            }
            case 25: {
                OutputBinder outputBinder = (OutputBinder) this.payload;
                OutputSurface outputSurface = (OutputSurface) this.argument;
                Map.Entry entry = (Map.Entry) this.extra;
                // Binding is left entirely to the binder; this case only supplies the output
                // surface and the map entry.
                outputBinder.bindOutput(outputSurface, entry);
                break;
            }
            case 26: {
                SurfaceSession session = (SurfaceSession) this.payload;
                ColorDynamicRange dynamicRange = (ColorDynamicRange) this.argument;
                Map emptyMap = Collections.EMPTY_MAP;
                Releasable releasable = (Releasable) this.extra;
                // Same outcome rules as kind 23, applied to a SurfaceSession's renderer.
                try {
                    session.renderer.init(dynamicRange);
                    releasable.complete(null);
                } catch (RuntimeException e4) {
                    releasable.fail(e4);
                }
                break;
            }
            case 27: {
                SurfaceSession session = (SurfaceSession) this.payload;
                Runnable runnable = (Runnable) this.argument;
                Runnable runnable2 = (Runnable) this.extra;
                // Same choice as kind 24, based on the SurfaceSession's released flag.
                if (session.isReleased) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
                break;
            }
            default: {
                ScreenFlashStep flashStep = (ScreenFlashStep) this.payload;
                AtomicReference atomicReference = (AtomicReference) this.argument;
                Releasable releasable = (Releasable) this.extra;
                // Reached for any kind without a case above. getClass() rejects a null step before
                // anything is logged.
                flashStep.getClass();
                ea_2.a("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                FlashController flashController = flashStep.flashController;
                // The deadline is an absolute wall-clock time. For example, a current time of
                // 1,000,000 ms gives a deadline of 1,003,000 ms.
                long currentTimeMillis = System.currentTimeMillis();
                // The screen flash UI is given three seconds before it expires.
                flashController.apply(TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis, (FlashListener) atomicReference.get());
                // The releasable is completed right after apply() returns, without waiting on the
                // listener, which is whatever the reference held at that moment and may be null.
                releasable.complete(null);
                break;
            }
        }
    }
}
