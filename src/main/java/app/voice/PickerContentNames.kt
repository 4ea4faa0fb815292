@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.voice

import android.content.Context
import c1.generic.c1
import app.theme.AppColors
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.WidgetListPickerActivity

/** PickerContentLambda's kind 2 as its callers build it, where the selected list may be unset (null). */
fun PickerContentLambda(
    widgetSlot: Int,
    context: Context,
    listState: c1.g1_2<*>,
    pickerState: c1.g1_2<*>,
    sessionState: VaultSessionState,
    vault: VaultStore,
    activity: WidgetListPickerActivity,
    viewModel: dc.v_2,
    selectedTitle: String?,
    config: AppColors,
): PickerContentLambda = PickerContentLambda(
    selectedTitle, 2, activity, config, viewModel, widgetSlot, vault, context, sessionState, listState, pickerState,
)

/** PickerContentLambda's kinds 0 and 1 as their callers build them, where the selected list may be unset (null). */
fun PickerContentLambda(
    activity: WidgetListPickerActivity,
    config: AppColors,
    viewModel: dc.v_2,
    widgetSlot: Int,
    vault: VaultStore,
    context: Context,
    sessionState: VaultSessionState,
    listState: c1.g1_2<*>,
    selectedTitle: String?,
    pickerState: c1.g1_2<*>,
    kind: Int,
): PickerContentLambda = PickerContentLambda(
    selectedTitle, kind, activity, config, viewModel, widgetSlot, vault, context, sessionState, listState, pickerState,
)
