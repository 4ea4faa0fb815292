package k0

import androidx.compose.runtime.MutableState

/** R8 lambda group of text writers: puts the field's new text into [state] (kind 3: the category form's name field; 14 and 15 the pay dialog's id and amount). */
class c1_2(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (state as MutableState<Any?>).value = value
        return Unit
    }
}
