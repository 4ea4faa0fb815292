package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category.restartGroup
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.ledger.model.ListItem
import app.ui.ComposeLambda

/**
 * The category dialogs' pieces whose restart lambdas are app/ui/ComposeLambda.java (kinds 2, 5, 6) and whose option
 * and confirm labels its kinds 3 and 4 draw (FormLabelContent2 10, 11 and 6), lowered: each takes the composer.
 */
object CategoryDialogs {
    /** The category sheet's icon presets and colour swatches (app/category/CategoryDialogs.kt), as its screen content reads them. */
    val presets get() = app.category.presets
    val colors get() = app.category.colors

    @JvmField val firstOptionLabel: ComposableLambda = composableLambdaInstance(0x5a1d0601, false, FormLabelContent2(10))
    @JvmField val secondOptionLabel: ComposableLambda = composableLambdaInstance(0x5a1d0602, false, FormLabelContent2(11))
    @JvmField val confirmLabel: ComposableLambda = composableLambdaInstance(0x5a1d0603, false) { _: RowScope, composer: Composer, changed: Int ->
        FormLabelContent2(6).invoke(composer, changed)
    }

    /** [text] as a row of [category]; a tap runs [onClick]. */
    @JvmStatic
    fun categoryItem(category: CategoryEntity, text: String, onClick: () -> Any?, onChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0604, ComposeLambda(category, text, onClick, onChange, changed, 2)) {
            Text(text, Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp))
        }

    /** [text] as a row of [item]; a tap runs [onClick]. */
    @JvmStatic
    fun entryItem(item: ListItem, text: String, onClick: () -> Any?, onChange: Function6<*, *, *, *, *, *, *>, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0605, ComposeLambda(item, text, onClick, onChange, changed, 6)) {
            Text(text, Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp))
        }

    /** The three category actions side by side: edit ([first]), add a subcategory ([second]) and delete ([third]). */
    @JvmStatic
    fun categoryActions(viewModel: MainViewModel, flags: Int, first: () -> Any?, second: () -> Any?, third: () -> Any?, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0606, ComposeLambda(viewModel, flags, first, second, third, 0)) {
            Row {
                TextButton({ first() }) { Text(Strings.tr("Edit")) }
                TextButton({ second() }) { Text(Strings.tr("Add subcategory")) }
                TextButton({ third() }) { Text(Strings.tr("Delete")) }
            }
        }
}
