// Stands in for R8's name of Kotlin's String.trim (kotlin.text.StringsKt.trim(CharSequence)), as the category
// form's submit (app/category/SubmitLambda.java) calls it.
package app.ui.lambda;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {}

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** isBlank (StringsKt.isBlank), as the category picker row (app/category/ExpandableListItemContent.java) reads it. */
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    /** contains(other, ignoreCase) (StringsKt.contains), as the same row reads it. */
    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** The app's texts under the forecast share's name for them (app/category/ShareForecastAction.kt): Strings.localize. */
    public static String localize(String text) {
        return app.language.Strings.localize(text);
    }

    /** The same Strings.localize with format arguments (app/category/ContentLambda5.kt's holding summary). */
    public static String localize(String text, Object... args) {
        return app.language.Strings.localize(text, args);
    }

    /** The icon of an unchosen category (app/category/ContentLambda5.kt kind 0): material-icons' Icons.Outlined.Category. */
    public static androidx.compose.ui.graphics.vector.ImageVector placeholderIcon() {
        return androidx.compose.material.icons.outlined.CategoryKt.getCategory(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
