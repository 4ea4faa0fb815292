package app.ui.brush

/** compose-ui's Alignment.TopStart, the empty Modifier and the Modifier type under the invented names app/ui/ComposeLambda2.kt and 3 read. */
object Alignments {
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    /** Axis alignments DropdownMenuPositionProvider aligns menu and anchor with. */
    @JvmField val start = androidx.compose.ui.Alignment.Start as androidx.compose.ui.BiasAlignment.Horizontal
    @JvmField val end = androidx.compose.ui.Alignment.End as androidx.compose.ui.BiasAlignment.Horizontal
    @JvmField val top = androidx.compose.ui.Alignment.Top as androidx.compose.ui.BiasAlignment.Vertical
    @JvmField val bottom = androidx.compose.ui.Alignment.Bottom as androidx.compose.ui.BiasAlignment.Vertical
    @JvmField val centerVertically = androidx.compose.ui.Alignment.CenterVertically as androidx.compose.ui.BiasAlignment.Vertical
}

object ModifierCompanion {
    @JvmField val empty: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

typealias UiModifier = androidx.compose.ui.Modifier
