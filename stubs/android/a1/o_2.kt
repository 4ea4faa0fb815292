package a1

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/**
 * Bridge for R8's `a1.o_2` (material3's internal Strings_androidKt): `k(composer, id)` is `getString-2EP1pXo(id)`,
 * the string resource [id] read through the composition's context.
 */
object o_2 {
    @JvmStatic
    fun k(composer: Composer, id: Int): String = composer.consume(LocalContext).resources.getString(id)
}
