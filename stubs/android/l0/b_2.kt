@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l0

import android.content.Context
import androidx.compose.foundation.text.contextmenu.addProcessedTextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.ui.text.TextRange

/**
 * R8's holder `b_2`: `a(builder, context, editable, text, selection)` is foundation's
 * `addProcessedTextContextMenuItems` (the "process text" apps' entries), the selection packed as R8 passes it
 * (app/voice/ComposeContent.kt kind 4).
 */
object b_2 {
    @JvmStatic
    fun a(builder: TextContextMenuBuilderScope, context: Context, editable: Boolean, text: CharSequence, selection: Long) =
        builder.addProcessedTextContextMenuItems(context, editable, text, TextRange((selection shr 32).toInt(), selection.toInt()))
}
