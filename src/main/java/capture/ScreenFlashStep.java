package capture;

import flash.FlashController;

/**
 * The pre-capture step that lights the screen as a flash through its controller.
 */
public final class ScreenFlashStep {
    public final FlashController flashController;

    public ScreenFlashStep(FlashController flashController) {
        this.flashController = flashController;
    }
}
