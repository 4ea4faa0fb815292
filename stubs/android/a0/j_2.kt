package a0

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/**
 * Compose foundation's interactions under R8's names: `j_2` Interaction, `m_2` PressInteraction.Press,
 * `n_2` its Release, `l_2` its Cancel, `h_2`/`i_2` HoverInteraction Enter/Exit, `d_2`/`e`
 * FocusInteraction Focus/Unfocus.
 */
typealias j_2 = Interaction
typealias m_2 = PressInteraction.Press
typealias n_2 = PressInteraction.Release
typealias l_2 = PressInteraction.Cancel
typealias h_2 = HoverInteraction.Enter
typealias i_2 = HoverInteraction.Exit
typealias d_2 = FocusInteraction.Focus
typealias e = FocusInteraction.Unfocus

/** `m_2(position)` with the position as R8 passes it, the Offset's packed Long. */
fun m_2(packedPosition: Long) = PressInteraction.Press(Offset(packedPosition))
