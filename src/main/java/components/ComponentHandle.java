package components;

/** A component that owns a VariantHolder. */
public interface ComponentHandle {
}
