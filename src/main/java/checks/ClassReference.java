package checks;

/** A reference to a class whose instances a handler accepts. */
public final class ClassReference {
    public final Class type;

    public ClassReference(Class type) {
        this.type = type;
    }
}
