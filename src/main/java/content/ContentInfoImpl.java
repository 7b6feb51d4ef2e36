/*
 * Wraps a platform InputContentInfo built from a content URI, a description and a link URI, and
 * forwards requestPermission and each accessor to it. Unwrap hands back the platform object itself
 * for APIs that need it.
 */
package content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content that an IME commits (API 25 and up): the platform InputContentInfo it wraps. */
public class ContentInfoImpl extends camera.EventOwner {
    public final InputContentInfo info;

    public ContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri contentUri() {
        return info.getContentUri();
    }

    public Uri linkUri() {
        return info.getLinkUri();
    }
}
