/*
 * Copies or clears a form's states when invoked. Mode 0 copies the source name and type and
 * enables saving directly. Any other mode clears both name states, copies the type unchanged and
 * sets the flag through DashboardScreenKt.setFlagValue.
 */
package app.ledger.ui

import c1.generic.c1

class FormResetAction(
    val nameSource: c1.g1_2<String?>,
    val nameState: c1.g1_2<String?>,
    val typeSource: c1.g1_2<String?>,
    val typeState: c1.g1_2<String?>,
    val saveEnabledState: c1.g1_2<Boolean>,
    val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                nameState.value = nameSource.value
                // Any value other than INCOME, including null, becomes EXPENSE.
                typeState.value = if (typeSource.value == "INCOME") "INCOME" else "EXPENSE"
                saveEnabledState.value = true
            }
            else -> {
                nameSource.value = null
                nameState.value = null
                typeState.value = typeSource.value
                DashboardScreenKt.setFlagValue(saveEnabledState, true)
            }
        }
        return Unit
    }
}
