/*
 * Each setter forwards to a platform ContentInfo.Builder instead of the inherited fields, so
 * build() returns a real ContentInfo. The inherited clip, source, linkUri and extras stay null or
 * zero.
 */
package viewcontent;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Builds the platform ContentInfo (API 31 and up). */
public final class PlatformContentBuilder extends LegacyContentBuilder {
    private final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
