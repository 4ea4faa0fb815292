/*
 * Renders the label of a category action button. Kind 0 gives a filled-weight create-or-save
 * label, and any other kind gives a smaller confirmation that names the category, each colored
 * from AppTheme through the composer.
 */
package app.category

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.coroutine.Composer
import app.ledger.model.CategoryEntity
import app.language.Strings
import app.theme.AppTheme
import app.ui.ButtonTheme
import app.ui.filled
import app.layout.function.ButtonContent
import app.util.CollectionUtils

class CategoryActionButton(private val category: CategoryEntity?, private val kind: Int) : ButtonContent {
    @Composable
    override fun invoke(rowScope: Any?, composer: Composer, changed: Int) {
        // Only kind 0 tolerates a null category, choosing the create label; other kinds
        // dereference category with !! and throw NullPointerException when it is null.
        when (kind) {
            0 -> Text(
                text = if (category == null) Strings.stringResource("Create Category") else Strings.stringResource("Save Changes"),
                color = (AppTheme.getScrimColor(composer)),
                fontSize = CollectionUtils.fontSize(14),
                fontWeight = ButtonTheme.filled
            )

            else -> Text(
                text = Strings.stringResource("Confirm: %s", category!!.name),
                color = (AppTheme.getSecondaryColor(composer)),
                fontSize = CollectionUtils.fontSize(13)
            )
        }
    }
}
