package app.raltezo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import app.category.NavigateAction
import app.ledger.actions.MainViewModel
import app.ledger.ui.EditAction
import app.ledger.ui.ResetAction
import app.ledger.ui.MoveItemsDialog
import app.ledger.ui.StateAction
import app.ledger.ui.DashboardScreen

/** Content of a navigation destination backed by two int states; [variant] selects the screen. */
class ListRouteLambda(
    val content2: MainViewModel,
    val item: CoroutineScope,
    val settings: DrawerState,
    val navigator: (String) -> Unit,
    val listState: MutableIntState,
    val navigatorOwner: MutableState<*>,
    val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Variants 0 and 1 cast navigatorOwner to MutableIntState and throw if it is another MutableState<*>; the else
     * branch passes it uncast.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        // Each block casts whatever rememberedValue() returns to () -> Any?, so the blocks within a branch must run
        // in the same order on every call.
        when (variant) {
            0 -> {
                val ownerState = navigatorOwner as MutableIntState
                val scope = o as AnimatedContentScope
                val entry = o1 as NavBackStackEntry
                val composer = o2 as Composer
                o3 as Int
                val value = ownerState.intValue
                val composerImpl = composer as Composer

                val itemChanged = composerImpl.changedInstance(item)
                // The infix or evaluates both sides, so changed(settings) runs even when changedInstance(item) is
                // true.
                val settingsChanged = itemChanged or composerImpl.changed(settings)
                val resetRef = composerImpl.rememberedValue()
                val slot = Composer.Empty

                val resetAction: () -> Any?
                // Reuses the earlier ResetAction unless item or settings changed or rememberedValue() returned
                // Composer.Empty; the last argument is 11 here, 10 and 8 in the other branches.
                if (settingsChanged || resetRef == slot) {
                    resetAction = z0.g5_2(item, settings, 11)
                    composerImpl.updateRememberedValue(resetAction)
                } else {
                    resetAction = resetRef as () -> Any?
                }

                val navChanged = composerImpl.changed(navigator)
                val navRef = composerImpl.rememberedValue()

                val navAction: () -> Any?
                if (navChanged || navRef == slot) {
                    navAction = NavigateAction(28, navigator)
                    composerImpl.updateRememberedValue(navAction)
                } else {
                    navAction = navRef as () -> Any?
                }

                // Depends on both listState and navigator, unlike the NavigateAction blocks, which
                // check navigator alone.
                val trailingChanged = composerImpl.changed(listState) or composerImpl.changed(navigator)
                val trailingTarget = composerImpl.rememberedValue()

                val itemCallbackNav: () -> Any?
                if (trailingChanged || trailingTarget == slot) {
                    // The last argument is 5 and 0 in this branch and 2, 3 and 4 in the else
                    // branch; each block keeps its own value.
                    itemCallbackNav = BudgetNavigation(navigator, listState, 5)
                    composerImpl.updateRememberedValue(itemCallbackNav)
                } else {
                    itemCallbackNav = trailingTarget as () -> Any?
                }

                val trailing2Changed = composerImpl.changed(navigator)
                val trailing2Target = composerImpl.rememberedValue()

                val secondNavAction: () -> Any?
                if (trailing2Changed || trailing2Target == slot) {
                    secondNavAction = NavigateAction(29, navigator)
                    composerImpl.updateRememberedValue(secondNavAction)
                } else {
                    secondNavAction = trailing2Target as () -> Any?
                }

                val trailing3Changed = composerImpl.changed(listState) or composerImpl.changed(navigator)
                val trailing3Target = composerImpl.rememberedValue()

                val secondItemCallback: () -> Any?
                if (trailing3Changed || trailing3Target == slot) {
                    secondItemCallback = BudgetNavigation(navigator, listState, 0)
                    composerImpl.updateRememberedValue(secondItemCallback)
                } else {
                    secondItemCallback = trailing3Target as () -> Any?
                }

                // No change check here, so ResetAction is built once and keeps the ownerState it
                // was first given.
                val listRef = composerImpl.rememberedValue()
                val listAction: () -> Any?
                if (listRef == slot) {
                    listAction = ResetAction(ownerState, 1)
                    composerImpl.updateRememberedValue(listAction)
                } else {
                    listAction = listRef as () -> Any?
                }

                // The two NavigateActions (28, 29) and the two BudgetNavigations (5, 0) alternate
                // and all share type () -> Any?, so swapping them still compiles.
                EditAction.Content(content2, resetAction, navAction, itemCallbackNav, secondNavAction, secondItemCallback, value, listAction, composer, 12582912)
            }

            1 -> {
                val ownerState = navigatorOwner as MutableIntState
                val scope = o as AnimatedContentScope
                val entry = o1 as NavBackStackEntry
                val composer = o2 as Composer
                o3 as Int
                // Both states are read here, before any action is built, and passed to the dialog
                // as read.
                val listValue = listState.intValue
                val ownerValue = ownerState.intValue
                val composerImpl = composer as Composer
                val listRef = composerImpl.rememberedValue()
                val slot = Composer.Empty

                val listAction: () -> Any?
                // Built once on the sentinel; later calls reuse it even if navigatorOwner differs.
                if (listRef == slot) {
                    listAction = ResetAction(ownerState, 4)
                    composerImpl.updateRememberedValue(listAction)
                } else {
                    listAction = listRef as () -> Any?
                }

                val itemChanged = composerImpl.changedInstance(item)
                val settingsChanged = itemChanged or composerImpl.changed(settings)
                val resetRef = composerImpl.rememberedValue()

                val resetAction: () -> Any?
                if (settingsChanged || resetRef == slot) {
                    resetAction = z0.g5_2(item, settings, 10)
                    composerImpl.updateRememberedValue(resetAction)
                } else {
                    resetAction = resetRef as () -> Any?
                }

                val navChanged = composerImpl.changed(navigator)
                val navRef = composerImpl.rememberedValue()

                val navAction: () -> Any?
                if (navChanged || navRef == slot) {
                    navAction = NavigateAction(27, navigator)
                    composerImpl.updateRememberedValue(navAction)
                } else {
                    navAction = navRef as () -> Any?
                }

                MoveItemsDialog.Content(content2, listValue, ownerValue, listAction, resetAction, navAction, composer, 3072)
            }

            else -> {
                val scope = o as AnimatedContentScope
                val entry = o1 as NavBackStackEntry
                val composer = o2 as Composer
                o3 as Int
                val composerImpl = composer as Composer

                val itemChanged = composerImpl.changedInstance(item)
                val settingsChanged = itemChanged or composerImpl.changed(settings)
                val resetRef = composerImpl.rememberedValue()
                val slot = Composer.Empty

                val resetAction: () -> Any?
                if (settingsChanged || resetRef == slot) {
                    resetAction = z0.g5_2(item, settings, 8)
                    composerImpl.updateRememberedValue(resetAction)
                } else {
                    resetAction = resetRef as () -> Any?
                }

                // Both RecordsFilter blocks check content2 as well as navigator and differ only
                // by the last argument, 0 or 1.
                val contentChanged = composerImpl.changedInstance(content2)
                val firstModelChanged = contentChanged or composerImpl.changed(navigator)
                val firstModelRef = composerImpl.rememberedValue()

                val firstModelAction: () -> Any?
                if (firstModelChanged || firstModelRef == slot) {
                    firstModelAction = RecordsFilter(content2, navigator, 0)
                    composerImpl.updateRememberedValue(firstModelAction)
                } else {
                    firstModelAction = firstModelRef as () -> Any?
                }

                // changedInstance(content2) is called again rather than reusing contentChanged, so each block
                // makes its own pair of checks.
                val secondModelChanged = composerImpl.changedInstance(content2) or composerImpl.changed(navigator)
                val secondModelRef = composerImpl.rememberedValue()

                val secondModelAction: () -> Any?
                if (secondModelChanged || secondModelRef == slot) {
                    secondModelAction = RecordsFilter(content2, navigator, 1)
                    composerImpl.updateRememberedValue(secondModelAction)
                } else {
                    secondModelAction = secondModelRef as () -> Any?
                }

                // The three BudgetNavigation blocks repeat the same pair of checks and differ only
                // by the last argument, 2, 3 or 4.
                val changed3 = composerImpl.changed(listState) or composerImpl.changed(navigator)
                val listItemRef = composerImpl.rememberedValue()

                val listItemNavAction: () -> Any?
                if (changed3 || listItemRef == slot) {
                    listItemNavAction = BudgetNavigation(navigator, listState, 2)
                    composerImpl.updateRememberedValue(listItemNavAction)
                } else {
                    listItemNavAction = listItemRef as () -> Any?
                }

                val changed4 = composerImpl.changed(listState) or composerImpl.changed(navigator)
                val listItem2Ref = composerImpl.rememberedValue()

                val listItem2NavAction: () -> Any?
                if (changed4 || listItem2Ref == slot) {
                    listItem2NavAction = BudgetNavigation(navigator, listState, 3)
                    composerImpl.updateRememberedValue(listItem2NavAction)
                } else {
                    listItem2NavAction = listItem2Ref as () -> Any?
                }

                val changed5 = composerImpl.changed(listState) or composerImpl.changed(navigator)
                val listItem3Ref = composerImpl.rememberedValue()

                val listItem3NavAction: () -> Any?
                if (changed5 || listItem3Ref == slot) {
                    listItem3NavAction = BudgetNavigation(navigator, listState, 4)
                    composerImpl.updateRememberedValue(listItem3NavAction)
                } else {
                    listItem3NavAction = listItem3Ref as () -> Any?
                }

                val editChanged = composerImpl.changed(navigator)
                val editRef = composerImpl.rememberedValue()

                val listEdit: () -> Any?
                if (editChanged || editRef == slot) {
                    listEdit = NavigateAction(21, navigator)
                    composerImpl.updateRememberedValue(listEdit)
                } else {
                    listEdit = editRef as () -> Any?
                }

                // Only navigator is checked, though StateAction also captures navigatorOwner; a
                // different navigatorOwner alone does not rebuild it.
                val stateChanged = composerImpl.changed(navigator)
                val stateRef = composerImpl.rememberedValue()

                val stateAction: () -> Any?
                if (stateChanged || stateRef == slot) {
                    stateAction = StateAction(navigator, navigatorOwner, 2)
                    composerImpl.updateRememberedValue(stateAction)
                } else {
                    stateAction = stateRef as () -> Any?
                }

                val paymentChanged = composerImpl.changed(navigator)
                val paymentTarget = composerImpl.rememberedValue()

                val paymentAction: () -> Any?
                if (paymentChanged || paymentTarget == slot) {
                    paymentAction = NavigateAction(22, navigator)
                    composerImpl.updateRememberedValue(paymentAction)
                } else {
                    paymentAction = paymentTarget as () -> Any?
                }

                val reminderChanged = composerImpl.changed(navigator)
                val reminderTarget = composerImpl.rememberedValue()

                val reminderNavAction: () -> Any?
                if (reminderChanged || reminderTarget == slot) {
                    reminderNavAction = NavigateAction(23, navigator)
                    composerImpl.updateRememberedValue(reminderNavAction)
                } else {
                    reminderNavAction = reminderTarget as () -> Any?
                }

                val transactionChanged = composerImpl.changed(navigator)
                val topCategorysTarget = composerImpl.rememberedValue()

                val topCategorysNavAction: () -> Any?
                if (transactionChanged || topCategorysTarget == slot) {
                    topCategorysNavAction = NavigateAction(20, navigator)
                    composerImpl.updateRememberedValue(topCategorysNavAction)
                } else {
                    topCategorysNavAction = topCategorysTarget as () -> Any?
                }

                // All twelve actions are () -> Any?, so the compiler cannot catch a swapped position;
                // keep resetAction, the two view-model actions, the three list callbacks, then
                // NavigateAction 21, stateAction, NavigateAction 22, 23 and 20.
                DashboardScreen(
                    content2,
                    resetAction,
                    firstModelAction,
                    secondModelAction,
                    listItemNavAction,
                    listItem2NavAction,
                    listItem3NavAction,
                    listEdit,
                    stateAction,
                    paymentAction,
                    reminderNavAction,
                    topCategorysNavAction,
                    composer,
                    0
                )
            }
        }
        return Unit
    }
}
