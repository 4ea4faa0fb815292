package app.placement

import androidx.compose.ui.layout.Placeable

/**
 * An R8 group of placement blocks under an invented name; kind 26 (the only one named, by
 * app/ui/screens/MeasurePolicyImpl.java) is a childless layout's block, which places nothing.
 */
class Placer(@JvmField val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {}
}
