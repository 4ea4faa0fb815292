package app.ledger.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.language.Strings
import app.ledger.model.ShoppingItemEntity
import app.raltezo.ui.uncheckedCast

/** The shopping item row's (CleanCardContent) name for the item's name and its estimated price. */
internal val ShoppingItemEntity.title: String get() = name
internal val ShoppingItemEntity.amount: Long get() = estimatedPriceMinor

/** The item row's checkbox: any change runs [onToggle] (the row's tick action). */
class CheckedChangeAction(val kind: Int, val onToggle: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onToggle()
}

/** The item row's two buttons' icons: 0 Edit, 1 Delete. */
class ItemActionIcon(val item: ShoppingItemEntity, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val icon: @Composable () -> Unit = {
            if (kind == 0) Icon(Icons.Filled.Edit, Strings.translate("Edit")) else Icon(Icons.Filled.Delete, Strings.translate("Delete"))
        }
        uncheckedCast<(Composer, Int) -> Unit>(icon)(composer, 0)
    }
}
