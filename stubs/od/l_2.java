package od;

/** Stand-in for kotlin.Unit. */
public final class l_2 {
    public static final l_2 a = new l_2();
}
