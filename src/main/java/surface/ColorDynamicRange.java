package surface;

/** The dynamic range a surface is rendered in, by bit depth: 8 is SDR, 10 is HDR (HLG). */
public class ColorDynamicRange {
    public static final ColorDynamicRange SDR = new ColorDynamicRange(8);
    public static final ColorDynamicRange HLG_10_BIT = new ColorDynamicRange(10);
    public final int bitDepth;

    public ColorDynamicRange() {
        this(8);
    }

    public ColorDynamicRange(int bitDepth) {
        this.bitDepth = bitDepth;
    }
}
