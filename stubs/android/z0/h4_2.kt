package z0

import androidx.compose.ui.Modifier

/** R8's `z0.h4_2.a`: the Modifier a material3 call site starts its chain from (the icon button's `size(34.dp)`). */
object h4_2 {
    @JvmField val a: Modifier = Modifier
}
