package semantics

/** The invented name of Compose UI's SemanticsPropertyReceiver. */
typealias SemanticsScope = androidx.compose.ui.semantics.SemanticsPropertyReceiver
