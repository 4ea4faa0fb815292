/*
 * Maps R8's names onto foundation's text-field helpers: some forward to public calls, while others
 * open CoreTextFieldKt's private functions and TextFieldScrollerPosition's private delegate fields
 * by reflection with isAccessible set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package k0

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.emoji2.text.EmojiCompat

/**
 * R8's merged text-field helpers: `p()` is foundation's "EmojiCompat if loaded" check, `l(index, text)` its
 * `findFollowingBreak`; `b(index, text)` on EmojiCompat is `getEmojiStart(text, index)`.
 */
object k0_2 {
    /** `e(modifier, manager, content)`: foundation's private `CoreTextFieldRootBox(modifier, manager, content)` (DispatchLambda kind 3). */
    @JvmStatic
    fun e(modifier: androidx.compose.ui.Modifier, manager: androidx.compose.foundation.text.selection.TextFieldSelectionManager, content: Any,
          composer: androidx.compose.runtime.Composer, changed: Int) {
        Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").getDeclaredMethod("CoreTextFieldRootBox",
            androidx.compose.ui.Modifier::class.java, androidx.compose.foundation.text.selection.TextFieldSelectionManager::class.java,
            Function2::class.java, androidx.compose.runtime.Composer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, modifier, manager, content, composer, changed)
    }

    @JvmStatic
    fun p(): EmojiCompat? =
        if (EmojiCompat.isConfigured()) EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED } else null

    @JvmStatic
    fun l(index: Int, text: String): Int = text.findFollowingBreak(index)

    /** CoreTextField's private `startInputSession(service, state, value, imeOptions, offsetMapping)`. */
    @JvmStatic
    fun t(service: TextInputService, state: LegacyTextFieldState, value: TextFieldValue, imeOptions: ImeOptions, offsetMapping: OffsetMapping) {
        coreTextField("startInputSession", TextInputService::class.java, LegacyTextFieldState::class.java, TextFieldValue::class.java, ImeOptions::class.java, OffsetMapping::class.java)
            .invoke(null, service, state, value, imeOptions, offsetMapping)
    }

    /** CoreTextField's private `endInputSession(state)`. */
    @JvmStatic
    fun k(state: LegacyTextFieldState) {
        coreTextField("endInputSession", LegacyTextFieldState::class.java).invoke(null, state)
    }

    /**
     * In this stub, an exception thrown by the private function reaches the caller of e, t or k
     * wrapped in InvocationTargetException by Method.invoke, unlike the library's direct call,
     * which throws it unwrapped.
     */
    private fun coreTextField(name: String, vararg types: Class<*>) =
        Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").getDeclaredMethod(name, *types).apply { isAccessible = true }
}

fun EmojiCompat.b(index: Int, text: CharSequence): Int = getEmojiStart(text, index)

/** R8's name of foundation's `TextFieldScrollerPosition(orientation, initial)`. */
typealias i1_2 = TextFieldScrollerPosition

/** Its offset (`a`) and maximum (`b`) float states, private, by reflection (app/ui/CallbackSwitch.kt kind 26). */
val TextFieldScrollerPosition.a: androidx.compose.runtime.MutableFloatState
    get() = TextFieldScrollerPosition::class.java.getDeclaredField("offset\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableFloatState
val TextFieldScrollerPosition.b: androidx.compose.runtime.MutableFloatState
    get() = TextFieldScrollerPosition::class.java.getDeclaredField("maximum\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableFloatState
