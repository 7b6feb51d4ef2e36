package androidx.lifecycle;

/**
 * Stand-in for androidx Observer: told each new value of the data it observes.
 */
public interface e0_2 {
    void a(Object value);
}
