package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx LiveData: holds its observers.
 */
public class b0_2 {
    public final List<e0_2> observers = new ArrayList<>();

    /** Removes the observer. */
    public void j(e0_2 observer) {
        observers.remove(observer);
    }
}
