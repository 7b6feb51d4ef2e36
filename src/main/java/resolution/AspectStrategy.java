package resolution;

/** How a resolution's aspect ratio is chosen. */
public final class AspectStrategy {
    public static final AspectStrategy DEFAULT = new AspectStrategy();
}
