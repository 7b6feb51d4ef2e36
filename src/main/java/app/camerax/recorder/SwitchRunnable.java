/*
 * Bundles many unrelated small tasks into one Runnable: run switches on the kind number and casts
 * the stored target to whatever that task needs. The generic constructor lets callers pick any
 * kind, while the VideoEncoderHost constructor fixes kind 16 and the PlayerMessage constructor
 * fixes kind 18 and stores only the message. Most tasks complete or clear a pending completer,
 * step a state machine, or reschedule work, and several guard on a field so that repeated runs do
 * nothing. A target whose type does not match its kind fails the cast with ClassCastException.
 */
package app.camerax.recorder;

import android.net.ConnectivityManager;

import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;
import androidx.fragment.app.a0_2;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ea_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2;

import analytics.AnalyticsListenerHost;
import analytics.EventFactory;
import audio.AudioSourceImpl;
import audio.AudioSourceState;
import camera.CameraDeviceHolder;
import camera.CameraState;
import camera.UseCaseRequest;
import capture.CaptureSession;
import capture.RequestTracker;
import core.CameraCaptureHolder;
import core.CameraSession;
import core.PendingRequest;
import core.Stoppable;
import surface.VideoSurface;
import counter.ReferenceCounter;
import delayed.DelayedTask;
import completer.Releasable;
import media.VideoEncoderHost;
import logging.Logger;
import mapping.NetworkStateMapper;
import cameracore.MediaStreamConfig;
import network.NetworkCallbackHolder;
import player.PlayerCallbackHost;
import player.PlayerException;
import player.PlayerMessage;
import camera.Poller;
import quirks.QuirkRegistry;
import work.SubscriptionHost;
import resource.ResourceHolder;
import scheduling.SubscriberImpl;
import source.SourceHolder;
import source.SourceStarter;
import eventstore.Subscriber;
import app.task.DispatchingHandler;
import app.task.DispatchingTask;
import timer.SourceOwner;
import timer.TimerHost;
import watchdog.WatchdogTimer;

import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.logger.LoggerBatchProcessor;

