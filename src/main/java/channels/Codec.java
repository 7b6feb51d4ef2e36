package channels;

/**
 * The pigeon message codec. The messenger hands messages over as objects, so it has nothing to
 * convert.
 */
public class Codec {
}
