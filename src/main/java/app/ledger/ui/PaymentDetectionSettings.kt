/*
 * Builds the payment-detection settings at two levels with one class. Variant 0 draws a settings
 * group with a localized title and description, and its content is a new instance with variant 1.
 * Variant 1 draws the rows. They begin with a notification-access row whose status is On, Paused
 * or Off, depending on the access flag and the session's payAndTrackEnabled flag. While access is
 * granted, a divider and a switch for that flag follow. Click and toggle handlers are kept by the
 * composer and rebuilt only when the inputs it compares against change.
 */
package app.ledger.ui

import c1.*
import android.content.Context
import app.coroutine.g1_2
import app.coroutine.l0_2
import com.raltezo.app.security.VaultSessionState
import app.language.Localizer
import app.category.SharedComponents

class PaymentDetectionSettings(
    val available: Boolean,
    val context: Context,
    val sourceState: app.ledger.actions.AppViewModel,
    val accessState: g1_2<*>,
    val sessionState: g1_2<*>,
    val resultState: g1_2<*>,
    // 0 builds the settings group, anything else its rows
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        composer as l0_2
        changed as Int
        when (variant) {
            0 -> {
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The nested instance carries the same states with variant 1, so the group's
                    // content is the rows built in the else branch.
                    SharedComponents.SettingsGroup(
                        Localizer.localize("Payment detection"),
                        null,
                        Localizer.localize("Alerts from payment and bank apps are read on this phone, wait for your review, and are never uploaded."),
                        m1.l_2.d(1579657549, PaymentDetectionSettings(available, context, sourceState, accessState, sessionState, resultState, 1), composer),
                        composer,
                        3072,
                        2,
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                    return Unit
                }
                val builder = f8.f.V()
                val title = Localizer.localize("Notification access")
                // An unavailable feature shows a localized detail line and passes available =
                // false to the row, while an available one shows no detail.
                val detail = if (available) {
                    null
                } else {
                    Localizer.localize("Not available in this version")
                }
                // accessState must hold a Boolean and sessionState a VaultSessionState, or these
                // casts throw.
                val accessGranted = accessState.value as Boolean
                val accessEnabled = accessGranted && (sessionState.value as VaultSessionState).payAndTrackEnabled
                // For example, granted access with payAndTrackEnabled false reads Paused, and no
                // access reads Off whatever the session flag is.
                val value = if (accessEnabled) {
                    Localizer.localize("On")
                } else if (accessGranted) {
                    Localizer.localize("Paused")
                } else {
                    Localizer.localize("Off")
                }
                // The click handler is remembered and rebuilt only when its inputs change
                val contextChanged = composer.i(context)
                // or does not short-circuit, so both i() comparisons run on every pass even when
                // the context alone already differs.
                val inputsChanged = contextChanged or composer.i(sourceState)
                var onClick = composer.Q()
                // A stored value identical to c1.l_2.a means nothing has been kept yet, so the
                // handler is built and stored with l0.
                if (inputsChanged || onClick === c1.l_2.a) {
                    onClick = app.category.NotificationAccessAction(accessState, context, sourceState, resultState)
                    composer.l0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                SharedComponents.SettingsRow(
                    builder,
                    title,
                    onClick as () -> Unit,
                    detail,
                    value,
                    available,
                    false,
                    composer,
                    0,
                    64,
                )
                // Both branches call b0 with distinct keys and end with q(false), so the calls
                // stay paired whichever branch runs.
                if (accessGranted) {
                    composer.b0(-377908871)
                    SharedComponents.SettingsDivider(composer, 0)
                    val switchIcon = l6.x_2.v()
                    val switchTitle = Localizer.localize("Detect payments")
                    // Because access is granted here, this flag is true exactly when the row above
                    // shows On.
                    val payAndTrackEnabled = (sessionState.value as VaultSessionState).payAndTrackEnabled
                    val viewModelChanged = composer.i(sourceState)
                    var onCheckedChange = composer.Q()
                    if (viewModelChanged || onCheckedChange === c1.l_2.a) {
                        // The toggle handler depends only on the view model, so it is rebuilt only
                        // when that comparison reports a change or nothing is stored yet.
                        onCheckedChange = app.ledger.actions.ViewModelAction(sourceState, 13)
                        composer.l0(onCheckedChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SharedComponents.SettingsSwitch(
                        switchIcon,
                        switchTitle,
                        payAndTrackEnabled,
                        onCheckedChange as (Boolean) -> Unit,
                        null,
                        composer,
                        0,
                        16,
                    )
                    composer.q(false)
                    return Unit
                }

                // With access off, this branch adds no rows but still makes the b0 and q(false)
                // pair of calls, under a different key.
                composer.b0(-393581355)

                composer.q(false)
                return Unit
            }
        }
    }
}
