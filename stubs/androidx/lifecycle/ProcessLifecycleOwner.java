package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.ProcessLifecycleOwner: u and t count resumed and started
 * activities, v and w say pause and stop were sent, y is the registry.
 */
public class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner B = new ProcessLifecycleOwner();
    public int u;
    public int t;
    public boolean v = true;
    public boolean w = true;
    public final w_2 y = new w_2();
}
