@file:JvmName("ComposerAliases")

package app.coroutine

/** The invented package's names of the Compose runtime's Composer (runtime 1.12 has no ComposerImpl: both are Composer). */
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias DefaultComposer = androidx.compose.runtime.Composer

/**
 * `ComposerKt`: the composer's empty-slot marker `Composer.Empty` as `EMPTY` (app/category/ExpandableListItemContent.java)
 * and `emptySlot` (app/ui/screens/SizeConstants.java, app/category/ComposeContentLambda.kt).
 */
object ComposerKt {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty

    @JvmField
    val emptySlot: Any = androidx.compose.runtime.Composer.Empty

    /** `setNodeValue`/`applyToNode`: Updater.set and Updater.reconcile (`c1.s_2.D`/`z`); `updateChangedFlags` (`c1.s_2.F`), app/category/ContentLambda5.kt. */
    @JvmStatic fun <T, V> setNodeValue(composer: androidx.compose.runtime.Composer, value: V, block: Function2<T, V, *>) = c1.s_2.D(composer, value, block)
    @JvmStatic fun <T> applyToNode(composer: androidx.compose.runtime.Composer, block: Function1<T, Unit>) = c1.s_2.z(composer, block)
    @JvmStatic fun updateChangedFlags(flags: Int): Int = c1.s_2.F(flags)
}
