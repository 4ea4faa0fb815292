@file:Suppress("EXPOSED_RECEIVER_TYPE")

package app.ledger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.finance.ShoppingUnitGroup
import app.ledger.actions.MainViewModel
import app.ledger.model.ReminderEntity
import app.theme.AppTheme
import app.theme.localColors

// The own pieces app/ledger/ui/ComposeLambda.kt names in its package, written from what it passes and reads.

/** The reminder form's type chips (key, label, default lead days): the screen's [reminderTypes]. */
object ReminderForm {
    val reminderTypes: List<Triple<String, String, Int>> get() = app.ledger.ui.reminderTypes
}

/** A reminder type chip's click: the type is picked and the lead days take that type's default. */
class ReminderTypeClick(
    val key: String?, val reminder: ReminderEntity?, val days: Int, val selectedType: MutableState<*>,
    val leadDays: MutableState<*>?,
) : () -> Unit {
    override fun invoke() {
        (selectedType as MutableState<Any?>).value = key
        (leadDays as MutableState<Any?>?)?.value = days
    }
}

/** A unit chip's click (the unit picker): the option is picked and the picker closes. */
class OptionSelectAction(val option: String?, val selection: MutableState<*>, val open: MutableState<*>?, val kind: Int) : () -> Unit {
    override fun invoke() {
        (selection as MutableState<Any?>).value = option
        (open as MutableState<Any?>?)?.value = false
    }
}

/** A unit group's options (its units). */
val ShoppingUnitGroup.options: List<String> get() = units

/** The view model's message line and debt repayment under the names ComposeLambda and BudgetSaveAction call. */
val MainViewModel.messages get() = messageState
val MainViewModel.message get() = messageState

fun MainViewModel.payDebt(amountMinor: Long, debtId: String, note: String?, recordAsTransaction: Boolean) =
    recordDebtPayment(amountMinor, debtId, note, recordAsTransaction)

// The palette roles ComposeLambda's chips and buttons read, packed (AppColors' `secondary` is the accent container).
fun AppTheme.accentContainer(composer: Composer): Long = composer.consume(localColors).secondary.value.toLong()
fun AppTheme.onAccentContainer(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()
fun AppTheme.onPrimary(composer: Composer): Long = composer.consume(localColors).onPrimary.value.toLong()
fun AppTheme.palette(composer: Composer): ChartPalette = getChartPalette(composer)
