@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package v0

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** Compose foundation's TextFieldSelectionManager under R8's name `s0_2`: `n()` its value, `b` its offsetMapping. */
typealias s0_2 = TextFieldSelectionManager

fun TextFieldSelectionManager.n(): TextFieldValue = value

val TextFieldSelectionManager.b: OffsetMapping get() = offsetMapping

/**
 * Its exitSelectionMode as R8 inlined it, and its enterSelectionMode: `h(show)` enterSelectionMode, `t(show)` the
 * floating toolbar flag (updateFloatingToolbar, private: the state's flag it sets), `q(handleState)` the handle state
 * (setHandleState, private: the state's field it sets).
 */
fun TextFieldSelectionManager.h(showFloatingToolbar: Boolean) = enterSelectionMode(showFloatingToolbar)

fun TextFieldSelectionManager.t(show: Boolean) {
    this.state?.showFloatingToolbar = show
}

fun TextFieldSelectionManager.q(handleState: androidx.compose.foundation.text.HandleState) {
    this.state?.handleState = handleState
}

/**
 * What app/voice/ComposeContent.kt kind 4 (a copy of the text field's context-menu builder) reads: `j()` editable,
 * `m()` the transformed text, `w` the latest selection, `j` the platform selection behaviours (the classifier).
 */
fun TextFieldSelectionManager.j(): Boolean = editable
fun TextFieldSelectionManager.m(): androidx.compose.ui.text.AnnotatedString? = transformedText
val TextFieldSelectionManager.w: androidx.compose.ui.text.TextRange? get() = latestSelection
val TextFieldSelectionManager.j: androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl?
    get() = platformSelectionBehaviors as? androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl

/**
 * foundation's private default items of a text field's context menu (cut, copy, paste, select all, autofill:
 * TextFieldSelectionManager.android.kt's `addBasicTextFieldTextContextMenuComponents` lambda), reached by reflection for
 * R8's lambda `a1.h0_2` kind 20.
 */
fun TextFieldSelectionManager.addDefaultContextMenuItems(scope: kotlinx.coroutines.CoroutineScope, context: android.content.Context, builder: Any?) {
    Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt").getDeclaredMethod(
        "addBasicTextFieldTextContextMenuComponents\$lambda\$0\$3", TextFieldSelectionManager::class.java,
        kotlinx.coroutines.CoroutineScope::class.java, android.content.Context::class.java,
        androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope::class.java,
    ).apply { isAccessible = true }.invoke(null, this, scope, context, builder)
}
