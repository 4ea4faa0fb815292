package k0

import androidx.compose.runtime.MutableState

/** R8 lambda group of text writers: puts the field's new text into [state] (kind 3: the category form's name field). */
class c1_2(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
