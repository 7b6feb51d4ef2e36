/*
 * Holds one mutable Releasable reference, which is null until a caller assigns it.
 */
package resource;

import completer.Releasable;

public class ResourceHolder {
    public Releasable completer;
}
