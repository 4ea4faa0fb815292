/*
 * Runs one of many small UI actions chosen by an integer case, each casting two captured values to
 * the types that case needs. Callers build an instance with a case number and its two values, or
 * use a secondary constructor that fixes the case, and then call it with no arguments. Most cases
 * forward to callbacks, view models or mutable states. A few build and return a value, such as a
 * state holder or screen content. Case numbers not listed fall back to calling the captured value
 * as a one-argument function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import android.content.Intent
import app.activity.ChangeSource
import app.activity.Subscriber
import app.background.Dispatcher
import app.category.PendingDelete
import app.coroutine.AtomicCounter
import app.coroutine.BooleanState
import app.coroutine.Callback
import app.coroutine.ComposeStates
import app.coroutine.MutableState
import app.coroutine.SlotVisitor
import app.coroutine.ValueHolder
import app.finance.Essentiality
import app.language.AppLanguage
import app.layout.ColumnScope
import app.ledger.DateRangeSequence
import app.ledger.ObjectSet
import app.ledger.values
import app.ledger.Query
import app.ledger.Repository
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.CategoryRuleEntity
import app.ledger.model.DebtEntity
import app.ledger.model.GoalEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.TransactionEntity
import app.text.TextRanges
import app.ui.lambda.CertUtil
import app.ui.lambda.Launcher
import app.ui2.CategoryAmountPair
import app.ui2.ChipOption
import app.ui2.CollectionSizing
import app.ui2.Defaults
import app.ui2.FormState
import app.ui2.Store
import app.ui2.ViewModelScopes
import app.view.ViewHolder
import app.work.Filter
import app.work.ScreenContent
import app.work.ScreenModel
import app.work.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The captured and argument values must match the types the chosen case casts them to. A mismatch
 * fails with ClassCastException when the action is invoked, not when it is constructed.
 */
