/*
 * Chooses by mode between a settings row that starts an update check and a form that creates a
 * shopping list. Both public constructors spread five arguments over the same generic fields, and
 * each branch casts those fields back to the types its constructor passed. A field holding another
 * type throws ClassCastException at the cast. The row takes its title, subtitle and enabled flag
 * from a checking flag and the last check time. The form is a spaced column with a heading, a name
 * field, a category selector and a create button that depends on the name.
 */
package app.ledger.ui

import c1.generic.c1
import sb.generic.sb
import c1.*
import com.raltezo.app.security.VaultSessionState
import components.Widgets
import locale.Localizer
import app.theme.AppTheme
import viewmodel.AppViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import app.layout.function.l8_2

// Mode 0 renders the update-check row, mode 1 the new shopping list sheet.
class ComposeDialogContentLambda private constructor(
    val mode: Int,
    val primaryArg: Any,
    val secondaryArg: Any,
    val tertiaryArg: Any,
    val toggleState: c1.z2_2<*>,
    val valueState: c1.g1_2<*>
) : sb.g_2<Any?, Any?, Any?, Any?> {

    /**
     * checkingState goes to toggleState and is read as a Boolean. sessionState goes to valueState
     * and must hold a VaultSessionState.
     */
    constructor(
        versionText: String,
        dateFormat: SimpleDateFormat,
        viewModel: AppViewModel,
        checkingState: c1.z2_2<*>,
        sessionState: c1.g1_2<*>
    ) : this(0, versionText, dateFormat, viewModel, checkingState, sessionState)

    /**
     * The argument order differs from the parameter order. nameState becomes tertiaryArg,
     * expandedState becomes toggleState and is cast back to c1.g1_2, and selectedCategoryState
     * becomes valueState, read as a nullable String.
     */
    constructor(
        categories: List<*>,
        onCreate: sb.f<*, *, *>,
        selectedCategoryState: c1.g1_2<*>,
        nameState: c1.g1_2<*>,
        expandedState: c1.g1_2<*>
    ) : this(1, categories, onCreate, nameState, expandedState, selectedCategoryState)

    /**
     * Any mode other than 0 runs the form branch. p3 must be an Int, not just a Number, because of
     * the direct casts. p1 is never read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = eb.a0_2.a
        val empty = c1.l_2.a
        when (mode) {
            0 -> {
                val versionText = primaryArg as String
                val format: DateFormat = secondaryArg as SimpleDateFormat
                val viewModel = tertiaryArg as AppViewModel
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val icon = cd.l_2.A()
                    // While toggleState is true, the title reads "Checking…" and enabled is false.
                    // When toggleState is false, both flip.
                    val title = if (toggleState.value as Boolean) Localizer.localize("Checking\u2026")
                    else Localizer.localize("Check for updates")
                    // A lastUpdateCheckEpochMs of 0 or less leaves only versionText. A positive
                    // value becomes a Date, is formatted with the captured format, and fills the
                    // second placeholder after versionText.
                    val subtitle = if ((valueState.value as VaultSessionState).lastUpdateCheckEpochMs > 0L)
                        Localizer.localize(
                            "%s \u2022 checked %s", versionText,
                            format.format(Date((valueState.value as VaultSessionState).lastUpdateCheckEpochMs))
                        )
                    else versionText
                    val enabled = !(toggleState.value as Boolean)
                    // ViewModelActionLambda(viewModel, 13) is rebuilt only when i(viewModel)
                    // returns true or Q() returns c1.l_2.a, and is then passed to l0.
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onClick = composerImpl.Q()
                    if (viewModelChanged || onClick === empty) {
                        onClick = ViewModelActionLambda(viewModel, 13)
                        composerImpl.l0(onClick)
                    }
                    Widgets.SettingsItem(
                        icon, title, onClick as sb.a_2<eb.a0_2>, subtitle, null, enabled, false, composer, 0, 80
                    )
                } else {
                    composerImpl.W()
                }
                return unit
            }
            else -> {
                val categories = primaryArg as List<*>
                val onCreate = secondaryArg as sb.f<*, *, *>
                val nameState = tertiaryArg as c1.g1_2<*>
                val expandedState = toggleState as c1.g1_2<*>
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifierBase = s1.n_2.a
                    // Full width is wrapped by c0.b_2.u, q, B with 20f and C with 24f, in that
                    // order. spacing's 12f sets the column gap and is reused for the field and
                    // button shapes.
                    val columnModifier = c0.b_2.C(
                        c0.b_2.B(c0.b_2.q(c0.b_2.u(c0.f2_2.d(modifierBase, 1.0f))), 20f, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 24f, 7
                    )
                    val spacing = 12f
                    val columnMeasure = c0.w_2.a(c0.h_2.h(spacing), s1.b_2.B, composer, 6)
                    val compositeKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val nodeModifier = s1.a_2.c(composer, columnModifier)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, columnMeasure, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, compositeKey, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, nodeModifier, s2.g_2.d)
                    val heading = Localizer.localize("New Shopping List")
                    val headingSize = cd.l_2.z(18)
                    val headingWeight = h3.k_2.u
                    l8_2.b(
                        heading, null, AppTheme.primaryText(composer), headingSize, headingWeight, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 1597440, 0, 262058
                    )
                    val name = nameState.value as String
                    val fieldModifier = c0.f2_2.d(modifierBase, 1.0f)
                    val fieldShape = j0.e.a(spacing)
                    // Both this callback and the category one are stored only once. They capture
                    // the state objects nameState and expandedState, not values read from them.
                    var onNameChange = composerImpl.Q()
                    if (onNameChange === empty) {
                        onNameChange = StateSetterLambda(10, nameState)
                        composerImpl.l0(onNameChange)
                    }
                    z0.c6_2.b(
                        name, onNameChange as sb.d_2<String, eb.a0_2>, fieldModifier, false, null,
                        ComposableLambdas.textFieldLabel, ComposableLambdas.textFieldPlaceholder, null, null, null,
                        null, false, null, null, null, true, 0, 0, fieldShape, null, composer,
                        14156208, 12582912, 6160184
                    )
                    val categoryTitle = Localizer.localize("Default Expense Category")
                    val selectedCategory = valueState.value as String?
                    val categoryPlaceholder = Localizer.localize("None selected")
                    var onCategoryClick = composerImpl.Q()
                    if (onCategoryClick === empty) {
                        onCategoryClick = StateActionLambda(2, expandedState)
                        composerImpl.l0(onCategoryClick)
                    }
                    Widgets.SelectorField(
                        categoryTitle, selectedCategory, categories, categoryPlaceholder, null, null,
                        onCategoryClick as sb.a_2<eb.a0_2>, composer, 1572864
                    )
                    // The create button is enabled only while t0 returns false for the current
                    // name, which is read again from nameState.
                    val canCreate = !ac.p_2.t0(nameState.value as String)
                    val buttonModifier = c0.f2_2.f(c0.f2_2.d(modifierBase, 1.0f), 48f)
                    val buttonShape = j0.e.a(spacing)
                    val buttonColors = z0.u_2.a(AppTheme.accent(composer), 0L, 0L, 0L, composer, 14)
                    // Because this uses or rather than ||, g runs for both onCreate and valueState
                    // on every pass. The handler is rebuilt if either call returns true, and
                    // nameState is not checked.
                    val callbacksChanged = composerImpl.g(onCreate) or composerImpl.g(valueState)
                    var onCreateClick = composerImpl.Q()
                    if (callbacksChanged || onCreateClick === empty) {
                        onCreateClick = a1.d0_2(onCreate, nameState, valueState, 15)
                        composerImpl.l0(onCreateClick)
                    }
                    z0.p6_2.b(
                        onCreateClick as sb.a_2<eb.a0_2>, buttonModifier, canCreate, buttonShape, buttonColors,
                        null, null, null, ComposableLambdas.createButtonContent, composer, 805306416, 480
                    )
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return unit
            }
        }
    }
}
