package core;

import java.util.List;

import model.CallbackResult;
import model.ImageCaptureValue;

/** A use case bound to a camera (by id); a rebuild replaces its session configs, resets are counted. */
public class Stoppable {
    public String camera;
    public Object config, spec;
    public List<Object> sessionConfigs = List.of();
    public int resets;

    public String getCamera() {
        return camera;
    }

    public void rebuildSession(ImageCaptureValue config, Object spec) {
        updateSessionConfig(List.of(new CallbackResult(config, spec)));
    }

    public void updateSessionConfig(List<Object> configs) {
        sessionConfigs = configs;
    }

    public void notifyReset() {
        resets++;
    }
}
