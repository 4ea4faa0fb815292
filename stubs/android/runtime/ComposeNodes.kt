package runtime

import androidx.compose.runtime.Composer

/**
 * Compose runtime names under an invented package: `NodeComposer`/`NodeComposerImpl` the Composer, `ComposerDefaults.empty`
 * Composer.Empty, `ComposeNodes.currentKeyHash` the compound key hash as an Int and `ComposeNodes.update` Updater.set.
 */
typealias NodeComposer = Composer
typealias NodeComposerImpl = Composer

object ComposerDefaults {
    @JvmField val empty: Any = Composer.Empty
}

object ComposeNodes {
    @JvmStatic
    fun currentKeyHash(composer: Composer): Int = composer.compositeKeyHashCode.hashCode()

    @JvmStatic
    fun <T, V> update(composer: Composer, value: V, block: Function2<T, V, *>) = c1.s_2.D(composer, value, block)
}
