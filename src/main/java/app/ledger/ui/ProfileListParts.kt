package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.Strings

// The pieces ProfileListContent (the investments list) calls: header, allocation card, goal lines, rows, empty slot.

/** The list's header: the "Investments" section header over the holdings count and [title]; a tap runs [onAction] (ComposeLambda kind 6). */
fun ProfileHeaderContent(title: String, onAction: () -> Unit, itemsState: MutableState<List<Any?>>) = ComposeLambda(title, onAction, itemsState)

/** The allocation card: [SectionCardContent] of kind [kind] over [items]. */
fun ListItemAccessor(items: List<Any?>, total: Long, title: String, isActive: Boolean, count: Int, kind: Int) =
    SectionCardContent(items.filterNotNull(), total, title, isActive, count, kind)

/** The goal progress lines: one text per entry of [progressState]. */
@Suppress("UNUSED_PARAMETER")
fun GoalProgressCardContent(itemsState: MutableState<List<Any?>>, progressState: MutableState<List<Any?>>, kind: Int): @Composable (Any?) -> Unit = {
    Column(Modifier.padding(horizontal = 16.dp)) { progressState.value.forEach { Text(it.toString()) } }
}

/** One holding row: the holding row of AccountRowContent (its card, a tap selecting the holding into [rowState]). */
fun EntryRowContent(items: List<Any?>, currencyCode: String, rowState: MutableState<String>, masked: Boolean) =
    AccountRowContent(items, currencyCode, app.raltezo.ui.uncheckedCast(rowState), masked)

/** The DashboardScreenKt slots Kotlin reads (Kotlin cannot name the multi-file facade). */
object DashboardScreenSlots {
    /** The investments list without holdings (DialogActionContent 5). */
    val EmptySlot: @Composable (Any?) -> Unit = { DialogActionContent(5)(it) }

    /** The goals empty state's button (SliderStateUpdater). */
    val emptyGoalsButtonContent: @Composable RowScope.() -> Unit = { Text(Strings.get("+ New Goal")) }

    /** The unit sheet's button that clears the unit (SliderStateUpdater, ResetStateAction kind 2). */
    val unitSheetButtonContent: @Composable RowScope.() -> Unit = { Text(Strings.translate("Clear")) }

    /** The PIN form's two field labels (ProfileFormContent): "PIN" and "Confirm PIN". */
    @get:JvmName("getPinFieldLabel")
    val PasswordLabel: Function2<androidx.compose.runtime.Composer, Int, Any?> get() = LedgerComposables.pinFieldLabel
    val ConfirmPasswordLabel: Function2<androidx.compose.runtime.Composer, Int, Any?> get() = LedgerComposables.confirmPinFieldLabel

    /** The statement-PDF password prompt's field label and its wrong-password line (app/layout/ComposeLambda.kt kind 26): ContentLambda 20 and 19. */
    val passwordLabel: Function2<androidx.compose.runtime.Composer, Int, Any?> = app.raltezo.ui.uncheckedCast(ContentLambda(20))
    val wrongPasswordText: Function2<androidx.compose.runtime.Composer, Int, Any?> = app.raltezo.ui.uncheckedCast(ContentLambda(19))

    /** The confirm button's label (ComposeLambda kind 16): the facade's confirmButtonContent. */
    val confirmButtonContent: @Composable RowScope.() -> Unit get() = app.ledger.ui.confirmButtonContent

    /** The search field's clear button icon (ComposeLambda kind 25, DashboardActionHandler 10 clears the query). */
    val pathButtonContent: Function2<androidx.compose.runtime.Composer, Int, Any?> = app.raltezo.ui.uncheckedCast(@Composable {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Clear, Strings.translate("Clear"))
    })

    // The list picker's icon and button contents and its entry list (app/layout/DispatchLambda.kt kinds 8, 9, 11, 12).
    val listIconContent: androidx.compose.runtime.internal.ComposableLambda = m1.g_2(app.raltezo.ui.uncheckedCast<Any>(@Composable {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.List, Strings.translate("List"))
    }), false, 0x5a1d0703)
    val entryIconContent: androidx.compose.runtime.internal.ComposableLambda = m1.g_2(app.raltezo.ui.uncheckedCast<Any>(@Composable {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Delete, Strings.translate("Delete"))
    }), false, 0x5a1d0704)
    val textButtonContent: androidx.compose.runtime.internal.ComposableLambda = m1.g_2(app.raltezo.ui.uncheckedCast<Any>(@Composable {
        Text(Strings.translate("Open"))
    }), false, 0x5a1d0705)

    /** The entries, each tapped: [onItem] with its index and itself, then Add ([onAdd]) (lowered; DispatchLambda kind 11 redraws it). */
    fun EntryList(entries: List<*>, onAdd: () -> Unit, onItem: (Any?, Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.category.restartGroup(composer, 0x5a1d0706, app.layout.DispatchLambda(entries, onAdd, onItem, 11)) {
            Column {
                entries.forEachIndexed { index, entry ->
                    Text(entry.toString(), Modifier.fillMaxWidth().clickable { onItem(index, entry) }.padding(vertical = 8.dp))
                }
                TextButton({ onAdd() }) { Text(Strings.translate("Add")) }
            }
        }

    /** app/category/ContentLambda5.kt's calls: the holding price editor's button ("Save Price"), the selection bar, the summary header. */
    val holdingButtonContent: @Composable RowScope.() -> Unit get() = etaSlot6
    fun selectionBar(viewModel: app.ledger.actions.MainViewModel, selected: Set<String>, ids: List<String>, onClose: () -> Unit,
        onSelectAll: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.category.selectionBarContent(viewModel, selected, ids, onClose, onSelectAll, composer, changed)
    fun summaryHeader(first: String?, second: String?, third: String?, fourth: String?, onClick: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int) = app.category.summaryHeaderContent(first, second, third, fourth, onClick, composer, changed)

    /** app/ledger/ui/FormResetAction.kt's call: the facade's setFlagValue. */
    fun setFlagValue(state: MutableState<*>, value: Boolean) = app.ledger.ui.setFlagValue(state, value)
}

typealias DashboardScreenKt = DashboardScreenSlots

