package emojitext;

import android.widget.TextView;

/** The emoji helper of a TextView. */
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
