/*
 * Packages a save action as a no-argument lambda whose behaviour is fixed by the constructor that
 * built it. The first constructor (tag 0) rewrites an existing TransactionEntity through a
 * TransactionWriter. The second (tag 1) validates form input and launches an
 * AddScheduledEntryAction on the MainViewModel's scope. Both read the shared MutableState holders
 * only when invoked, so the lambda sees the latest form input rather than the values present at
 * construction.
 */
package app.category

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ledger.ui.messages
import app.callback.TransactionWriter
import app.callback.write
import app.finance.AnalyticsCalculator
import app.ledger.actions.AddScheduledEntryAction
import app.ledger.actions.MainViewModel
import app.ledger.model.TransactionEntity
import app.util.HashCombiner
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * tag, data and payload form a hand-rolled union. With tag 0, data is a TransactionEntity and
 * payload is a TransactionWriter. With tag 1, data is a MainViewModel and payload is a String. The
 * casts in invoke rely on this pairing. The states are typed with a star because each branch reads
 * some of them as different types.
 */
internal class SaveActionLambda private constructor(
    private val tag: Int,
    private val data: Any,
    private val payload: Any,
    private val amount: Long,
    private val dateOption: MutableState<*>,
    private val currency: MutableState<*>,
    private val dateText: MutableState<*>,
    private val title: MutableState<*>,
    private val note: MutableState<*>,
    private val category: MutableState<*>,
    private val txType: MutableState<*>,
    private val autoRenew: MutableState<*>,
    private val dueDate: MutableState<*>
) : () -> Unit {
    constructor(
        entity: TransactionEntity,
        writer: TransactionWriter,
        amount: Long,
        dateOption: MutableState<*>,
        currency: MutableState<*>,
        dateText: MutableState<*>,
        title: MutableState<*>,
        note: MutableState<*>,
        category: MutableState<*>,
        txType: MutableState<*>,
        autoRenew: MutableState<*>,
        dueDate: MutableState<*>,
    ) : this(
        tag = 0,
        data = entity,
        payload = writer,
        amount = amount,
        dateOption = dateOption,
        currency = currency,
        dateText = dateText,
        title = title,
        note = note,
        category = category,
        txType = txType,
        autoRenew = autoRenew,
        dueDate = dueDate
    )

    constructor(
        amount: Long,
        dateOption: MutableState<*>,
        currency: MutableState<*>,
        dateText: MutableState<*>,
        title: MutableState<*>,
        note: MutableState<*>,
        category: MutableState<*>,
        txType: MutableState<*>,
        autoRenew: MutableState<*>,
        dueDate: MutableState<*>,
        viewModel: MainViewModel,
        payload: String,
    ) : this(
        tag = 1,
        data = viewModel,
        payload = payload,
        amount = amount,
        dateOption = dateOption,
        currency = currency,
        dateText = dateText,
        title = title,
        note = note,
        category = category,
        txType = txType,
        autoRenew = autoRenew,
        dueDate = dueDate
    )

    /**
     * Any tag other than 0 takes the second branch, but only the two public constructors set tag,
     * to 0 or 1.
     */
    override fun invoke() {
        when (tag) {
            0 -> {
                val entity                 = data as TransactionEntity
                val writer                 = payload as TransactionWriter

                val previousCategory       = entity.categoryId
                var carry = entity.categoryIdsCsv

                // In this branch, dateOption holds the selected category id and currency holds the
                // transaction type, which is compared with the entity's stored txType.
                val selectedCategory = dateOption.value as String?
                val currencyUnchanged = (currency.value as String?) == entity.txType
                // The stored list is only kept when type and category are unchanged and it has content
                val keepMulti       = currencyUnchanged &&
                        selectedCategory != null &&
                        selectedCategory == previousCategory &&
                        !carry.isBlank()

                // Example: with the same type, previous category "c1", selection "c1" and stored
                // list "c1,c2", the list "c1,c2" is kept. Selecting "c3" replaces the list with
                // "c3", and a null selection writes an empty string.
                if (!keepMulti) {
                    carry = selectedCategory ?: ""
                }

                // Each non-null cast requires its state to hold a value of that type; otherwise
                // invoke throws before anything is written. dueDate accepts any Number and is
                // widened to Long.
                writer.write(
                    currency.value as String,
                    amount,
                    dateText.value as String,
                    title.value as String,
                    dateOption.value as String?,
                    carry,
                    note.value as String,
                    category.value as String,
                    txType.value as String,
                    autoRenew.value as String,
                    (dueDate.value as Number).toLong()
                )
            }

            else -> {
                val viewModel                  = data as MainViewModel
                val currencyInput         = payload              as String
                // The current time is read once and is the base for every option below.
                var resolvedDueMillis     = System.currentTimeMillis()
                val dateOptionValue        = dateOption.value as String

                // Example: PLUS_7D adds 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. CUSTOM reads a
                // Long from currency and falls back to now when it is null. Any other option is
                // resolved by nextDueDate from the same dateText value that later supplies the
                // cadence.
                resolvedDueMillis = when (dateOptionValue) {
                    "TODAY"    -> resolvedDueMillis
                    "PLUS_7D"  -> resolvedDueMillis + 7L * 24L * 60L * 60L * 1000L
                    "CUSTOM"   -> (currency.value as Long?) ?: resolvedDueMillis
                    else -> AnalyticsCalculator.nextDueDate(0, resolvedDueMillis, dateText.value as String)
                }

                val titleValue             = title.value   as String
                val noteValue              = note.value    as String?
                val categoryValue          = category.value as String?
                val dateTextValue          = dateText.value as String
                val txTypeValue            = txType.value   as String
                val dueDateMillis          = resolvedDueMillis
                val autoRenewValue         = autoRenew.value as Boolean

                // Title and currency are normalised before validation. So "  usd " becomes "USD"
                // and passes the three-character check, while "US" fails. An amount of zero or
                // below also fails.
                val trimmedTitle = titleValue.trim()
                val currencyCode = currencyInput.trim().uppercase(Locale.ROOT)
                if (!trimmedTitle.isBlank() && amount > 0L && currencyCode.length == 3) {
                    // Only WEEKLY and YEARLY are kept, matched case-insensitively after trimming.
                    // Anything else, including blank or "daily", becomes MONTHLY.
                    val cadenceInput = dateTextValue.trim().uppercase(Locale.ROOT)
                    val cadence = when (cadenceInput) {
                        "WEEKLY" -> "WEEKLY"
                        "YEARLY" -> "YEARLY"
                        else -> "MONTHLY"
                    }
                    // Only a value equal to INCOME, ignoring case and surrounding spaces, yields
                    // INCOME. Every other value is saved as EXPENSE.
                    val entryType = if (txTypeValue.trim().equals("INCOME", ignoreCase = true)) "INCOME" else "EXPENSE"
                    // The entry is saved in viewModelScope, so invoke returns before the save
                    // finishes, and the launched work is cancelled if the view model is cleared.
                    viewModel.viewModelScope.launch(
                        block = AddScheduledEntryAction(
                            dueDateMillis,
                            cadence,
                            noteValue,
                            viewModel,
                            autoRenewValue,
                            amount,
                            trimmedTitle,
                            categoryValue,
                            currencyCode,
                            entryType,
                            null
                        )
                    )
                } else {
                    // Invalid input saves nothing. Instead, this message is passed with the view
                    // model's messages holder to emitMessage.
                    HashCombiner.emitMessage(
                        "Enter valid planned payment title & amount",
                        arrayOf(),
                        viewModel.messages,
                        null
                    )
                }

                // In this branch, dueDate serves as a Boolean state and is set to false after
                // either outcome, valid or invalid. The first branch instead reads it as a Number.
                @Suppress("UNCHECKED_CAST")
                (dueDate as MutableState<Boolean>).value = false
            }
        }
    }
}
