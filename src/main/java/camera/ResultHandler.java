/*
 * Handles callback results according to an integer kind fixed at construction, and a single switch
 * in invoke decides how the argument is cast and what comes back. Kinds 0 and 3 to 6 expect an
 * AsyncResult, and when it failed they report its error to ErrorReporter under a fixed label.
 * Kinds 1, 2 and 7 to 11 cast to od.g_2. Kind 12 filters a coroutine context element, and any
 * other kind expects null and returns z0.f_2.b.
 */
package camera;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final int kind;

    public ResultHandler(int i) {
        this.kind = i;
    }

    /**
     * The reporter argument is not stored, because reporting goes through the static
     * ErrorReporter.report.
     */
    public ResultHandler(ErrorReporter reporter, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // match stays null unless kind 12 is given an me.r_2 element.
        me.r_2 match = null;
        switch (i) {
            case 0:
                AsyncResult analyzeResult = (AsyncResult) obj;
                if (analyzeResult.failed) {
                    Throwable analyzeError = analyzeResult.error;
                    // A failed result that carries no error throws NullPointerException here, so
                    // report never receives null.
                    Objects.requireNonNull(analyzeError);
                    ErrorReporter.report("Analyzer.analyze", analyzeError);
                }
                // These cases return null, while kinds 1, 2 and 7 return the shared Unit
                // value.
                return null;
            case 1:
                // The cast still runs, so an argument of the wrong type fails with
                // ClassCastException even though only the shared Unit is returned.
                od.g_2 payload = (od.g_2) obj;
                int limit = Limits.value;
                return unit;
            case 2:
                od.g_2 payload2 = (od.g_2) obj;
                int limit2 = Limits.value;
                return unit;
            case 3:
                AsyncResult orientationResult = (AsyncResult) obj;
                if (orientationResult.failed) {
                    Throwable orientationError = orientationResult.error;
                    Objects.requireNonNull(orientationError);
                    ErrorReporter.report("DeviceOrientationManager.onDeviceOrientationChanged", orientationError);
                }
                return null;
            case 4:
                AsyncResult observerResult = (AsyncResult) obj;
                if (observerResult.failed) {
                    Throwable observerError = observerResult.error;
                    Objects.requireNonNull(observerError);
                    ErrorReporter.report("Observer.onChanged", observerError);
                }
                return null;
            case 5:
                AsyncResult cameraErrorResult = (AsyncResult) obj;
                if (cameraErrorResult.failed) {
                    Throwable cameraError = cameraErrorResult.error;
                    Objects.requireNonNull(cameraError);
                    ErrorReporter.report("SystemServicesManager.onCameraError", cameraError);
                }
                return null;
            case 6:
                AsyncResult videoEventResult = (AsyncResult) obj;
                if (videoEventResult.failed) {
                    Throwable videoEventError = videoEventResult.error;
                    Objects.requireNonNull(videoEventError);
                    ErrorReporter.report("VideoRecordEventListener.onEvent", videoEventError);
                }
                return null;
            case 7:
                od.g_2 payload3 = (od.g_2) obj;
                int code = plugin.Codes.value;
                return unit;
            // Kinds 8 to 11 cast their argument but return null, unlike kinds 1, 2 and 7.
            case 8:
                od.g_2 payload4 = (od.g_2) obj;
                return null;
            case 9:
                od.g_2 payload5 = (od.g_2) obj;
                int hint = plugin.Hints.value;
                return null;
            case 10:
                od.g_2 payload6 = (od.g_2) obj;
                int size = plugin.Sizes.value;
                return null;
            case 11:
                od.g_2 payload7 = (od.g_2) obj;
                int defaultValue = plugin.Defaults.value;
                return null;
            case 12:
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj;
                // An element that is an me.r_2 is returned as is. An element of any other type
                // gives null.
                if (element instanceof me.r_2) {
                    match = (me.r_2) element;
                }
                return match;
            default:
                // A cast to Void accepts only null, so any non-null argument for an unmatched kind
                // throws ClassCastException. For example, kind 13 with null returns z0.f_2.b.
                Void ignored = (Void) obj;
                return z0.f_2.b;
        }
    }
}
