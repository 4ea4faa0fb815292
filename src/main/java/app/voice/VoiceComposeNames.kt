package app.voice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The overlay's content lambda drawn in place, as QuickTransactionOverlayContent calls it inside the theme. */
@Composable
internal operator fun OverlayContentLambda.invoke() = invoke(currentComposer, 0)
