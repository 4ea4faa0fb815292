package app.ui.brush

/** compose-ui's Alignment.TopStart, the empty Modifier and the Modifier type under the invented names app/ui/ComposeLambda2.kt and 3 read. */
object Alignments {
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}

object ModifierCompanion {
    @JvmField val empty: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

typealias UiModifier = androidx.compose.ui.Modifier
