package io.sentry.android.replay;

/** Stand-in for Sentry's RootViewsSpy: Companion.a(spy) installs the spy on the window manager's root views. */
public class RootViewsSpy {
    public boolean installed;

    public static final class Companion {
        public static void a(RootViewsSpy spy) {
            spy.installed = true;
        }
    }
}
