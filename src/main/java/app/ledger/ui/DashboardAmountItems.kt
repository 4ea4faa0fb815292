@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.runtime.Composer

/**
 * An amount label: [text] joined with the currency symbol of [pattern], in colour [textSize]; TextLabel's
 * mode 0 draws it, its mode 1 restarts it.
 */
@Suppress("UNCHECKED_CAST")
fun labeledAmount(text: String, pattern: String, textSize: Long, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1587062561)
    TextLabel(textSize, text, pattern).invoke(c, changed)
    c.endRestartGroup()?.updateScope(TextLabel(0, textSize, text, pattern) as (Composer, Int) -> Unit)
}

/**
 * A transaction as an item (restart lambda DelegatedComposable kind 1): its merchant, its [category]'s name and
 * the formatted [amount], with a "Dismiss" button that runs [onDismiss]; [flag] is handed on to the restart.
 */
fun showTransactionItem(
    transaction: app.ledger.model.TransactionEntity, category: app.ledger.model.CategoryEntity?, amount: String, flag: Boolean,
    onDismiss: () -> Any?, composer: Composer, changed: Int,
) {
    val c = composer.startRestartGroup(1842046795)
    val item: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text(transaction.merchant)
                if (category != null) androidx.compose.material3.Text(category.name)
            }
            androidx.compose.material3.Text(amount)
            androidx.compose.material3.TextButton({ onDismiss() }) { androidx.compose.material3.Text(app.language.Strings.localized("Dismiss")) }
        }
    }
    app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(item)(c, 0)
    c.endRestartGroup()?.updateScope(app.raltezo.ui.uncheckedCast(app.category.DelegatedComposable(transaction, category, amount, flag, onDismiss, changed)))
}
