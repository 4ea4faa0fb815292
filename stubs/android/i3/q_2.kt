package i3

import androidx.compose.ui.text.input.OffsetMapping

/**
 * ui-text's OffsetMapping under R8's name `q_2` (app/ui/screens/ScreenLambda.kt kind 0); `r(offset)` is
 * originalToTransformed (app/voice/ComposeContent.kt kind 4).
 */
typealias q_2 = OffsetMapping

fun OffsetMapping.r(offset: Int): Int = originalToTransformed(offset)
