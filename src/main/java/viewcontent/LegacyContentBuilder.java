package viewcontent;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Content for a view below API 31: the builder's fields are the content, so build() returns the builder. */
public class LegacyContentBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public Object build() {
        return this;
    }
}
