package resolution;

/** How a resolution is chosen by size. */
public final class SizeStrategy {
}