public final class SwitchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SwitchRunnable(VideoEncoderHost target, boolean unused) {
        this.kind = 16;
        this.target = target;
    }

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchRunnable(PlayerCallbackHost host, PlayerMessage message) {
        this.kind = 18;
        this.target = message;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27: ((RootViewsSpy.Companion) null).a((RootViewsSpy) target); break;
            case 9:
                Poller poller = (Poller) this.target;
                poller.poll();
                break;
            case 7:
            {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                androidx.lifecycle.w_2 lifecycleRegistry = owner.y;
                ProcessLifecycleOwner defaultInstance = ProcessLifecycleOwner.B;

                // ON_STOP also needs v, which the ON_PAUSE branch sets, so when both counters are
                // zero one run dispatches ON_PAUSE and then ON_STOP.
                int startedNested = owner.u;
                if (startedNested == 0) {
                    owner.v = true;
                    lifecycleRegistry.e(androidx.lifecycle.n_2.ON_PAUSE);
                }

                int pausedNested = owner.t;
                if (pausedNested == 0 && owner.v) {
                    lifecycleRegistry.e(androidx.lifecycle.n_2.ON_STOP);
                    owner.w = true;
                }
                break;
            }
            case 15:
                AudioSourceImpl audioSource = (AudioSourceImpl) target;
                // Only ordinals 1 and 2 act. From 1 the source is put back to CONFIGURED before
                // stopInternal runs, 2 only logs, and any other state is left as is.
                int ordinal = audioSource.state.ordinal();
                if (ordinal == 1) {
                    audioSource.setState(AudioSourceState.CONFIGURED);
                    audioSource.stopInternal();
                } else if (ordinal == 2) {
                    ea_2.i("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                }
                break;
            case 22:
                CaptureSession captureSession = (CaptureSession) ((UseCaseRequest) ((CameraCaptureHolder) target).request).captureSession;
                if (captureSession == null) {
                    break;
                }

                RequestTracker requestTracker = captureSession.activeTracker;

                vc_2.a();

                // An aborted tracker is not marked started. Otherwise started becomes true, and a
                // tracker already started is left unchanged.
                if (!requestTracker.aborted) {
                    if (requestTracker.started) {
                        break;
                    }

                    requestTracker.started = true;
                    break;
                }
                break;
            case 4:
                ((a0_2) target).invalidateMenu();
                break;
            case 2: ((EncoderWrapper) target).update(); break;
            case 24: ((io.flutter.plugin.platform.v_2) target).e(false); break;
            case 25: AssetsModulesLoader.a((AssetsModulesLoader) target); break;
            case 28: LoggerBatchProcessor.a((LoggerBatchProcessor) target); break;
            case 17:
                DelayedTask delayedTask = (DelayedTask) target;
                AudioSourceImpl audioSourceImpl = (AudioSourceImpl) delayedTask.owner;
                // timedOut is recorded in every state, but onTimeout runs only if the source is
                // STARTED.
                audioSourceImpl.timedOut = true;
                if (audioSourceImpl.state == AudioSourceState.STARTED) {
                    audioSourceImpl.onTimeout();
                }
                break;
            case 5:
                androidx.activity.n_2 componentActivity = (androidx.activity.n_2) target;
                Runnable reporter = componentActivity.u;
                // Clearing the reporter after running it makes it run at most once however often
                // this task runs.
                if (reporter != null) {
                    reporter.run();
                    componentActivity.u = null;
                }
                break;
            case 0:
            {
                SourceHolder holder = (SourceHolder) target;
                long timeoutMs = 1000L;
                ea_2.a("Recorder", "The source didn't become non-streaming before timeout. Waited " + timeoutMs + "ms");
                // The wait in the message is fixed at 1000 ms here, and the encoder surface is
                // deactivated only when that quirk is registered.
                if (QuirkRegistry.quirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null) {
                    RecorderImpl.deactivateEncoderSurface(holder);
                }
                break;
            }
            case 12:
                NetworkCallbackHolder holder = (NetworkCallbackHolder) target;
                ConnectivityManager connectivityManager = (ConnectivityManager) holder.connectivity.manager;
                // Reads the capabilities of whatever network is active now and hands the mapped
                // state to the listener.
                holder.listener.onChanged(NetworkStateMapper.fromCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                break;
            case 11: ((ReferenceCounter) target).count--; break;
            case 10:
                ResourceHolder resourceHolder = (ResourceHolder) target;
                Releasable completer = resourceHolder.completer;
                // The completer is dropped after completing, so later runs do nothing.
                if (completer != null) {
                    completer.complete(null);
                    resourceHolder.completer = null;
                }
                break;
            case 19: ((SourceStarter) target).start(); break;
            case 1:
                VideoSetupState setupState = (VideoSetupState) ((VideoEncoderHost) target).value;
                // A retry is scheduled only while setup is not done. The next attempt is added as
                // a listener on the recorder's pending future and runs on the recorder's executor,
                // so it waits until that future finishes.
                if (!setupState.done) {
                    ea_2.a("Recorder", "Retry setupVideo #" + setupState.retryCount);
                    VideoSurface videoSurface = setupState.surface;
                    MediaStreamConfig mediaSpec = setupState.spec;
                    RecorderImpl recorder = setupState.recorder;
                    recorder.getPendingFuture().addListener(new DispatchingTask(setupState, videoSurface, mediaSpec, 1), recorder.executor);
                }
                break;
            case 13:
                CameraSession cameraSession = (CameraSession) target;
                // Under the lock, the scheduled-task slot is cleared and any pending request is
                // taken out before it is submitted, so each pending request is submitted once.
                synchronized (cameraSession.lock) {
                    cameraSession.scheduledTask = null;
                    PendingRequest pendingRequest = cameraSession.pendingRequest;
                    if (pendingRequest != null) {
                        cameraSession.pendingRequest = null;
                        cameraSession.submit(pendingRequest);
                    }
                }
                break;
            case 16: ((VideoEncoderHost) target).getClass(); break;
            case 14: ((Stoppable) target).notifyReset(); break;
            case 26: ReplayIntegration.b((ReplayIntegration) target); break;
            case 20:
            {
                AnalyticsListenerHost analyticsListenerHost = (AnalyticsListenerHost) target;
                // The event goes out before the listener set is released, so listeners still
                // receive it.
                analyticsListenerHost.sendEvent(analyticsListenerHost.currentEventTime(), 1028, new EventFactory(7));
                analyticsListenerHost.listeners.release();
                break;
            }
            case 3:
                StreamController streamController = (StreamController) target;
                streamController.completer.complete(null);
                break;
            case 23:
                TimerHost timerHost = (TimerHost) target;
                // The flush is requested only once elapsedMs reaches 300000. At 299999 nothing
                // happens, while 300000 sets flushRequested and restarts the count from 0.
                if (timerHost.elapsedMs >= 300000) {
                    SourceOwner source = (SourceOwner) timerHost.outputRef.value;
                    source.flushRequested = true;
                    timerHost.elapsedMs = 0L;
                }
                break;
            case 8:
                SubscriptionHost subscriptionHost = (SubscriptionHost) target;
                Subscriber subscriber = (Subscriber) subscriptionHost.source;
                // Each run subscribes a freshly built kind-8 handler to the host's source.
                DispatchingHandler dispatchingHandler = new DispatchingHandler(subscriptionHost, 8);
                ((SubscriberImpl) subscriber).subscribe(dispatchingHandler);
                break;
            case 21:
                WatchdogTimer watchdogTimer = (WatchdogTimer) target;
                watchdogTimer.running = false;
                break;
            case 6: androidx.activity.p_2.a((androidx.activity.p_2) target); break;
            default:
                CameraDeviceHolder cameraHolder = (CameraDeviceHolder) target;
                // The open is retried only from PENDING_OPEN or OPENING_WITH_ERROR, and any other
                // camera state makes this a no-op.
                if (cameraHolder.camera.state == CameraState.PENDING_OPEN || cameraHolder.camera.state == CameraState.OPENING_WITH_ERROR) {
                    cameraHolder.camera.tryOpen(false);
                }
                break;
            // Java matches case labels by value, so this case below the default is still reached
            // for kind 18.
            case 18:
            {
                PlayerMessage playerMessage = (PlayerMessage) target;

                try {
                    // Waits until no other thread holds the message's lock.
                    synchronized (playerMessage) {
                    }
                    try {
                        // markAsProcessed(true) runs in the finally even when handleMessage
                        // throws, so the message is marked before a PlayerException is logged and
                        // rethrown as a RuntimeException.
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                    } finally {
                        playerMessage.markAsProcessed(true);
                    }
                } catch (PlayerException exception) {
                    Logger.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
                break;
            }
        }
    }
}
