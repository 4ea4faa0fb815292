package ranges

import androidx.compose.ui.text.TextRange

/** ui-text's `TextRange.Companion`, a static read R8 kept in the cursor draw (androidx/activity/compose/b_2.kt kind 2). */
object Span {
    @JvmField val base: TextRange.Companion = TextRange
}
