package a3

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

/** R8's name of `SemanticsPropertyReceiver` (`c(key, value)` = set) and of `SemanticsProperties` (`w_2.h` = Heading). */
typealias a0_2 = SemanticsPropertyReceiver

fun <T> SemanticsPropertyReceiver.c(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

object w_2 {
    @JvmField
    val h: SemanticsPropertyKey<Unit> = SemanticsProperties.Heading
}
