package a0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Bridge for R8's `a0.k_2`: foundation's `MutableInteractionSource`; `b(interaction)` is `tryEmit`. */
typealias k_2 = MutableInteractionSource

fun MutableInteractionSource.b(interaction: Interaction): Boolean = tryEmit(interaction)

/** R8's `a(interaction)` on MutableInteractionSource: the suspending `emit`. */
suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)
