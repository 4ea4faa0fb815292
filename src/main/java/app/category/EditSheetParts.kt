package app.category

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import app.raltezo.ui.uncheckedCast

// The pieces the transaction edit/review sheet (TransactionEditSheet) draws and reads under its own names.

/** The draft's fields under the sheet's names: its type, notes, stored category ids, and the currency it was entered in when converted. */
val TransactionEntity.type: String get() = txType
val TransactionEntity.notes: String get() = note
val TransactionEntity.categoryIds: String get() = categoryIdsCsv
val TransactionEntity.originalCurrency: String get() = if (convertedMinor != null) currency else ""

/** StateUpdater over the sheet's typed states (the date's Long, the fields' Strings). */
fun StateUpdater(kind: Int, state: MutableState<*>) = app.ui.screens.StateUpdater(kind, uncheckedCast(state))

/** A story's key (ContentLambda2 kind 25). */
fun app.finance.Story.getKey(): String = key

private fun draw(composer: Composer, content: @Composable () -> Unit): Any? {
    uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
    return Unit
}

/** The type card: a chip for each type in [types]; choosing another type drops the chosen category and path. */
class TypeSelectorContent(
    private val types: List<String>, private val draft: TransactionEntity, private val typeState: MutableState<String>,
    private val categoryState: MutableState<String?>, private val overrideState: MutableState<String?>, private val kind: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int) = draw(composer) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (type in types) {
                FilterChip(
                    selected = typeState.value == type,
                    onClick = {
                        if (typeState.value != type) {
                            typeState.value = type
                            categoryState.value = null
                            overrideState.value = null
                        }
                    },
                    label = { TransactionItemContent(type, typeState.value == type, Strings.get(type.lowercase().replaceFirstChar { it.uppercase() }), 0)() },
                )
            }
        }
    }
}

/** The label of the field the sheet keeps in payeeState: a decimal field whose setter (SwitchLambda 28) formats the typed
 * amount in the draft's currency, so it reads as the amount. */
class PayeeFieldLabel(private val draft: TransactionEntity, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int) = draw(composer) { Text(Strings.get("Amount (%s)", draft.currency)) }
}

/** An account chip's label (the edit sheet, RecordDialogContent): the account's name. */
class AccountChipLabel(private val account: AccountEntity, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int) = draw(composer) { Text(account.name) }
}

/** The label of the field the sheet keeps in amountTextState: the save hands it to the writer's merchant slot. */
class AmountFieldLabel(private val kind: Int, private val typeState: MutableState<String>) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int) = draw(composer) { Text(Strings.get("Merchant / Payee")) }
}

/** Opens the full category tree: [treeState] holds the path browsed, the root first. */
class ShowTreeAction(private val kind: Int, private val treeState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        treeState.value = "/"
    }
}

/** Takes the suggested category: it becomes the selection and a chosen path goes. */
class ApplySuggestionAction(
    private val suggested: CategoryEntity, private val categoryState: MutableState<String?>, private val overrideState: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        categoryState.value = suggested.id
        overrideState.value = null
    }
}

/** The category path chips (a FlowRow's content): one chip for each path; the chosen path is on, a click chooses it. */
class CategoryPathChips(
    private val paths: List<String>, private val overrideState: MutableState<String?>, private val categoryState: MutableState<String?>,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = draw(composer) {
        for (path in paths) {
            FilterChip(selected = overrideState.value == path, onClick = { overrideState.value = path }, label = { Text(path) })
        }
    }
}

/** The save button's text: "Confirm" on a payment under review, else "Save". */
class SaveButtonLabel(private val kind: Int, private val review: Boolean) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = draw(composer) { Text(Strings.get(if (review) "Confirm" else "Save")) }
}
