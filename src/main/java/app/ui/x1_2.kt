package app.ui

import androidx.compose.ui.layout.Placeable

/**
 * R8 lambda group of placement blocks; the first commit names only kind 6 (`app/lazy/AspectRatioNode.java`'s layout),
 * which places its measured child at the origin.
 */
class x1_2(@JvmField val placeable: Placeable, @JvmField val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
