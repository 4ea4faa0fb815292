/*
 * An immutable value made of eight int fields: four named as resources and four named as colors.
 * equals, hashCode and toString all cover all eight fields, so two instances built from the same
 * eight values compare equal and hash the same. That makes them usable as map keys or for
 * detecting that a palette changed.
 */
package app.voice;

import hashing.HashCombiner;
import strings.StringBuilderUtil;

public final class WidgetPaletteTokens {

    public final int accentColor;
    public final int backgroundRes;
    public final int circleBtnRes;
    public final int chipRes;
    public final int mutedColor;
    public final int primaryInkColor;
    public final int secondaryLabelColor;
    public final int wellRes;

    public WidgetPaletteTokens(final int backgroundRes, final int wellRes, final int circleBtnRes, final int chipRes, final int primaryInkColor, final int secondaryLabelColor, final int mutedColor, final int accentColor) {
        this.backgroundRes = backgroundRes;
        this.wellRes = wellRes;
        this.circleBtnRes = circleBtnRes;
        this.chipRes = chipRes;
        this.primaryInkColor = primaryInkColor;
        this.secondaryLabelColor = secondaryLabelColor;
        this.mutedColor = mutedColor;
        this.accentColor = accentColor;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof WidgetPaletteTokens) {
                final WidgetPaletteTokens widgetPaletteTokens = (WidgetPaletteTokens)o;
                // Returns false if any one of the eight fields differs. A null or other-typed
                // argument fails the instanceof test and also returns false.
                if (this.backgroundRes != widgetPaletteTokens.backgroundRes || this.wellRes != widgetPaletteTokens.wellRes || this.circleBtnRes != widgetPaletteTokens.circleBtnRes || this.chipRes != widgetPaletteTokens.chipRes || this.primaryInkColor != widgetPaletteTokens.primaryInkColor || this.secondaryLabelColor != widgetPaletteTokens.secondaryLabelColor || this.mutedColor != widgetPaletteTokens.mutedColor || this.accentColor != widgetPaletteTokens.accentColor) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from backgroundRes times 31, folds in the next six fields in turn through
        // HashCombiner with 31, and then adds accentColor's hash. Every field that equals compares
        // feeds in, which keeps the two methods consistent.
        return Integer.hashCode(this.accentColor) + HashCombiner.combine(this.mutedColor, HashCombiner.combine(this.secondaryLabelColor, HashCombiner.combine(this.primaryInkColor, HashCombiner.combine(this.chipRes, HashCombiner.combine(this.circleBtnRes, HashCombiner.combine(this.wellRes, Integer.hashCode(this.backgroundRes) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The helper receives the first two name and value pairs plus the next label, and the rest
        // is appended after it. For example, values 1 to 8 give
        // "WidgetPaletteTokens(backgroundRes=1, wellRes=2, circleBtnRes=3, chipRes=4,
        // primaryInkColor=5, secondaryLabelColor=6, mutedColor=7, accentColor=8)".
        final StringBuilder start = StringBuilderUtil.start("WidgetPaletteTokens(backgroundRes=", this.backgroundRes, ", wellRes=", this.wellRes, ", circleBtnRes=");
        start.append(this.circleBtnRes);
        start.append(", chipRes=");
        start.append(this.chipRes);
        start.append(", primaryInkColor=");
        start.append(this.primaryInkColor);
        start.append(", secondaryLabelColor=");
        start.append(this.secondaryLabelColor);
        start.append(", mutedColor=");
        start.append(this.mutedColor);
        start.append(", accentColor=");
        start.append(this.accentColor);
        start.append(")");
        return start.toString();
    }
}
