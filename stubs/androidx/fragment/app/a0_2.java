/*
 * Only counts invalidateMenu calls, unlike the real activity, which rebuilds its options menu.
 */
package androidx.fragment.app;

/** Stand-in for androidx.fragment.app.FragmentActivity. */
public class a0_2 {
    public int menuInvalidations;

    public void invalidateMenu() {
        menuInvalidations++;
    }
}
