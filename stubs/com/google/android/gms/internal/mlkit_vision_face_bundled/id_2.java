package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import emoji.FontConfig;
import emoji.FontMetadataLoader;

import java.util.List;

/**
 * Stand-in for EmojiCompat's default config lookup: the config loading from the device's emoji
 * font provider, or null when it has none.
 */
public final class id_2 {
    public static FontConfig a(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers.isEmpty()) {
            return null;
        }
        Uri font = Uri.parse("content://" + providers.get(0).providerInfo.authority + "/emoji");
        return new FontConfig(new FontMetadataLoader(context, font));
    }
}
