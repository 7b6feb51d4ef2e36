package quirk;

/**
 * A device quirk: a known problem of some devices that the code works around where it is present.
 */
public interface AsyncResult {
}
