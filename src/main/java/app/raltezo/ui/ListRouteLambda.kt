/*
 * Supplies a destination's body through the four-argument d of sb.h_2, chosen by variant: 0 shows
 * EditAction.Content, 1 shows MoveItemsDialog.Content, and any other value shows SummarySlot. Each
 * branch reads values through g() where its screen needs them. It then gathers callback objects
 * built from the constructor fields and passes them, with the MainViewModel, to the screen. Every
 * callback follows one pattern: the object returned by Q() is reused unless the related i or g
 * checks return true or Q() returned c1.l_2.a. In that case a new object is built and handed to
 * l0.
 */
package app.raltezo.ui

import app.category.NavigateAction
import app.layout.function.AppSettings
import app.ledger.ui.ResetAction
import app.ledger.actions.MainViewModel
import app.ledger.ui.EditAction
import app.ledger.ui.ListAction
import app.ledger.ui.MoveItemsDialog
import app.ledger.ui.StateAction
import app.ledger.ui.SummarySlot
import app.coroutine.l0_2
import eb.a0_2
import c1.*

/** Content of a navigation destination backed by two int states; [variant] selects the screen. */
class ListRouteLambda(
    val content2: MainViewModel,
    val item: dc.v_2,
    val settings: AppSettings,
    val navigator: sb.d_2,
    val listState: c1.m1_2,
    val navigatorOwner: c1.g1_2,
    val variant: Int
) : sb.h_2 {
    // Each branch repeats the argument casts, so wrongly typed arguments fail with a
    // ClassCastException before any state is read.
    override fun d(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        when (variant) {
            0 -> {
                // Variants 0 and 1 require navigatorOwner, declared as c1.g1_2, to be a c1.m1_2,
                // or this cast throws ClassCastException. The else branch passes navigatorOwner on
                // without this cast.
                val ownerState = navigatorOwner as c1.m1_2
                val scope = o as t.m_2
                val entry = o1 as c5.d_2
                val composer = o2 as c1.m_2
                o3 as Int
                val value = ownerState.g()
                val composerImpl = composer as l0_2

                val itemChanged = composerImpl.i(item)
                // Kotlin's Boolean or does not short-circuit, so g(settings) runs even when
                // i(item) already returned true. A true from either one forces a new ResetAction.
                val settingsChanged = itemChanged or composerImpl.g(settings)
                val resetRef = composerImpl.Q()
                val slot = c1.l_2.a

                val resetAction: sb.a_2
                // Example: if both checks return false and Q() returned a stored ResetAction, that
                // object is reused. If Q() instead returned c1.l_2.a, ResetAction(item, settings,
                // 11) is built and passed to l0.
                if (settingsChanged || resetRef == slot) {
                    resetAction = ResetAction(item, settings, 11)
                    composerImpl.l0(resetAction)
                } else {
                    resetAction = resetRef as sb.a_2
                }

                val navChanged = composerImpl.g(navigator)
                val navRef = composerImpl.Q()

                val navAction: sb.a_2
                if (navChanged || navRef == slot) {
                    navAction = NavigateAction(28, navigator)
                    composerImpl.l0(navAction)
                } else {
                    navAction = navRef as sb.a_2
                }

                // Both g(listState) and g(navigator) run on every call here, and this
                // ListItemCallback is built from both of those values.
                val trailingChanged = composerImpl.g(listState) or composerImpl.g(navigator)
                val trailingTarget = composerImpl.Q()

                val itemCallbackNav: sb.a_2
                if (trailingChanged || trailingTarget == slot) {
                    itemCallbackNav = ListItemCallback(navigator, listState, 5)
                    composerImpl.l0(itemCallbackNav)
                } else {
                    itemCallbackNav = trailingTarget as sb.a_2
                }

                val trailing2Changed = composerImpl.g(navigator)
                val trailing2Target = composerImpl.Q()

                val secondNavAction: sb.a_2
                if (trailing2Changed || trailing2Target == slot) {
                    secondNavAction = NavigateAction(29, navigator)
                    composerImpl.l0(secondNavAction)
                } else {
                    secondNavAction = trailing2Target as sb.a_2
                }

                val trailing3Changed = composerImpl.g(listState) or composerImpl.g(navigator)
                val trailing3Target = composerImpl.Q()

                val secondItemCallback: sb.a_2
                if (trailing3Changed || trailing3Target == slot) {
                    secondItemCallback = ListItemCallback(navigator, listState, 0)
                    composerImpl.l0(secondItemCallback)
                } else {
                    secondItemCallback = trailing3Target as sb.a_2
                }

                // This ListAction is built from ownerState, but no check on ownerState is made. It
                // is created only when Q() returns c1.l_2.a and is reused on later calls.
                val listRef = composerImpl.Q()
                val listAction: sb.a_2
                if (listRef == slot) {
                    listAction = ListAction(ownerState, 1)
                    composerImpl.l0(listAction)
                } else {
                    listAction = listRef as sb.a_2
                }

                // value was read from ownerState before any callback block, so the screen gets the
                // value as it stood at the start of this call.
                EditAction.Content(content2, resetAction, navAction, itemCallbackNav, secondNavAction, secondItemCallback, value, listAction, composer, 12582912)
            }

            1 -> {
                val ownerState = navigatorOwner as c1.m1_2
                val scope = o as t.m_2
                val entry = o1 as c5.d_2
                val composer = o2 as c1.m_2
                o3 as Int
                // Both values are read before any callback is built, so the dialog receives them
                // as they stood at the start of this call.
                val listValue = listState.g()
                val ownerValue = ownerState.g()
                val composerImpl = composer as l0_2
                val listRef = composerImpl.Q()
                val slot = c1.l_2.a

                val listAction: sb.a_2
                // As in variant 0, this ListAction is created only when Q() returns c1.l_2.a, here
                // with 4 as its last argument instead of 1.
                if (listRef == slot) {
                    listAction = ListAction(ownerState, 4)
                    composerImpl.l0(listAction)
                } else {
                    listAction = listRef as sb.a_2
                }

                val itemChanged = composerImpl.i(item)
                val settingsChanged = itemChanged or composerImpl.g(settings)
                val resetRef = composerImpl.Q()

                val resetAction: sb.a_2
                if (settingsChanged || resetRef == slot) {
                    resetAction = ResetAction(item, settings, 10)
                    composerImpl.l0(resetAction)
                } else {
                    resetAction = resetRef as sb.a_2
                }

                val navChanged = composerImpl.g(navigator)
                val navRef = composerImpl.Q()

                val navAction: sb.a_2
                if (navChanged || navRef == slot) {
                    navAction = NavigateAction(27, navigator)
                    composerImpl.l0(navAction)
                } else {
                    navAction = navRef as sb.a_2
                }

                // MoveItemsDialog gets the two values read at the top of this branch, followed by
                // listAction, resetAction and navAction in that order.
                MoveItemsDialog.Content(content2, listValue, ownerValue, listAction, resetAction, navAction, composer, 3072)
            }

            else -> {
                // This branch reads no state value itself. It builds eleven callbacks and passes
                // them to SummarySlot in the order they are built here.
                val scope = o as t.m_2
                val entry = o1 as c5.d_2
                val composer = o2 as c1.m_2
                o3 as Int
                val composerImpl = composer as l0_2

                val itemChanged = composerImpl.i(item)
                val settingsChanged = itemChanged or composerImpl.g(settings)
                val resetRef = composerImpl.Q()
                val slot = c1.l_2.a

                val resetAction: sb.a_2
                if (settingsChanged || resetRef == slot) {
                    resetAction = ResetAction(item, settings, 8)
                    composerImpl.l0(resetAction)
                } else {
                    resetAction = resetRef as sb.a_2
                }

                // Both ViewModelAction blocks call i(content2) and g(navigator), so a true from
                // either rebuilds them. They differ only in the last argument, 0 versus 1.
                val contentChanged = composerImpl.i(content2)
                val firstModelChanged = contentChanged or composerImpl.g(navigator)
                val firstModelRef = composerImpl.Q()

                val firstModelAction: sb.a_2
                if (firstModelChanged || firstModelRef == slot) {
                    firstModelAction = ViewModelAction(content2, navigator, 0)
                    composerImpl.l0(firstModelAction)
                } else {
                    firstModelAction = firstModelRef as sb.a_2
                }

                val secondModelChanged = composerImpl.i(content2) or composerImpl.g(navigator)
                val secondModelRef = composerImpl.Q()

                val secondModelAction: sb.a_2
                if (secondModelChanged || secondModelRef == slot) {
                    secondModelAction = ViewModelAction(content2, navigator, 1)
                    composerImpl.l0(secondModelAction)
                } else {
                    secondModelAction = secondModelRef as sb.a_2
                }

                // Three ListItemCallback objects follow, with last arguments 2, 3 and 4. Each
                // block runs its own g(listState) and g(navigator), so each check is called three
                // times in this stretch.
                val changed3 = composerImpl.g(listState) or composerImpl.g(navigator)
                val listItemRef = composerImpl.Q()

                val listItemNavAction: sb.a_2
                if (changed3 || listItemRef == slot) {
                    listItemNavAction = ListItemCallback(navigator, listState, 2)
                    composerImpl.l0(listItemNavAction)
                } else {
                    listItemNavAction = listItemRef as sb.a_2
                }

                val changed4 = composerImpl.g(listState) or composerImpl.g(navigator)
                val listItem2Ref = composerImpl.Q()

                val listItem2NavAction: sb.a_2
                if (changed4 || listItem2Ref == slot) {
                    listItem2NavAction = ListItemCallback(navigator, listState, 3)
                    composerImpl.l0(listItem2NavAction)
                } else {
                    listItem2NavAction = listItem2Ref as sb.a_2
                }

                val changed5 = composerImpl.g(listState) or composerImpl.g(navigator)
                val listItem3Ref = composerImpl.Q()

                val listItem3NavAction: sb.a_2
                if (changed5 || listItem3Ref == slot) {
                    listItem3NavAction = ListItemCallback(navigator, listState, 4)
                    composerImpl.l0(listItem3NavAction)
                } else {
                    listItem3NavAction = listItem3Ref as sb.a_2
                }

                val editChanged = composerImpl.g(navigator)
                val editRef = composerImpl.Q()

                val listEdit: sb.a_2
                if (editChanged || editRef == slot) {
                    listEdit = NavigateAction(21, navigator)
                    composerImpl.l0(listEdit)
                } else {
                    listEdit = editRef as sb.a_2
                }

                val stateChanged = composerImpl.g(navigator)
                val stateRef = composerImpl.Q()

                val stateAction: sb.a_2
                if (stateChanged || stateRef == slot) {
                    // StateAction receives navigatorOwner as well as navigator, but only
                    // g(navigator) is checked. It is rebuilt when that returns true or Q() returns
                    // c1.l_2.a, and not for navigatorOwner alone.
                    stateAction = StateAction(navigator, navigatorOwner, 2)
                    composerImpl.l0(stateAction)
                } else {
                    stateAction = stateRef as sb.a_2
                }

                // This and the next two blocks each build a NavigateAction from navigator alone,
                // with first arguments 22, 23 and 20.
                val paymentChanged = composerImpl.g(navigator)
                val paymentTarget = composerImpl.Q()

                val paymentAction: sb.a_2
                if (paymentChanged || paymentTarget == slot) {
                    paymentAction = NavigateAction(22, navigator)
                    composerImpl.l0(paymentAction)
                } else {
                    paymentAction = paymentTarget as sb.a_2
                }

                val reminderChanged = composerImpl.g(navigator)
                val reminderTarget = composerImpl.Q()

                val reminderNavAction: sb.a_2
                if (reminderChanged || reminderTarget == slot) {
                    reminderNavAction = NavigateAction(23, navigator)
                    composerImpl.l0(reminderNavAction)
                } else {
                    reminderNavAction = reminderTarget as sb.a_2
                }

                val transactionChanged = composerImpl.g(navigator)
                val topCategorysTarget = composerImpl.Q()

                val topCategorysNavAction: sb.a_2
                if (transactionChanged || topCategorysTarget == slot) {
                    topCategorysNavAction = NavigateAction(20, navigator)
                    composerImpl.l0(topCategorysNavAction)
                } else {
                    topCategorysNavAction = topCategorysTarget as sb.a_2
                }

                // SummarySlot receives the MainViewModel, then the eleven callbacks in creation
                // order, then the composer and a fixed 0.
                SummarySlot(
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
        // All three variants end here and return a0_2.a, whichever screen was shown.
        return a0_2.a
    }
}
