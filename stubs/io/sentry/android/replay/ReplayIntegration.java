package io.sentry.android.replay;

/** Stand-in for Sentry's ReplayIntegration: b(integration) finalizes the previous replay. */
public class ReplayIntegration {
    public boolean previousReplayFinalized;

    public static void b(ReplayIntegration integration) {
        integration.previousReplayFinalized = true;
    }
}
