// Stands in for: R8's name of a Compose semantics key, as the lowered files read it
// (app/language/CompositeFunction1.kt kind 13): `SemanticsProperties.e` is SelectableGroup.
package androidx.compose.ui.semantics

val SemanticsProperties.e: SemanticsPropertyKey<Unit> get() = SemanticsProperties.SelectableGroup
