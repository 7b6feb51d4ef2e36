package io.sentry.android.replay;

import android.view.View;
import android.view.ViewGroup;

import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;

import java.util.ArrayList;

/**
 * Stand-in for Sentry's session-replay screenshot recorder: its lambdas snapshot view hierarchies.
 */
public class ScreenshotRecorder {
    /** Adds the snapshot of the view and its descendants to the list. */
    public static void a(ScreenshotRecorder recorder, View view, ArrayList list) {
        ViewHierarchyNode node = new ViewHierarchyNode(view);
        b(recorder, node, view);
        list.add(node);
    }

    /** Fills the node's children with the snapshots of the view's children, recursively. */
    public static void b(ScreenshotRecorder recorder, ViewHierarchyNode node, View view) {
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewHierarchyNode child = new ViewHierarchyNode(group.getChildAt(i));
                node.children.add(child);
                b(recorder, child, group.getChildAt(i));
            }
        }
    }
}
