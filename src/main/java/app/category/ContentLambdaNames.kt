package app.category

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.finance.AccountTypes
import app.theme.AppTheme

/** An account type's icon key: its canonical type (AccountTypes.normalize), lower-cased, as the icon keys are. */
fun AccountTypes.iconKey(accountType: String): String = normalize(accountType).lowercase()

/** The icon for an icon key, from the app's one key-to-icon table (common/CommonUi.kt's categoryIcon). */
object AccountIcons {
    @JvmStatic
    fun iconFor(key: String): ImageVector = common.categoryIcon(key)
}

/** A selected row's check icon and a selected chip's text: the green accent (AppColors keeps it in `subtle`), packed. */
fun AppTheme.selectedIconColor(composer: Composer): Long = composer.consume(app.theme.localColors).subtle.value.toLong()

fun AppTheme.selectedTextColor(composer: Composer): Long = composer.consume(app.theme.localColors).subtle.value.toLong()
