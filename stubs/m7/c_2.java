package m7;

/** Stand-in for Play services' Feature: a name and a version. */
public final class c_2 {
    public final String name;
    public final long version;

    public c_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
