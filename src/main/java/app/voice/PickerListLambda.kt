/*
 * Supplies the picker's list content: each call reads the current item list and hands its size, a
 * key function, a type accessor and per-row content to lazy.q.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.voice

import android.content.Context
import c1.generic.c1
import e0.*

import app.category.ListItemAccessor
import app.ledger.ui.ThrowingAction
import app.theme.AppColors
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.WidgetListPickerActivity

class PickerListLambda(
    val widgetSlot: Int,
    val context: Context,
    val itemsState: c1.g1_2<*>,
    val pickerState: c1.g1_2<*>,
    val sessionState: VaultSessionState,
    val vault: VaultStore,
    val activity: WidgetListPickerActivity,
    val viewModel: dc.v_2,
    val selectedTitle: String?,
    val config: AppColors,
) : Function1<e0.j_2, Unit> {
    override fun invoke(lazy: e0.j_2): Unit {
        // The state value must be a List or the cast throws; an empty list gives size 0 and no
        // rows.
        val value = itemsState.value as List<*>
        val keyAction = ThrowingAction(18)

        val size = value.size
        val itemKey = a1.u0_2(21, keyAction, value)
        val itemType = ListItemAccessor(11, value)

        // Every row receives all the picker fields, including both state holders.
        val rowContent = PickerRowContent(value, selectedTitle, viewModel, widgetSlot, vault, context, activity, config, pickerState, itemsState, sessionState)
        val content = m1.g_2(rowContent, true, 802480018)

        lazy.q(size, itemKey, itemType, content)
        return Unit
    }
}
