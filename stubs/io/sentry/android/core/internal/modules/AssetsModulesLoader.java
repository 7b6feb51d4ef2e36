package io.sentry.android.core.internal.modules;

/** Stand-in for Sentry's AssetsModulesLoader: a(loader) loads the modules in the background. */
public class AssetsModulesLoader {
    public boolean loaded;

    public static void a(AssetsModulesLoader loader) {
        loader.loaded = true;
    }
}
