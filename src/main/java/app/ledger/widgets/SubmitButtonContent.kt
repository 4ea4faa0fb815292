package app.ledger.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.ledger.model.ShoppingItemEntity
import app.raltezo.ui.uncheckedCast
import app.theme.localColors

/**
 * The item editor's submit button text (kind 9), written from ItemEditorSheet's call: "Add Item" for a new
 * item, "Save Item" for [item] being edited.
 */
class SubmitButtonContent(val kind: Int, val item: ShoppingItemEntity?) : (Any?, Composer, Int) -> Any? {
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        val label: @Composable () -> Unit = {
            Text(
                if (item == null) Strings.localize("Add Item") else Strings.localize("Save Item"),
                color = localColors.current.onPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(label).invoke(composer, 0)
        return Unit
    }
}
