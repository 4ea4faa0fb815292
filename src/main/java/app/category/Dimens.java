package app.category;

/**
 * Fixed spacing constants, ordered small 12, medium 16, large 24.
 */
public abstract class Dimens {
    public static final float spacingMedium;
    public static final float spacingSmall;
    public static final float spacingLarge;

    static {
        spacingMedium = 16;
        spacingSmall = 12;
        spacingLarge = 24;
    }
}
