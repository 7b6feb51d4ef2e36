package completer;

/**
 * Starts the work whose outcome the given completer hands to the future that hd_2.a made for it.
 */
public interface CompleterResolver {
    Object attachCompleter(Releasable completer) throws Exception;
}
