package f0

import androidx.compose.runtime.MutableState

/** Kind 8: the quick-add amount field's change: the typed text is kept, marked as edited, and a shown error goes. */
class v_2(
    private val label: String, private val amount: MutableState<String>, private val edited: MutableState<Boolean>,
    private val error: MutableState<String?>, private val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        amount.value = text
        edited.value = true
        error.value = null
    }
}
