/*
 * Holds three composable bodies that share two string states, accountType and limitText, and each
 * variant reads them differently. Variant 0 draws a hint whose wording depends on accountType.
 * Variant 1 draws a column with a PIN field, a confirmation field and a helper note. Any other
 * variant draws a row with a "Unit" caption, the chosen unit and an icon. The edit handlers in
 * variant 1 are StateUpdateLambda instances built over those same two states.
 */
package app.ledger.ui

import c1.generic.c1
import c1.*
import app.language.Strings
import app.theme.AppTheme
import app.layout.function.l8_2

/**
 * accountType and limitText are read as an account type and a limit in variant 0, as a PIN and its
 * confirmation in variant 1, and as a unit key and a custom unit name in the last variant.
 */
class LimitAndUnitFields(
    val accountType: c1.g1_2<String>,
    val limitText: c1.g1_2<String>,
    val variant: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as c1.l0_2
                // This check masks changed with 3 instead of 0x11: changed = 2 gives a false
                // second argument, and changed = 3 gives true.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // The comparison is exact and case-sensitive, so any other value, including
                    // "overdraft", gets the credit-limit wording. limitText is inserted into
                    // either text unchanged.
                    val isOverdraft = accountType.value == "OVERDRAFT"
                    val hint = if (isOverdraft) {
                        Strings.translate("Overdraft limit (%s)", limitText.value)
                    } else {
                        Strings.translate("Credit limit, optional (%s)", limitText.value)
                    }
                    l8_2.b(hint, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = c0.w_2.a(c0.h_2.h(8), s1.b_2.B, composer, 6)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = s1.a_2.c(composer, s1.n_2.a)
                    val constructor = s2.g_2.b
                    // emit the column layout node
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, compositeKeyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    val pin = accountType.value
                    var onPinChange = composerImpl.Q()
                    // Each handler is built only when Q returns c1.l_2.a and is then stored with
                    // l0. The PIN and confirmation handlers are the same StateUpdateLambda class
                    // with different first arguments, 5 and 6.
                    if (onPinChange === c1.l_2.a) {
                        onPinChange = StateUpdateLambda(5, accountType)
                        composerImpl.l0(onPinChange)
                    }
                    val pinLabel = LedgerComposables.pinFieldLabel
                    val pinTransformation = i3.r_2()
                    val pinKeyboard = k0.n0_2(8, 0, 123)
                    z0.c6_2.b(pin, onPinChange as (Any?) -> Any?, null, false, null, pinLabel, null, null, null, null, null, false, pinTransformation,
                        pinKeyboard, null, true, 0, 0, null, null, composer, 1572912, 12779520, 8208316)
                    val confirmPin = limitText.value
                    val confirmTransformation = i3.r_2()
                    // Worked example for the mismatch test below, with PIN "1234": a confirmation
                    // of "12" is not flagged because it is shorter, "1235" and "12345" are
                    // flagged, and "1234" is not. An empty confirmation is never flagged, even
                    // when the PIN is empty.
                    val confirmKeyboard = k0.n0_2(8, 0, 123)
                    // flag a mismatch once the confirmation is at least as long as the PIN
                    val mismatch = limitText.value.length >= accountType.value.length &&
                        limitText.value.length > 0 &&
                        accountType.value != limitText.value
                    var onConfirmChange = composerImpl.Q()
                    if (onConfirmChange === c1.l_2.a) {
                        onConfirmChange = StateUpdateLambda(6, limitText)
                        composerImpl.l0(onConfirmChange)
                    }
                    // mismatch goes into this call where the PIN field's call passes false, and
                    // the last int argument also differs between the two calls.
                    z0.c6_2.b(confirmPin, onConfirmChange as (Any?) -> Any?, null, false, null, LedgerComposables.confirmPinFieldLabel, null, null, null,
                        null, null, mismatch, confirmTransformation, confirmKeyboard, null, true, 0, 0, null, null, composer, 1572912, 12779520,
                        8200124)
                    val helper = Strings.translate("A forgotten PIN can only be reset by erasing the app's data, unless your phone's screen lock is available.")
                    val helperSize = cd.l_2.z(11)
                    l8_2.b(helper, null, AppTheme.mutedColor(composer), helperSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        24576, 0, 262122)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as c1.l0_2
                val applier = composerImpl.a_3
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = c0.b_2.B(c0.f2_2.c, 12, 0.0F, 2)
                    val rowPolicy = c0.z1_2.a(c0.h_2.f, s1.b_2.z, composer, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = s1.a_2.c(composer, rowModifier)
                    val constructor = s2.g_2.b
                    // emit the row layout node
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = s2.g_2.f_2
                    c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = s2.g_2.e_2
                    c1.s_2.D(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(composer, rowKeyHash, setKeyHash)
                    val keyHashCheck = s2.g_2.h
                    c1.s_2.z(composer, keyHashCheck)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(composer, rowMaterialized, setModifier)
                    // The column is built inside the row. It reuses the row's constructor and the
                    // setter keys captured in setMeasurePolicy, setLocalMap, setKeyHash,
                    // keyHashCheck and setModifier.
                    val columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocalMap = composerImpl.m()
                    val modifierCompanion = s1.n_2.a
                    val columnMaterialized = s1.a_2.c(composer, modifierCompanion)
                    // emit the nested column layout node
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, columnLocalMap, setLocalMap)
                    t.s0_2.r(columnKeyHash, composer, setKeyHash, composer, keyHashCheck)
                    c1.s_2.D(composer, columnMaterialized, setModifier)
                    val unitTitle = Strings.translate("Unit")
                    val titleSize = cd.l_2.z(10)
                    l8_2.b(unitTitle, null, AppTheme.mutedColor(composer), titleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        24576, 0, 262122)
                    val unitLabel: String
                    // When the value is "custom", the label is limitText, or the translated
                    // "Custom unit" if that is empty or whitespace. Any other non-blank value is
                    // shown verbatim, and a blank value shows "None". For example "kg" shows kg,
                    // while "custom" with limitText "  " shows Custom unit.
                    if (accountType.value == "custom") {
                        var custom = limitText.value
                        if (custom.isBlank()) {
                            custom = Strings.translate("Custom unit")
                        }
                        unitLabel = custom
                    } else if (!accountType.value.isBlank()) {
                        unitLabel = accountType.value
                    } else {
                        unitLabel = Strings.translate("None")
                    }
                    val unitSize = cd.l_2.z(13)
                    val unitWeight = h3.k_2.t
                    l8_2.b(unitLabel, null, AppTheme.textColor(composer), unitSize, unitWeight, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                        1597440, 24960, 241578)
                    // The icon is emitted between the two q(true) calls, after the column's text
                    // and before the last q(true).
                    composerImpl.q(true)
                    val icon = qe.b_2.v()
                    val iconDescription = Strings.translate("Choose unit")
                    val iconTint = AppTheme.mutedColor(composer)
                    z0.w3_2.b(icon, iconDescription, c0.f2_2.m(modifierCompanion, 18), iconTint, composer, 384, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
