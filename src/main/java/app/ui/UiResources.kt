package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.ui.graphics.vector.ImageVector
import app.language.Strings

/**
 * The texts and the row icon that app/category/ContentLambda.kt reads: [localized] is the app's translation
 * ([Strings.localized]); [rowIcon] is the leading icon of its selectable row (kind 0), whose vector no file holds:
 * the "bank" icon of the app's icon keys (common/CommonUi.kt's categoryIcon) is taken for it.
 */
object UiResources {
    @JvmStatic
    fun localized(text: String): String = Strings.localized(text)

    @JvmStatic
    fun rowIcon(): ImageVector = Icons.Filled.AccountBox
}
