@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package k0

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Compose foundation's TextFieldKeyInput (a legacy text field's hardware-key handling) under R8's names, as
 * app/sync/FunctionAdapter's kind 17 (its `process`) reads it: `a` state, `c` value, `d` editable, `f` the prepared
 * selection state, `g` offset mapping, `h` undo manager, `i` dead-key combiner, `j` key mapping, `k` onValueChange,
 * `a(commands)` its private apply. Private members are read by reflection (the class keeps them private).
 */
typealias y0_2 = TextFieldKeyInput

private fun member(name: String) = TextFieldKeyInput::class.java.getDeclaredField(name).apply { isAccessible = true }

val TextFieldKeyInput.a: LegacyTextFieldState get() = this.state
val TextFieldKeyInput.c: TextFieldValue get() = value
val TextFieldKeyInput.d: Boolean get() = editable
val TextFieldKeyInput.f: TextPreparedSelectionState get() = preparedSelectionState
val TextFieldKeyInput.g: OffsetMapping get() = offsetMapping
val TextFieldKeyInput.h: UndoManager? get() = undoManager
val TextFieldKeyInput.i: DeadKeyCombiner get() = member("keyCombiner").get(this) as DeadKeyCombiner
val TextFieldKeyInput.j: KeyMapping get() = member("keyMapping").get(this) as KeyMapping
val TextFieldKeyInput.k: (TextFieldValue) -> Unit get() = member("onValueChange").get(this) as (TextFieldValue) -> Unit

fun TextFieldKeyInput.a(commands: List<*>) {
    TextFieldKeyInput::class.java.getDeclaredMethod("apply", List::class.java).apply { isAccessible = true }.invoke(this, commands)
}

/** DeadKeyCombiner's pending dead key (`a`), TextPreparedSelectionState's cachedX (`a`). */
var DeadKeyCombiner.a: Int?
    get() = DeadKeyCombiner::class.java.getDeclaredField("deadKeyCode").apply { isAccessible = true }.get(this) as Int?
    set(value) = DeadKeyCombiner::class.java.getDeclaredField("deadKeyCode").apply { isAccessible = true }.set(this, value)

var TextPreparedSelectionState.a: Float?
    get() = cachedX
    set(value) { cachedX = value }

/** KeyMapping.map (`a`) for a platform key event; KeyCommand.editsText (`p`). */
fun KeyMapping.a(event: android.view.KeyEvent): Enum<*>? = map(KeyEvent(event))
val Enum<*>.p: Boolean get() = (this as KeyCommand).editsText

/**
 * TextFieldKeyInput's private key-command body (`process`'s lambda: runs [command] on [selection] for [input]; sets
 * [consumed] false where the command does nothing), as the app's lambda group a1.h0_2 kind 7 runs it.
 */
fun runKeyCommand(command: Any?, input: Any?, consumed: kotlin.jvm.internal.s_2, selection: Any?) {
    val ref = kotlin.jvm.internal.Ref.BooleanRef().apply { element = consumed.p }
    TextFieldKeyInput::class.java.declaredMethods.first { it.name == "process_ZmokQxo\$lambda\$1" }.apply { isAccessible = true }
        .invoke(null, command, input, ref, (selection as? v0.PreparedSelection)?.selection ?: selection)
    consumed.p = ref.element
}
