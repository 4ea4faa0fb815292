package state

/** The Compose runtime's DisposableEffectScope under the name androidx/activity/compose/b_2.kt gives it. */
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
