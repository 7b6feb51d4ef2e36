package z0;

/** Stand-in for a library's shared empty value. */
public final class f_2 {
    public static final f_2 b = new f_2();
}
