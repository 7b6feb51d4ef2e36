package io.sentry.android.replay.viewhierarchy;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Sentry's replay view-hierarchy node: a view's size and child nodes.
 */
public class ViewHierarchyNode {
    public final int width;
    public final int height;
    public final List<ViewHierarchyNode> children = new ArrayList<>();

    public ViewHierarchyNode(View view) {
        width = view.getWidth();
        height = view.getHeight();
    }
}
