/*
 * Resolves a completer by checking, on the camera's executor, whether the adapter's metering use
 * case is in its attached map. Any kind other than 4 throws before any work is scheduled.
 */
package camera;

import completer.CompleterResolver;
import completer.Releasable;

/** Kind 4: completes, on the camera's executor, with whether MeteringRepeating is attached. */
public class MeteringTask implements CompleterResolver {
    public final CameraUseCaseAdapter camera;
    public final int kind;

    public MeteringTask(CameraUseCaseAdapter camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(Releasable completer) {
        if (kind != 4) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        camera.executor.execute(() -> {
            UseCaseRequest m = camera.meteringRepeating;
            // This is false when no metering request exists. Otherwise the request is looked up by
            // the id that getUseCaseId derives, so the answer reflects the attached map at the
            // moment the task runs.
            completer.complete(m != null && camera.attached.containsKey(CameraUseCaseAdapter.getUseCaseId(m)));
        });
        // This fixed string is returned as soon as the task is queued, before the answer is known.
        return "isMeteringRepeatingAttached";
    }
}
