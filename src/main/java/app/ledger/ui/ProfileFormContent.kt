/*
 * Composable lambda with two modes, fixed by which public constructor is called. Mode 0 emits a
 * title, two text fields bound to nameState and pinState, a submit button and, when a secondary
 * label is given, a second button. Mode 1 emits one text button that runs a CategoryActions built
 * from the view model and five states. Both modes store their inputs in the same untyped private
 * fields and cast them back at the start of their branch, so a field's meaning depends on the
 * mode.
 */
package app.ledger.ui

import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import app.category.BooleanLabelContent
import app.category.CategoryActions
import app.category.ClearAction
import app.category.LabelText
import app.ledger.actions.MainViewModel
import app.theme.AppTheme
import app.layout.function.l8_2

/**
 * Mode 0 lays out a two-field form with a submit button and an optional second button;
 * mode 1 shows a single text button that runs an action on the view model.
 */
class ProfileFormContent private constructor(
    val mode: Int,
    val subject: Any?,
    val nameState: MutableState<String>,
    val pinState: MutableState<String>,
    val hint: Any?,
    val subtitle: Any?,
    val onChange: Any?,
    val enabled: Boolean,
) : (Composer, Int) -> Unit {

    /**
     * Mode 1: the view model goes into subject, and the three extra states go into hint, subtitle
     * and onChange.
     */
    constructor(
        viewModel: MainViewModel,
        nameState: MutableState<String>,
        pinState: MutableState<String>,
        hint: MutableState<*>,
        subtitle: MutableState<*>,
        onChange: MutableState<*>,
        enabled: Boolean,
    ) : this(1, viewModel, nameState, pinState, hint, subtitle, onChange, enabled)

    /**
     * Mode 0: the title goes into subject, the callback into onChange, the optional secondary
     * label into hint and the button label into subtitle.
     */
    constructor(
        title: String,
        onChange: (String) -> Unit,
        enabled: Boolean,
        hint: String?,
        nameState: MutableState<String>,
        pinState: MutableState<String>,
        subtitle: String,
    ) : this(0, title, nameState, pinState, hint, subtitle, onChange, enabled)

    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                val title = subject as String
                // The callback stays untyped. It is the key for the remembered submit and
                // secondary actions, and both actions wrap it.
                val callback = onChange as Function1<*, *>
                val secondaryLabel = hint as String?
                val buttonLabel = subtitle as String
                val composerImpl = composer as ComposerImpl
                if (composerImpl.T(flags and 1, (flags and 3) != 2)) {
                    val scrollState = w.n_2.q(composer)
                    val modifier = s1.n_2.a
                    val scrollModifier = w.n_2.r(modifier, scrollState, true)
                    val measurePolicy = c0.w_2.a(c0.h_2.h(8), s1.b_2.B, composer, 6)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = s1.a_2.c(composer, scrollModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)

                    // The title is drawn first, in the theme's label colour.
                    l8_2.b(
                        title, null, AppTheme.getLabelColor(composer), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24576, 0, 262122
                    )

                    val name = nameState.value
                    val nameTransformation = i3.r_2()
                    val nameKeyboard = k0.n0_2(7, 0, 123)
                    val nameModifier = c0.f2_2.d(modifier, 1.0f)
                    // The setter is created only when the slot still holds Composer.Empty, which
                    // is the first composition, and is reused afterwards. No key is checked, so it
                    // keeps the nameState it was first built with.
                    var onNameChange = composerImpl.rememberedValue()
                    if (onNameChange == Composer.Empty) {
                        onNameChange = StateSetter(1, nameState)
                        composerImpl.updateRememberedValue(onNameChange)
                    }
                    z0.c6_2.b(
                        name, onNameChange as Function1<*, *>, nameModifier, false, null, DashboardScreenKt.PasswordLabel,
                        null, null, null, null, null, false, nameTransformation, nameKeyboard, null, true, 0, 0, null, null,
                        composer, 1573296, 12779520, 8208312
                    )

                    val pin = pinState.value
                    // The confirmation field turns to error while it differs from the first field
                    val mismatch = pinState.value.length > 0 && nameState.value != pinState.value
                    val pinTransformation = i3.r_2()
                    val pinKeyboard = k0.n0_2(7, 0, 123)
                    val pinModifier = c0.f2_2.d(modifier, 1.0f)
                    // The same remember pattern as the first field: StateSetter(2, pinState) is
                    // created once and never rebuilt.
                    var onPinChange = composerImpl.rememberedValue()
                    if (onPinChange == Composer.Empty) {
                        onPinChange = StateSetter(2, pinState)
                        composerImpl.updateRememberedValue(onPinChange)
                    }
                    // mismatch is passed where the first field passes false. For example, a first
                    // field "1234" with a confirmation "12" gives true, and an empty confirmation
                    // gives false.
                    z0.c6_2.b(
                        pin, onPinChange as Function1<*, *>, pinModifier, false, null, DashboardScreenKt.ConfirmPasswordLabel,
                        null, null, null, null, null, mismatch, pinTransformation, pinKeyboard, null, true, 0, 0, null, null,
                        composer, 1573296, 12779520, 8200120
                    )

                    val buttonModifier = c0.f2_2.d(modifier, 1.0f)
                    val callbackChanged = composerImpl.changed(callback)
                    var onSubmit = composerImpl.rememberedValue()
                    // Unlike the field setters, the submit action is rebuilt whenever the callback
                    // changes, so it always wraps the caller's latest callback.
                    if (callbackChanged || onSubmit == Composer.Empty) {
                        onSubmit = SubmitAction(callback, nameState, 0)
                        composerImpl.updateRememberedValue(onSubmit)
                    }
                    val enabled = this.enabled
                    val buttonContent = m1.l_2.d(-1392095852, ButtonTextContent(buttonLabel, enabled, 0), composer)
                    // The submit button takes the enabled flag captured at construction.
                    z0.p6_2.j(onSubmit as Function0<*>, buttonModifier, enabled, null, null, null, buttonContent, composer, 805306416, 504)

                    // The second button appears only when a secondary label was given. It wraps
                    // the same callback in ClearAction(1, ...) and receives false where the submit
                    // button receives enabled.
                    if (secondaryLabel != null) {
                        composerImpl.b0(-60469566)
                        val changed = composerImpl.changed(callback)
                        var onSecondary = composerImpl.rememberedValue()
                        if (changed || onSecondary == Composer.Empty) {
                            onSecondary = ClearAction(1, callback)
                            composerImpl.updateRememberedValue(onSecondary)
                        }
                        z0.p6_2.j(
                            onSecondary as Function0<*>, c0.f2_2.d(modifier, 1.0f), false, null, null, null,
                            m1.l_2.d(-1763271697, LabelText(5, secondaryLabel), composer), composer, 805306416, 508
                        )
                    } else {
                        composerImpl.b0(-72746837)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Mode 1 casts back the fields filled by the view-model constructor; a mode-0
                // instance would fail these casts.
                val viewModel = subject as MainViewModel
                val hintState = hint as MutableState<*>
                val subtitleState = subtitle as MutableState<*>
                val changeState = onChange as MutableState<*>
                val composerImpl = composer as ComposerImpl
                if (composerImpl.T(flags and 1, (flags and 3) != 2)) {
                    // The click action is rebuilt only when the view model instance changes. The
                    // five states are not checked as keys, so a remembered action keeps the states
                    // it was first built with.
                    val changed = composerImpl.changedInstance(viewModel)
                    var onClick = composerImpl.rememberedValue()
                    if (changed || onClick == Composer.Empty) {
                        val action = CategoryActions(viewModel, nameState, pinState, hintState, subtitleState, changeState, 2)
                        composerImpl.updateRememberedValue(action)
                        onClick = action
                    }
                    // The button's text colour comes from the theme, and its content is
                    // BooleanLabelContent(3, enabled).
                    z0.p6_2.b(
                        onClick as Function0<*>, null, false, null,
                        z0.u_2.a(AppTheme.getButtonTextColor(composer), 0L, 0L, 0L, composer, 14), null, null, null,
                        m1.l_2.d(-1591321704, BooleanLabelContent(3, enabled), composer), composer, 805306368, 494
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
