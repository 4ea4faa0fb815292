/*
 * Turns confirm taps from time, date, text and price editors into one callable object. Each
 * constructor stores its arguments in the generic fields in a fixed slot order together with a
 * type code, and invoke casts them back by that code. The time and date cases merge the picked
 * part into the captured millis in the default time zone, hand the result to a callback and then
 * close. The text case forwards the millis and the current text. The price case checks the value
 * and launches an update on the view model's scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.category

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.layout.function.PlanCard
import app.ledger.actions.MainViewModel
import app.ledger.actions.RecordUpdateTask
import app.ledger.model.HoldingEntity
import app.ledger.ui.message
import app.status.StatusMessages
import app.ui.DateRange
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone

/**
 * Date, time and value confirm callbacks sharing one class: [type] picks the action,
 * [number] is the captured time in millis or, for the price edit, the unit price.
 */
class DateSelectAction private constructor(
    val type: Int,
    val field1: Any?,
    val field2: Any?,
    val number: Long,
    val field3: Any?
) : () -> Unit {

    /** Saves a new unit price for a holding and closes the editor. */
    constructor(
        price: Long,
        holding: HoldingEntity,
        editing: MutableState<HoldingEntity?>,
        viewModel: MainViewModel
    ) : this(3, viewModel, holding, price, editing)

    /** Takes the picked day and keeps the time of day of [millis]. */
    constructor(
        millis: Long,
        onDismiss: () -> Unit,
        onPick: (Long) -> Unit,
        picker: DateRange
    ) : this(1, onPick, picker, millis, onDismiss)

    /** Takes the picked hour and minute on the day of [millis]. */
    constructor(
        onPick: (Long) -> Unit,
        millis: Long,
        pick: PlanCard,
        onAfterPick: () -> Unit
    ) : this(0, onPick, pick, millis, onAfterPick)

    /** Passes [millis] and the entered text on, then closes. */
    constructor(
        onSave: (Long, String) -> Unit,
        millis: Long,
        onDone: () -> Unit,
        text: MutableState<String>
    ) : this(2, onSave, text, millis, onDone)

    /**
     * Each branch casts the fields from the exact slots its constructor filled; for example the
     * price constructor puts the view model in field1, the holding in field2 and the editor state
     * in field3. Reordering a delegation therefore fails only when the action runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            0 -> {
                val onPick = field1 as (Long) -> Unit
                val pick = field2 as PlanCard
                val onAfterPick = field3 as () -> Unit
                // Only hour and minute are replaced; seconds and millis keep their captured
                // values. For example, a captured 09:15:42 with 18:30 picked gives 18:30:42 on the
                // same day, in the default zone.
                val hour = pick.hour.current
                val minute = pick.minute.current
                val tz = TimeZone.getDefault()
                val cal = Calendar.getInstance(tz).apply {
                    timeInMillis = number
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                }
                onPick(cal.timeInMillis)
                onAfterPick()
            }

            1 -> {
                val picker = field2 as DateRange
                val onDismiss = field3 as () -> Unit
                val onPick = field1 as (Long) -> Unit
                // A null selection skips onPick, but onDismiss below still runs, so the dialog
                // closes either way.
                val selected = picker.selectedMillis()
                if (selected != null) {
                    val pickedMillis = selected.toLong()
                    val tz = TimeZone.getDefault()
                    // The picker reports the day at UTC midnight.
                    val utc = TimeZone.getTimeZone("UTC")
                    val utcCal = Calendar.getInstance(utc).apply { timeInMillis = pickedMillis }
                    // Year, month and day are read in UTC and then set on a default-zone calendar
                    // that already holds number, so the captured time of day is kept. Reading the
                    // picker value in a zone west of UTC would give the previous date.
                    val cal = Calendar.getInstance(tz).apply {
                        timeInMillis = number
                        set(utcCal.get(Calendar.YEAR), utcCal.get(Calendar.MONTH), utcCal.get(Calendar.DAY_OF_MONTH))
                    }
                    onPick(cal.timeInMillis)
                }
                onDismiss()
            }

            2 -> {
                val onSave = field1 as (Long, String) -> Unit
                val onDone = field3 as () -> Unit
                val text = field2 as MutableState<String>
                // The text is read when the action runs, not when it was built, so it includes
                // edits made after construction.
                onSave(number, text.value)
                onDone()
            }

            else -> {
                val viewModel = field1 as MainViewModel
                val holding = field2 as HoldingEntity
                val editing = field3 as MutableState<HoldingEntity?>
                val holdingId = holding.symbol
                val price = number
                // A zero or negative price only posts a status message, and no update is launched.
                if (price <= 0L) {
                    StatusMessages.post(
                        "Enter a valid positive unit price",
                        arrayOf<Any>(),
                        viewModel.message,
                        null
                    )
                } else {
                    // The update runs asynchronously, and the editor is cleared below without
                    // waiting for it.
                    viewModel.viewModelScope.launch(
                        block = RecordUpdateTask(viewModel, price, holdingId, null, 1)
                    )
                }
                // This runs on both branches, so the editor closes even when the price is
                // rejected.
                editing.value = null
            }
        }
    }
}
