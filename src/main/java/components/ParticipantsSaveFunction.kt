package components

import androidx.compose.runtime.MutableState

/** The split-bill participants' Saver save half (kind 26): the names list the state holds is what gets saved. */
class ParticipantsSaveFunction(val kind: Int, val marker: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, state: Any?): Any? = ArrayList((state as MutableState<*>).value as List<*>)
}
