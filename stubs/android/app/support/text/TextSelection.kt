@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for: foundation's text selection internals as app/ledger/ui/LambdaDispatcher.kt kind 16 (the magnifier
// centre of a text field's selection) reads them under invented names: TextFieldSelectionManager, its dragged Handle,
// LegacyTextFieldState, TextDelegate and TextLayoutResultProxy. They are internal to foundation, so the call site
// cannot name them: these wrappers hand each member on. Also ActivityOptions' background-start mode for a
// classified text's PendingIntent (kind 9).
package app.support.text

import android.app.ActivityOptions
import android.os.Build
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

enum class SelectionHandle { Cursor, SelectionStart, SelectionEnd }

class TextSelectionManager internal constructor(private val manager: TextFieldSelectionManager) {
    val currentDragPosition: Offset? get() = manager.currentDragPosition
    val transformedText: AnnotatedString? get() = manager.transformedText
    val draggingHandle: State<SelectionHandle?> = derivedStateOf {
        when (manager.draggingHandle) {
            Handle.Cursor -> SelectionHandle.Cursor
            Handle.SelectionStart -> SelectionHandle.SelectionStart
            Handle.SelectionEnd -> SelectionHandle.SelectionEnd
            null -> null
        }
    }
    val value: TextFieldValue get() = manager.value
    val offsetMapping: OffsetMapping get() = manager.offsetMapping
    val state: FieldState? get() = manager.state?.let { FieldState(it) }
}

class FieldState internal constructor(private val state: LegacyTextFieldState) {
    val layoutResult: LayoutResult? get() = state.layoutResult?.let { LayoutResult(it) }
    val textDelegate: Delegate? get() = Delegate(state.textDelegate.text)
}

class Delegate(val text: AnnotatedString)

class LayoutResult internal constructor(private val proxy: TextLayoutResultProxy) {
    val value: TextLayoutResult get() = proxy.value
    fun translateDecorationToInnerCoordinates(offset: Offset): Offset = proxy.translateDecorationToInnerCoordinates(offset)
}

object PendingIntentOptions {
    fun allowBackgroundStart(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        return options
    }
}
