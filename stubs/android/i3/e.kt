package i3

import androidx.compose.ui.text.input.DeleteSurroundingTextCommand

/** R8's name of `DeleteSurroundingTextCommand(lengthBeforeCursor, lengthAfterCursor)`. */
typealias e = DeleteSurroundingTextCommand
