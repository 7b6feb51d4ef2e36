/*
 * Holds one shared RetryAction that declines to retry.
 */
package loading;

public final class LoadRunner {
    public static final RetryAction noRetry = new RetryAction(false);
}
