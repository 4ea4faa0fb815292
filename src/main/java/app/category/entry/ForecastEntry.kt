package app.category.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/** ForecastEntry's members as Kotlin callers reach them (`ForecastEntry.EmptyState`): the facade of that name is Java's. */
object ForecastEntry {
    /** An empty list's card: [title] over [message], centred. */
    @Composable
    fun EmptyState(title: String, message: String) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, color = AppTheme.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            Text(message, color = AppTheme.textMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
        }
    }

    /** A lazy list's item shown when the category picker has no rows. */
    val emptyListContent: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        EmptyState(app.language.Strings.localize("No matching categories found"), "")
    }

    // The pieces the transaction edit sheet (app/category/TransactionEditSheet.kt) draws, lowered: they take the composer.
    private fun draw(composer: androidx.compose.runtime.Composer, content: @Composable () -> Unit) =
        app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(content)(composer, 0)

    private fun text(words: String): (androidx.compose.runtime.Composer, Int) -> Any? = { c, _ -> draw(c) { Text(app.language.Strings.get(words)) } }

    /** A status chip: [text] in [color] on [background] (CategoryWidgets.infoChip). */
    @JvmStatic
    fun statusChip(text: String, color: Long, background: Long, modifier: Any?, other: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.category.CategoryWidgets.infoChip(text, background, color, modifier, other, composer, changed, defaults)

    /** A notice card of [color] with [corner] dp corners holding [content] (a column's content). */
    @JvmStatic
    fun noticeCard(
        modifier: Any?, color: Long, contentColor: Long, corner: Int, border: Any?, content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = draw(composer) {
        app.coroutine.ComposeStates.CleanCard(androidx.compose.ui.graphics.Color(color.toULong()), corner) { scope, c, flags -> content.invoke(scope, c, flags) }
    }

    /** The date row: the date of [millis]; a tap opens a date picker whose choice goes to [onChange]. */
    @JvmStatic
    fun dateField(millis: Long, onChange: (Long) -> Unit, modifier: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = draw(composer) {
        var open by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        androidx.compose.material3.OutlinedButton(onClick = { open = true }, modifier = Modifier.fillMaxWidth()) {
            Text(java.text.DateFormat.getDateInstance().format(java.util.Date(millis)))
        }
        if (open) {
            val state = androidx.compose.material3.rememberDatePickerState(initialSelectedDateMillis = app.finance.CategoryTree.startOfUtcDay(millis))
            androidx.compose.material3.DatePickerDialog(
                onDismissRequest = { open = false },
                confirmButton = {
                    androidx.compose.material3.TextButton(onClick = { state.selectedDateMillis?.let { onChange(app.finance.CategoryTree.localDayOfUtc(it, millis)) }; open = false }) { Text(app.language.Strings.get("OK")) }
                },
            ) { androidx.compose.material3.DatePicker(state) }
        }
    }

    /** The category chooser: [title] over the selected category's name (or [hint]); a tap runs [onBrowse]. */
    @JvmStatic
    fun categoryPicker(
        title: String, selectedId: String?, categories: List<*>, hint: String, modifier: Any?, onSelect: Any?, onBrowse: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = components.Widgets.SelectorField(
        title, categories.filterIsInstance<app.ledger.model.CategoryEntity>().firstOrNull { it.id == selectedId }?.name, categories, hint,
        modifier, onSelect, onBrowse, composer, changed,
    )

    @JvmField val noteLabel = text("Note")
    @JvmField val notePlaceholder = text("What was it for?")
    /** The placeholder of the field the sheet keeps in amountTextState (its merchant). */
    @JvmField val amountPlaceholder = text("Merchant / Payee")
    @JvmField val memoLabel = text("Memo")
    @JvmField val memoPlaceholder = text("Details")

    /** The outlined button that hands the draft to the records' delete prompt (ActionLambda2 kind 14, PaymentActionHandler): "Delete". */
    val secondaryButtonLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        app.raltezo.ui.uncheckedCast(m1.composableBody(app.ledger.ui.DialogActionContent(12)))

    // ContentLambda2's pieces (kind 24 and the notification-privacy card).

    /** Kind 24's composable: no parameters, nothing to draw; a restart group of its own. */
    @JvmStatic
    fun render(composer: androidx.compose.runtime.Composer, changed: Int) {
        val c = composer.startRestartGroup(-1438094205)
        if (changed == 0 && c.skipping) c.skipToGroupEnd()
        c.endRestartGroup()?.updateScope { next, _ -> render(next, changed or 1) }
    }

    /** A card of [color] with [corner] dp corners around [content] (the separator between the privacy texts). */
    @JvmStatic
    fun drawSeparator(
        modifier: Any?, color: Long, contentColor: Long, corner: Float, border: Any?, content: (androidx.compose.runtime.Composer, Int) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = draw(composer) {
        androidx.compose.material3.Surface(
            Modifier.fillMaxWidth(), shape = androidx.compose.foundation.shape.RoundedCornerShape(corner.dp),
            color = androidx.compose.ui.graphics.Color(color.toULong()),
        ) { content(androidx.compose.runtime.currentComposer, 0) }
    }

    /** The separator card's content: a divider line. */
    @JvmField
    val SEPARATOR_CONTENT: (androidx.compose.runtime.Composer, Int) -> Any? = { c, _ -> draw(c) { androidx.compose.material3.HorizontalDivider(Modifier.padding(8.dp)) } }
}