class ActionLambda2(
    val caseIndex: Int,
    val captured: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Fixes the case to 4, which removes subscriber from source's listener list. The Boolean is
     * not stored.
     */
    constructor(source: ChangeSource, subscriber: Subscriber, unused: Boolean) : this(
        4,
        source,
        subscriber
    )

    /**
     * Fixes the case to 25, which opens notification settings and increments counter. The scope is
     * not stored.
     */
    constructor(context: Context, scope: ColumnScope, counter: MutableState<*>) : this(
        25,
        context,
        counter
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Most cases return Unit. Case 0 returns true, case 1 returns the verification result, and
        // cases 6, 7, 15 and 16 return the object they build.
        return when (caseIndex) {
            0 -> {
                val scope = captured as CoroutineScope
                val store = argument as Store
                // The launch is not awaited, so true is returned before the matcher has run.
                scope.launch(block = CategoryMatcher(store, null, 0))
                true
            }

            1 -> {
                val certUtil = captured as CertUtil
                certUtil.verify(argument as CharSequence)
            }

            2 -> {
                val holder = captured as ViewHolder
                val callback = argument as Callback
                // The callback fires only while the holder's counter reads exactly zero. Any other
                // count makes this case a no-op.
                if ((holder.counter as AtomicCounter).get() == 0) {
                    callback.invoke()
                }
                Unit
            }

            3 -> {
                val set = captured as ObjectSet
                val visitor = argument as SlotVisitor
                val values = set.values
                val metadata = set.metadata
                var index = 0
                // lastIndex is two below the metadata length, so a metadata array shorter than 2
                // makes it negative and nothing is visited.
                val lastIndex = metadata.size - 2
                // Visits every occupied slot, one metadata group of 8 slots at a time.
                if (lastIndex >= 0) {
                    while (true) {
                        var slot = metadata[index]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for every group before lastIndex and 7 for the group
                            // at lastIndex. With lastIndex 1, index 0 gives (0-1).inv() = 0, so 8.
                            // Index 1 gives (0).inv() = -1, whose sign bit shifted down is 1, so
                            // 7.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            var slotIndex = 0
                            while (slotIndex < slotCount) {
                                // A slot is visited only when its low byte is below 128. Values
                                // are addressed as group times 8 plus slot, so group 2, slot 3
                                // reads values[19].
                                if ((slot and 255L) < 128) {
                                    visitor.visit(
                                        values[(index shl 3) + slotIndex]
                                    )
                                }
                                // Shifting by 8 brings the next slot's byte into the low position.
                                slot = slot shr 8
                                slotIndex++
                            }
                            // Only the group at lastIndex is short, so a short group ends the
                            // scan.
                            if (slotCount != 8) break
                        }
                        if (index == lastIndex) break
                        index++
                    }
                }
                Unit
            }

            4 -> {
                val source = captured as ChangeSource
                val subscriber = argument as Subscriber
                // Reading the current list and assigning the new one both happen under
                // source.lock, so no other block holding that lock can run between them.
                synchronized(source.lock) {
                    val stateValue = source.state
                    val oldListeners = stateValue.value as Iterable<*>
                    // Keeps every entry except the given subscriber.
                    val newListeners = ArrayList<Any?>()
                    var removed = false
                    for (element in oldListeners) {
                        // Only the first match of the subscriber is dropped. If the subscriber
                        // is absent, the whole list is copied.
                        if (!removed && element == subscriber) {
                            removed = true
                            continue
                        }
                        newListeners.add(element)
                    }
                    // A fresh list is assigned rather than editing the old one, so the old list
                    // object stays as it was.
                    stateValue.value = newListeners
                }
                Unit
            }

            5 -> {
                val dispatcher = captured as Dispatcher
                // Unlike case 4, no lock or list copy happens here; removal is left to the
                // dispatcher.
                dispatcher.remove(argument as Subscriber, false)
                Unit
            }

            6 -> {
                val holder = captured as ValueHolder
                val model = argument as ScreenModel
                // The holder's value is read once and used both for the filter and for the
                // returned content, so both see the same state.
                val stateValue = holder.value as ScreenState
                // Only the flow's current value is passed, taken at the moment this case runs.
                val flow = Filter(
                    model
                        .source
                        .flow
                        .value as DateRangeSequence,
                    stateValue,
                )
                ScreenContent(model, stateValue, flow)
            }

            7 -> {
                val repository = captured as Repository
                val query = argument as Query
                Launcher(
                    repository,
                    Defaults.INSTANCE,
                    query,
                )
            }

            8 -> {
                val newValue = captured as FormState
                val state = argument as MutableState<Any?>
                val pair = state.value as FormState
                // The state is replaced only when the selection range or the composition differs.
                // A new FormState equal in both leaves the stored value, including its other
                // fields, as it was.
                if (!TextRanges.areEqual(newValue.selection, pair.selection) || newValue.composition != pair.composition) {
                    state.value = newValue
                }
                Unit
            }

            9 -> {
                val callback = captured as (Any?) -> Any?
                callback.invoke(argument as CategoryEntity)
                Unit
            }

            10 -> {
                val callback = captured as (Any?) -> Any?
                callback.invoke((argument as Essentiality).key)
                Unit
            }

            11 -> {
                val first = captured as () -> Any?
                val second = argument as () -> Any?
                first.invoke()
                second.invoke()
                Unit
            }

            12 -> {
                // A null type falls back to "EXPENSE", and the callback's first argument is always
                // null here.
                val type = captured as String?
                val callback = argument as (Any?, Any?) -> Any?
                callback.invoke(
                    null,
                    type ?: "EXPENSE"
                )
                Unit
            }

            13 -> {
                val action = captured as () -> Any?
                val pendingDelete = argument as PendingDelete
                // The captured action runs before the pending delete's own action. If it throws,
                // the delete action does not run.
                action.invoke()
                pendingDelete.action.invoke()
                Unit
            }

            14 -> {
                val callback = captured as (Any?) -> Any?
                callback.invoke(argument as TransactionEntity)
                Unit
            }

            15 -> {
                val debt = captured as DebtEntity
                val accounts = argument as ArrayList<AccountEntity>
                val currentPreferredAccount = debt.accountId
                // The debt's account is kept only if some account in the list has that id.
                var preferredAccount = currentPreferredAccount?.takeIf { preferred ->
                    accounts.any { account ->
                        account.id == preferred
                    }
                }
                // Otherwise the first account's id is used, and an empty list gives null. For
                // example, accountId 7 with accounts [3, 5] selects 3, while [3, 7] keeps 7.
                val currentSelectedAccount = preferredAccount ?: accounts
                    .firstOrNull()?.id
                ComposeStates.stateOf(currentSelectedAccount)
            }

            16 -> {
                val account = captured as AccountEntity?
                val fallbackCurrency = argument as String?
                val accountCurrency = account?.currency
                // Prefers the account's own currency, then the fallback. The state holds null when
                // both are null, including when account itself is null.
                ComposeStates.stateOf(accountCurrency ?: fallbackCurrency)
            }

            17 -> {
                val action = captured as () -> Any?
                val isDirty = (argument as BooleanState).value as Boolean
                // The action runs only while the state reads false; a true value skips it.
                if (!isDirty) {
                    action.invoke()
                }
                Unit
            }

            18 -> {
                val callback = captured as (Any?) -> Any?
                callback.invoke(argument as String)
                Unit
            }

            19 -> {
                val callback = captured as (Any?) -> Any?
                callback.invoke((argument as GoalEntity).id)
                Unit
            }

            20 -> {
                val callback = captured as (Any?) -> Any?
                callback.invoke((argument as ReminderEntity).id)
                Unit
            }

            21 -> {
                val callback = captured as (Any?) -> Any?
                callback.invoke((argument as DebtEntity).id)
                Unit
            }

            22 -> {
                val viewModel = captured as MainViewModel
                val txId = (argument as TransactionEntity).id
                // The transaction id and its name are handed to checkedScope before launching. The
                // suspend lambda gets the view model, the id and the selector 0xb, and it is not
                // awaited.
                ViewModelScopes.checkedScope(viewModel, txId, "txId", viewModel).launch(
                    block = ActionSuspendLambda(
                        viewModel,
                        txId,
                        null,
                        0xb
                    )
                )
                Unit
            }

            23 -> {
                val pairs = captured as ArrayList<*>
                val state = argument as MutableState<Any?>
                // Capacity comes from CollectionSizing.sizeOrDefault for the captured list, with
                // 0xa as the second argument.
                val listOfCategoryAmountPair = ArrayList<CategoryAmountPair>(
                    CollectionSizing.sizeOrDefault(pairs, 0xa)
                )
                val collection = pairs
                run {
                    // Each element must be a ChipOption whose first item is a transaction and
                    // whose second is a category. An element of another shape throws, and the
                    // state is left unchanged because it is written only after the loop.
                    for (element in collection) {
                        val rawPair = element as ChipOption
                        val txId = (rawPair.first as TransactionEntity).id
                        val rawId = (rawPair.second as CategoryEntity).id
                        val categoryAmountPair = CategoryAmountPair(txId, rawId)
                        listOfCategoryAmountPair.add(categoryAmountPair)
                    }
                }
                // The whole list is assigned in one write, in the same order as the input.
                state.value = listOfCategoryAmountPair
                Unit
            }

            24 -> {
                val viewModel = captured as MainViewModel
                val holdingId = (argument as HoldingEntity).id
                // Follows the same pattern as the transaction case, but is keyed by holdingId and
                // launches SliderStateUpdater with selector 0xc.
                ViewModelScopes.checkedScope(viewModel, holdingId, "holdingId", viewModel).launch(
                    block = SliderStateUpdater(
                        viewModel,
                        holdingId,
                        null,
                        0xc
                    )
                )
                Unit
            }

            25 -> {
                val context = captured as Context
                val counter = argument as MutableState<Any?>
                // Uses the standard Android action and extra for an app's notification settings,
                // naming this app's package.
                val intent = Intent(
                    "android.settings.APP_NOTIFICATION_SETTINGS"
                ).putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    context.packageName
                )
                // Any exception from starting the activity is caught and dropped, so the counter
                // below is still incremented.
                runCatching {
                    context.startActivity(intent)
                }
                // The counter goes up by one on every call, whether or not settings opened; for
                // example, 2 becomes 3.
                counter.value = (counter.value as Number).toInt() + 1
                Unit
            }

            26 -> {
                val callback = captured as (Any?) -> Any?
                callback.invoke((argument as AppLanguage).tag)
                Unit
            }

            27 -> {
                val viewModel = captured as MainViewModel
                viewModel.setFilter(argument as String)
                Unit
            }

            28 -> {
                val viewModel = captured as MainViewModel
                val ruleId = (argument as CategoryRuleEntity).id
                // Follows the same pattern keyed by ruleId, launching ActionSuspendLambda with
                // selector 6.
                ViewModelScopes.checkedScope(viewModel, ruleId, "ruleId", viewModel).launch(
                    block = ActionSuspendLambda(
                        viewModel,
                        ruleId,
                        null,
                        6
                    )
                )
                Unit
            }

            else -> {
                // Any case number not listed above, including negatives, treats captured as a
                // one-argument function and passes argument to it without a cast.
                val callback = captured as (Any?) -> Any?
                callback.invoke(argument)
                Unit
            }
        }
    }

}
