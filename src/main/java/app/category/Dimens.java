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

    /** The screens' side padding and the gap between their sections (in dp), as the backup screen names them. */
    public static final float screenPadding = spacingMedium;
    public static final float sectionSpacing = spacingSmall;
}
