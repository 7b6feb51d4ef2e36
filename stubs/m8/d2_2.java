package m8;

/** Stand-in for kotlin's enumEntries(values). */
public final class d2_2 {
    public static ud.a_2 a(Object[] values) {
        return new ud.a_2(values);
    }
}
