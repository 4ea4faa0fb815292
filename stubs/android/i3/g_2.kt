package i3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand

/**
 * Compose text's edit commands under R8's names, as the edit processor's log text (app/ui/CallbackSwitch.kt kind 22)
 * tells them apart: `g_2` EditCommand, `v_2` SetComposingTextCommand, `u_2` SetComposingRegionCommand, `f`
 * DeleteSurroundingTextInCodePointsCommand, `w_2` SetSelectionCommand, `h_2` FinishComposingTextCommand, `d_2`
 * DeleteAllCommand; the commit and composing commands' `a` text and `b` new cursor position.
 */
typealias g_2 = androidx.compose.ui.text.input.EditCommand
typealias v_2 = SetComposingTextCommand
typealias u_2 = androidx.compose.ui.text.input.SetComposingRegionCommand
typealias f = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
typealias w_2 = androidx.compose.ui.text.input.SetSelectionCommand
typealias h_2 = androidx.compose.ui.text.input.FinishComposingTextCommand
typealias d_2 = androidx.compose.ui.text.input.DeleteAllCommand

val CommitTextCommand.a: AnnotatedString get() = annotatedString
val CommitTextCommand.b: Int get() = newCursorPosition
val SetComposingTextCommand.a: AnnotatedString get() = annotatedString
val SetComposingTextCommand.b: Int get() = newCursorPosition
