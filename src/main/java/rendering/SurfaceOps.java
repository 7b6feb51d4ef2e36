/*
 * Renderer precondition checks. One throws unless the initialized flag equals the expected state
 * and picks its message from expected; the other throws unless it is called on the recorded GL
 * thread.
 */
package rendering;

public final class SurfaceOps {
    public static void checkInitState(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "Renderer is not initialized" : "Renderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
