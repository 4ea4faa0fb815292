@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n0

import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem

/**
 * R8's `h_2(key, classification, index)`: foundation's TextContextMenuTextClassificationItem, a text context menu's
 * item for the classification's action at [index] (-1 its legacy assist item), without an icon
 * (app/voice/ComposeContent.kt kind 4).
 */
fun h_2(key: Any, classification: TextClassification, index: Int): Any =
    TextContextMenuTextClassificationItem(key, classification, index)
