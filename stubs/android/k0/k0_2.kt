@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package k0

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.findFollowingBreak
import androidx.emoji2.text.EmojiCompat

/**
 * R8's merged text-field helpers: `p()` is foundation's "EmojiCompat if loaded" check, `l(index, text)` its
 * `findFollowingBreak`; `b(index, text)` on EmojiCompat is `getEmojiStart(text, index)`.
 */
object k0_2 {
    @JvmStatic
    fun p(): EmojiCompat? =
        if (EmojiCompat.isConfigured()) EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED } else null

    @JvmStatic
    fun l(index: Int, text: String): Int = text.findFollowingBreak(index)
}

fun EmojiCompat.b(index: Int, text: CharSequence): Int = getEmojiStart(text, index)

/** R8's name of foundation's `TextFieldScrollerPosition(orientation, initial)`. */
typealias i1_2 = TextFieldScrollerPosition
