/*
 * Runs one action chosen by the ordinal of action.type: three ordinals call the supplied
 * callbacks, and one selects the reminder whose id matches the item's target.
 */
package app.ledger.ui

import c1.generic.c1
import app.finance.DueItem
import app.ledger.model.ReminderEntity

class OptionDispatcher(
    val action: DueItem,
    val onOptionOne: () -> Any?,
    val onOptionTwo: () -> Any?,
    val onOptionThree: () -> Any?,
    val itemsState: c1.z2_2<List<ReminderEntity>>,
    val selectedItemState: c1.g1_2<ReminderEntity?>
) : () -> Any? {

    override fun invoke(): Any? {
        // The mapping depends on the enum's declaration order, so reordering its constants
        // reroutes options. Ordinals above 3 throw b6.c_2.
        when (action.type.ordinal) {
            0 -> onOptionOne()
            // select the reminder this item points to, or clear the selection
            1 -> selectedItemState.value = itemsState.value.firstOrNull { it.id == action.targetId }
            2 -> onOptionTwo()
            3 -> onOptionThree()
            else -> throw b6.c_2()
        }
        return Unit
    }
}
