/*
 * Draws one of two composable bodies from a single Function3 object, chosen by the mode fixed in
 * the constructor. Mode 0 is a backup prompt: a title, a description and a primary button, with
 * spacers between them. The button's enabled flag is the negation of the Boolean in itemsState,
 * and its click handler is a ResetBooleanAction on selectedState. Any other mode draws a row of
 * three status chips, each labelled with how many items in itemsState have that status, and each
 * with a StringStateSetter handler built from its status and selectedState. Both bodies take the
 * composer and an Int from the second and third invoke arguments and ignore the first.
 */
package app.ledger.ui

import c1.generic.c1
import c1.*
import app.category.Card
import app.category.FieldLabelContent
import app.category.StringStateSetter
import app.ledger.model.SavingsGoalEntity
import app.language.Strings
import app.theme.AppTheme
import app.layout.function.l8_2

/**
 * The constructor chosen fixes mode: passing selectedState first gives mode 0, passing itemsState
 * first gives mode 1, and both fields are set either way.
 */
class BackupAndFilterContent : Function3<Any?, Any?, Any?, Any?> {
    val mode: Int
    val selectedState: c1.g1_2<*>
    /**
     * Read as a Boolean in mode 0 and as a List of SavingsGoalEntity in mode 1, so a value of the
     * other kind makes the cast throw ClassCastException.
     */
    val itemsState: c1.z2_2<*>

    constructor(selectedState: c1.g1_2<*>, itemsState: c1.g1_2<*>) {
        mode = 0
        this.selectedState = selectedState
        this.itemsState = itemsState
    }

    constructor(itemsState: c1.z2_2<*>, selectedState: c1.g1_2<*>) {
        mode = 1
        this.itemsState = itemsState
        this.selectedState = selectedState
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                // Example: changed = 16 gives 16 and 0x11 = 16, so the flag is false, while 17 and
                // 0 both give true; the flag and the low bit go to T, and when T returns false the
                // else branch runs W instead of the body.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    val title = Strings.translate("Keep a copy that updates itself")
                    val titleSize = cd.l_2.z(16)
                    val titleWeight = h3.k_2.u
                    l8_2.b(
                        title, null, AppTheme.primaryText(composer), titleSize, titleWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597440, 0, 262058
                    )
                    val modifierCompanion = s1.n_2.a
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 6f))
                    val description = Strings.translate(
                        "Choose a folder on this phone. RalteZo saves your data there and updates it after every change, so you can bring it back after reinstalling."
                    )
                    val descriptionSize = cd.l_2.z(13)
                    l8_2.b(
                        description, null, AppTheme.secondaryText(composer), descriptionSize, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 24576, 0, 262122
                    )
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 12f))
                    val buttonLabel = Strings.translate("Set up backup")
                    // The button is enabled only while itemsState holds false.
                    val enabled = !(itemsState.value as Boolean)
                    // Remembered click handler, recreated when the state changes
                    val stateChanged = composerImpl.g(selectedState)
                    var onClick = composerImpl.Q()
                    // If g reports no change and Q does not yield c1.l_2.a, the object from Q is
                    // reused as is, so the handler stays the same instance between passes.
                    if (stateChanged || onClick === c1.l_2.a) {
                        onClick = ResetBooleanAction(1, selectedState)
                        composerImpl.l0(onClick)
                    }
                    Card.PrimaryButton(buttonLabel, onClick as () -> Unit, null, enabled, composer, 0, 4)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // Row holding the status filter chips
                    val rowModifier = c0.f2_2.d(s1.n_2.a, 1.0f)
                    val rowMeasurePolicy = c0.z1_2.a(c0.h_2.h(8f), s1.b_2.y, composer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocalMap = composerImpl.m()
                    val materializedModifier = s1.a_2.c(composer, rowModifier)
                    val rowFactory = s2.g_2.b
                    // This e0 is closed by the q(true) after the loop, and the b0 before the loop
                    // by the q(false) just ahead of it; the pairs nest, so they must close in
                    // reverse order of opening.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(rowFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, rowMeasurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, rowLocalMap, s2.g_2.e_2)
                    c1.s_2.D(composer, rowKeyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materializedModifier, s2.g_2.d)
                    // Each count scans the whole list, and items with any other status are counted
                    // in no chip. Example: statuses ACTIVE, ACTIVE, REACHED give counts 2, 0 and
                    // 1.
                    val activeCount = (itemsState.value as List<*>).count { (it as SavingsGoalEntity).status == "ACTIVE" }
                    val pausedCount = (itemsState.value as List<*>).count { (it as SavingsGoalEntity).status == "PAUSED" }
                    val reachedCount = (itemsState.value as List<*>).count { (it as SavingsGoalEntity).status == "REACHED" }
                    composerImpl.b0(-1220347058)
                    // Chips always appear in the order ACTIVE, PAUSED, REACHED, and each label is
                    // built by translate from its pattern and its count.
                    for (option in listOf(
                        Triple("ACTIVE", Strings.translate("Active (%s)", activeCount), activeCount),
                        Triple("PAUSED", Strings.translate("Paused (%s)", pausedCount), pausedCount),
                        Triple("REACHED", Strings.translate("Reached (%s)", reachedCount), reachedCount)
                    )) {
                        val status = option.first
                        val label = option.second
                        // A chip is selected only when selectedState equals its status string
                        // exactly, so null or any other string leaves all three unselected.
                        val selected = (selectedState.value as String?) == status
                        val statusChanged = composerImpl.g(status)
                        var onSelect = composerImpl.Q()
                        // Unlike the backup button, this check is keyed on the chip's status
                        // string, not on selectedState.
                        if (statusChanged || onSelect === c1.l_2.a) {
                            onSelect = StringStateSetter(status, selectedState, 7)
                            composerImpl.l0(onSelect)
                        }
                        z0.u0_2.e(
                            selected, onSelect as () -> Unit,
                            m1.l_2.d(-802911181, FieldLabelContent(18, label), composer),
                            null, false, null, null, null, null, composer, 384, 4088
                        )
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
