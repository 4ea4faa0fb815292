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
