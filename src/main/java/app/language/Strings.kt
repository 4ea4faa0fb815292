package app.language

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavDestination.Companion.hierarchy

/**
 * The app's texts in the current language: English is the key, [LanguageManager.translations] holds the
 * translation, and an untranslated text stays English. With arguments the result is formatted (String.format)
 * in [LanguageManager.currentLocale]. The members are one lookup under the names the screens call it by.
 */
object Strings {
    /** The privacy settings' name for [translate] (SecuritySettings). */
    @JvmStatic
    operator fun get(text: String): String = translate(text)

    /** The outlined timer icon, built once by the privacy settings' lock row (SecuritySettings) and kept here. */
    @JvmStatic
    var timerIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun translate(text: String, vararg args: Any?): String {
        val translated = LanguageManager.translations[text] ?: text
        return if (args.isEmpty()) translated else String.format(LanguageManager.currentLocale, translated, *args)
    }

    @JvmStatic fun localize(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun get(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun text(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun getString(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun format(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun localized(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun label(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun tr(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun localizedLabel(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun stringResource(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun localizedFormat(text: String, vararg args: Any?): String = translate(text, *args)
    @JvmStatic fun formatArgs(text: String, vararg args: Any?): String = translate(text, *args)

    /** The icon beside "Send a test notification" in the notification settings. */
    @JvmStatic fun icon(): ImageVector = Icons.Outlined.NotificationsActive

    /** The "Select several" icon of the lists' multi-select toggle (app/category/ComposeContentLambda.kt kind 18). */
    @JvmStatic fun selectIcon(): ImageVector = androidx.compose.material.icons.Icons.Filled.Checklist

    /** A destination and the graphs around it, innermost first (NavDestination.hierarchy). */
    @JvmStatic fun ancestors(destination: androidx.navigation.NavDestination): Sequence<androidx.navigation.NavDestination> =
        destination.hierarchy
    @JvmStatic fun hierarchy(destination: androidx.navigation.NavDestination): Sequence<androidx.navigation.NavDestination> =
        destination.hierarchy

    /** [ch] in title case (Kotlin's Char.titlecase()). */
    @JvmStatic fun titlecase(ch: Char): String = ch.titlecase()
}
