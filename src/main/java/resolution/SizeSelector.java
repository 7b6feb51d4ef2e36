package resolution;

import camera.SizeFilter;

/** Selects a resolution by aspect ratio, size and filter. */
public final class SizeSelector {
    public final AspectStrategy aspect;
    public final SizeStrategy strategy;
    public final SizeFilter filter;

    public SizeSelector(AspectStrategy aspect, SizeStrategy strategy, SizeFilter filter) {
        this.aspect = aspect;
        this.strategy = strategy;
        this.filter = filter;
    }
}
