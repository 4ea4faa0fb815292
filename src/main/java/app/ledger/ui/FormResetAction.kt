package app.ledger.ui

/**
 * Mode 0 copies the sources into the form and normalizes the type. Any other mode clears the name
 * and copies the type as it is.
 */
class FormResetAction(
    val nameSource: androidx.compose.runtime.MutableState<String?>,
    val nameState: androidx.compose.runtime.MutableState<String?>,
    val typeSource: androidx.compose.runtime.MutableState<String?>,
    val typeState: androidx.compose.runtime.MutableState<String?>,
    val saveEnabledState: androidx.compose.runtime.MutableState<Boolean>,
    val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                nameState.value = nameSource.value
                // Any type other than "INCOME", including null, becomes "EXPENSE".
                typeState.value = if (typeSource.value == "INCOME") "INCOME" else "EXPENSE"
                saveEnabledState.value = true
            }
            else -> {
                nameSource.value = null
                nameState.value = null
                // This copy is unnormalized, so a null type stays null.
                typeState.value = typeSource.value
                setFlagValue(saveEnabledState, true)
            }
        }
        return Unit
    }
}
