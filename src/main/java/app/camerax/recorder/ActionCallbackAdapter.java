/*
 * Turns one result callback into one of several recovery actions picked by kind, casting the
 * stored target to the type that action needs. Kind 3 fans the result out to a callback list and
 * kind 0 reports a session error. Kinds 2 and 1 rebuild a use case's session when it still has a
 * camera. Every other kind rebuilds a request's session config and may re-issue metering
 * repeating.
 */
package app.camerax.recorder;

import com.google.android.gms.internal.mlkit_vision_face_bundled.hd_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2;

import camera.CameraUseCaseAdapter;
import camera.CameraUseCaseTask;
import camera.MeteringTask;
import camera.UseCaseConfig;
import camera.UseCaseRequest;
import capture.RequestTracker;
import capture.SessionBuilder;
import completers.CompleterFuture;
import core.AbortException;
import core.Recording;
import core.Stoppable;
import model.CallbackList;
import model.CallbackResult;
import completer.Releasable;
import model.ImageCaptureValue;
import model.MeteringMode;
import model.ResultCallback;
import model.StreamSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class ActionCallbackAdapter implements ResultCallback {
	public final int kind;
	public final Object target;
	
	public ActionCallbackAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public void onResult(CallbackResult result, Releasable completer) {
		switch(kind) {
			case 3:
			CallbackList callbackList = (CallbackList)target;
			// Each listener gets the same result and completer in list order, and one that throws
			// stops the rest.
			for (ResultCallback callback : (ArrayList<ResultCallback>) callbackList.callbacks) {
				callback.onResult(result, completer);
			}
		break;
		case 0:
			EncoderWrapper recorder = (EncoderWrapper) target;
			recorder.onSessionError();
		break;
		case 2:
			Stoppable recording = (Stoppable) target;
			// Nothing happens once the camera is gone, and listeners hear of the reset only after
			// the rebuild.
			if(recording.getCamera() != null) {
				recording.rebuildSession((ImageCaptureValue)recording.config, recording.spec);
				recording.notifyReset();
			}
		break;
		case 1:
			Recording recording1 = (Recording)target;
			if(recording1.getCamera() != null) {
				SessionBuilder sessionBuilder = recording1.sessionBuilder;
				sessionBuilder.getClass();
				vc_2.a();
				// Paused is set before the in-flight request is aborted and cleared only after the
				// new session config is installed, so the whole rebuild runs while paused.
				sessionBuilder.paused = true;
				RequestTracker tracker = sessionBuilder.currentTracker;
				if(tracker != null) {
					vc_2.a();
					// Only an unfinished request is aborted, in this order: cancel its pending
					// future, fail its callback with the AbortException, complete the completer
					// with null, then notify the owner.
					if(!tracker.completion.future.isDone()) {
						AbortException e = new AbortException("The request is aborted silently and retried.", null);
						
						vc_2.a();
						tracker.aborted = true;
						CompleterFuture cancellable = tracker.pendingFuture;
						Objects.requireNonNull(cancellable);
						cancellable.cancel(true);
						tracker.resultCallback.onFailure(e);
						tracker.completer.complete(null);
						tracker.owner.onAborted(tracker.request);
					}
				}
				recording1.resetPipeline(true);
				// The new session config is installed as the only entry of an unmodifiable
				// one-element list.
				recording1.sessionConfigBuilder = recording1.createPipeline(recording1.getCameraId(), (StreamSpec) recording1.config, recording1.spec);
				Object sessionConfig = recording1.sessionConfigBuilder.build();
				Objects.requireNonNull(sessionConfig);
				ArrayList configs = new ArrayList<>(1);
				configs.add(sessionConfig);
				recording1.updateSessionConfig(Collections.unmodifiableList(configs));
				recording1.notifyReset();
				SessionBuilder sessionBuilder2 = recording1.sessionBuilder;
				sessionBuilder2.getClass();
				vc_2.a();
				sessionBuilder2.paused = false;
				sessionBuilder2.resume();
			}
		break;
		default:
			UseCaseRequest useCaseRequest = (UseCaseRequest)target;
			useCaseRequest.sessionConfig = useCaseRequest.buildSessionConfig();
			MeteringTask task = (MeteringTask)useCaseRequest.cameraCallback;
			if (task != null) {
				CameraUseCaseAdapter adapter = task.camera;
				
				boolean isAttached;
				try {
					MeteringTask isAttachedTask = new MeteringTask(adapter, 4);
					// Blocks the calling thread on the attached check, and an interrupt or a
					// failed check becomes a RuntimeException.
					isAttached = (Boolean) hd_2.a(isAttachedTask).future.get();
				} catch (InterruptedException | ExecutionException exception) {
					throw new RuntimeException("Unable to check if MeteringRepeating is attached.", exception);
				}
			
				if (isAttached) {
					UseCaseRequest meteringRepeating = adapter.meteringRepeating;
					int req = 2;
					
					String str = CameraUseCaseAdapter.getUseCaseId(meteringRepeating);
					
					List okay = Collections.singletonList(MeteringMode.METERING_REPEATING);
					
					CallbackResult callbackResult = meteringRepeating.sessionConfig;
					
					UseCaseConfig config = (UseCaseConfig)meteringRepeating.useCaseConfig;
					
					// The task reuses the repeating use case's id, session config and use case
					// config, with METERING_REPEATING as the only listed mode, and runs on the
					// adapter's executor rather than inline.
					CameraUseCaseTask task2 = new CameraUseCaseTask(
						adapter,
						str,
						callbackResult,
						config,
						null,
						okay,
						req
					);
					adapter.executor.execute(task2);
				}
			}
		break;
		}
	}
  
}
