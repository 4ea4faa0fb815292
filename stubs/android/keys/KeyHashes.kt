package keys

import androidx.compose.runtime.Composer

/** The node key-hash step under an invented name: `composer.updateRememberedValue(hash); composer.apply(value, block)`. */
object KeyHashes {
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
