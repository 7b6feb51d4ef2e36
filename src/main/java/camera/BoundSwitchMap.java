/*
 * Maps each NearestMatchMode ordinal to a case number from 1 to 6, so a switch over the enum can
 * branch on fixed integers. A slot that is never assigned stays 0.
 */
package camera;

public abstract class BoundSwitchMap {
    /**
     * The array is sized from values() when the class loads, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$camera$NearestMatchMode = new int[NearestMatchMode.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant still lets the
        // other entries be filled in.
        try {
            $SwitchMap$camera$NearestMatchMode[NearestMatchMode.CLOSEST_HIGHER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$camera$NearestMatchMode[NearestMatchMode.CLOSEST_HIGHER_THEN_LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$camera$NearestMatchMode[NearestMatchMode.CLOSEST_LOWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$camera$NearestMatchMode[NearestMatchMode.CLOSEST_LOWER_THEN_HIGHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$camera$NearestMatchMode[NearestMatchMode.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$camera$NearestMatchMode[NearestMatchMode.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
