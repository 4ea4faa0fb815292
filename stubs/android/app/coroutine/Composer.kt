package app.coroutine

/** The invented package's names of the Compose runtime's Composer (runtime 1.12 has no ComposerImpl: both are Composer). */
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias DefaultComposer = androidx.compose.runtime.Composer

/** `ComposerKt.EMPTY`: the composer's empty-slot marker `Composer.Empty`, as app/category/ExpandableListItemContent.java reads it. */
@JvmField
val EMPTY: Any = androidx.compose.runtime.Composer.Empty

/** `ComposerKt.emptySlot`: the same `Composer.Empty`, as app/ui/screens/SizeConstants.java reads it. */
@JvmField
val emptySlot: Any = androidx.compose.runtime.Composer.Empty
