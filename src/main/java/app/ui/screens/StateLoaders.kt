/*
 * Small helpers that load values into Compose `MutableState` holders for shopping lists, accounts,
 * search, widget lists and reminders.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.data.ItemStore
import app.form.FormState
import app.layout.function.FieldText
import app.layout.function.Navigator
import app.layout.function.PlanCard
import app.ledger.model.ShoppingListEntity
import app.progress.ProgressState
import app.reminder.ReminderKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * A null list means a new list is being created, with the default title and no id.
 */
suspend fun loadShoppingListDetail(
  list: ShoppingListEntity?,
  editingListId: MutableState<String?>,
  editingListName: MutableState<String?>,
  isCreatingList: MutableState<Boolean>,
) {
  // Setting all three fields on both branches makes sure no id or name from a previously edited
  // list remains.
  if (list != null) {
    editingListId.value = list.id
    editingListName.value = list.title
    isCreatingList.value = false
  } else {
    editingListId.value = null
    editingListName.value = "Shopping List"
    isCreatingList.value = true
  }
}

/**
 * `UNDISPATCHED` runs each `observe` on the current thread until its first suspension before
 * `launch` returns. Both subscriptions therefore start in order, and this function does not wait
 * for them.
 */
suspend fun loadAccounts(
  scope: CoroutineScope,
  db: ItemStore,
  debtState: DebtModelState,
  debtModel: ProgressState,
) {
  // Both collectors start running immediately in the caller's scope.
  scope.launch(start = CoroutineStart.UNDISPATCHED) { debtState.observe(db) }
  scope.launch(start = CoroutineStart.UNDISPATCHED) { debtModel.observe(db) }
}

suspend fun searchShoppingList(
  searchQuery: String?,
  triggerSearch: () -> Unit,
  localListCache: MutableState<List<ShoppingListEntity>>,
  prefilledListId: MutableState<String?>,
) {
  // A null or blank query does nothing, not even `triggerSearch`.
  if (!searchQuery.isNullOrBlank()) {
    // Prefill only when the query is the id of a known list.
    if (localListCache.value.any { it.id == searchQuery }) {
      prefilledListId.value = searchQuery
    }
    triggerSearch()
  }
}

suspend fun pickWidgetLists(
  cachedLists: List<ShoppingListEntity>,
  selectedLists: List<ShoppingListEntity>,
  cachedListData: MutableState<List<ShoppingListEntity>>,
  selectedListData: MutableState<List<ShoppingListEntity>>,
) {
  // Both states are replaced as a whole with the passed lists, not merged.
  cachedListData.value = cachedLists
  selectedListData.value = selectedLists
}

suspend fun applyReminder(
  reminder: ReminderKind,
  plan: PlanCard,
  payoffOutAccount: MutableState<FormState>,
  debtOutAccount: MutableState<FormState>,
) {
  // The first run only marks the reminder; later runs refill both fields from the plan.
  if (reminder.value == true) {
    // The payoff field takes its text from `Navigator.textFor(plan)`, and the debt field takes its
    // text from `plan.detail.text()`.
    payoffOutAccount.value = FormState(6, 0L, FieldText.build(Navigator.textFor(plan), null, 14))
    debtOutAccount.value = FormState(6, 0L, FieldText.build(plan.detail.text(), null, 14))
  }
  // Set after the check, so the call that first marks the reminder does not refill the fields.
  reminder.value = true
}
