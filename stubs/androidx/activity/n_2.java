package androidx.activity;

/** Stand-in for androidx.activity.ComponentActivity: u is its pending fully-drawn report. */
public class n_2 {
    public Runnable u;
}
