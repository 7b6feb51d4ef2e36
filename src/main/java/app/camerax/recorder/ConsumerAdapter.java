/*
 * Turns a consumer callback into one of several cleanup or notification actions chosen by kind,
 * using a target and an extra object cast per action. Kind 3 and the default do the same surface
 * cleanup for two session types. Kind 0 records a recorder's source error, kind 1 forwards an
 * activity change, and kind 2 releases a surface and its texture.
 */
package app.camerax.recorder;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import core.Frame;
import core.TextureFrame;
import function.Consumer;
import completer.Releasable;
import layout.ActivityBridge;
import rendering.SurfaceOps;
import sharing.SurfaceSession;
import encoder.EncoderException;
import surface.Session;
import surface.SurfaceConfig;
import surface.SurfaceHolder;

public final class ConsumerAdapter implements Consumer {
	public final int kind;
	public final Object target;
	public final Object extra;
	
	public ConsumerAdapter(Object target, int kind, Object extra) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public void accept(Object obj) {
		switch(kind) {
				case 3:
				{
						Session session = (Session)this.target;
						SurfaceHolder surfaceHolder = (SurfaceHolder)this.extra;
						Frame frame = (Frame)obj;
						// The holder is always closed, but the renderer unregisters only a surface
						// still mapped to it, so repeating this for one holder skips that step.
						surfaceHolder.close();
						Surface outputSurface = session.outputSurfaces.remove(surfaceHolder);
						if(outputSurface != null) {
							SurfaceConfig renderer = session.renderer;
							SurfaceOps.checkInitState(renderer.initialized, true);
							SurfaceOps.checkGlThread(renderer.glThread);
							renderer.unregisterOutputSurface(outputSurface, true);
						}
				break;
				}
				case 0:
						RecorderImpl recorder = (RecorderImpl)this.target;
						Releasable releasable = (Releasable)this.extra;
						Throwable throwable = (Throwable)obj;
						
						// Only the first error counts. EncoderException maps to ERROR_ENCODER and
						// anything else to ERROR_SOURCE, and the releasable completes after
						// finishRecording(true).
						if (recorder.sourceError == null) {
							if(throwable instanceof EncoderException) {
								recorder.setError(ErrorCode.ERROR_ENCODER);
							} else {
								recorder.setError(ErrorCode.ERROR_SOURCE);
							}
							recorder.sourceError = throwable;
		                    recorder.finishRecording(true);
		                    releasable.complete(null);
						}
				break;
				case 1:
					ActivityBridge bridge = (ActivityBridge) target;
					Activity activity = (Activity) extra;
					ActivityCallback callback = bridge.callback;
					// Without a callback the change is dropped and computeInfo is not called.
					if (callback != null) {
						callback.onActivityChanged(activity, bridge.computeInfo(activity));
					}
	    		break;
				case 2:
					Surface surface = (Surface)this.target;
					SurfaceTexture surfaceTexture = (SurfaceTexture)this.extra;
					TextureFrame frame2 = (TextureFrame)obj;
					surface.release();
					surfaceTexture.release();
	    		break;
				default:
					SurfaceSession surfaceSession = (SurfaceSession)target;
					SurfaceHolder surfaceHolder = (SurfaceHolder)this.extra;
					Frame t = (Frame)obj;
					surfaceHolder.close();
					Surface outputSurface = surfaceSession.outputSurfaces.remove(surfaceHolder);
					if (outputSurface != null) {
						SurfaceConfig renderer = surfaceSession.renderer;
						SurfaceOps.checkInitState(renderer.initialized, true);
						SurfaceOps.checkGlThread(renderer.glThread);
						renderer.unregisterOutputSurface(outputSurface, true);
					}
				break;
			}
  }
}
