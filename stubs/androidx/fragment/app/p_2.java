package androidx.fragment.app;

/** Stand-in for an androidx callback class that runs its kind's job on its target. */
public final class p_2 {
    public final Object target;
    public final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
