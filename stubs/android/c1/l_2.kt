package c1

import androidx.compose.runtime.Composer

/** R8's `Composer.Companion`: `a` is `Composer.Empty`, the marker rememberedValue() returns for an empty slot. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
