package camera;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** A camera's attached use cases by id, and the executor its work runs on. */
public class CameraUseCaseAdapter {
    public final Map<String, CameraUseCaseTask> attached = new HashMap<>();
    public final Executor executor;
    public UseCaseRequest meteringRepeating;

    public CameraUseCaseAdapter(Executor executor) {
        this.executor = executor;
    }

    public static String getUseCaseId(UseCaseRequest useCase) {
        return useCase.getClass().getSimpleName() + useCase.hashCode();
    }
}
