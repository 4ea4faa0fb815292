package s1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/**
 * R8's names for Compose UI's modifier and alignment API: `n_2.a` the `Modifier` companion (root of a
 * chain), `q_2` the Modifier type (`d` = then), `b_2` Alignment.Companion's values, `a_2.c` =
 * materializeModifier, `d_2`/`g_2`/`c_2`/`h_2` Alignment, Alignment.Horizontal and Alignment.Vertical.
 */
object n_2 {
    @JvmField
    val a: Modifier = Modifier
}

typealias q_2 = Modifier
typealias d_2 = Alignment
typealias c_2 = Alignment.Horizontal
typealias g_2 = Alignment.Horizontal
typealias h_2 = Alignment.Vertical

fun Modifier.d(other: Modifier): Modifier = then(other)

object b_2 {
    @JvmField val B: Alignment.Horizontal = Alignment.Start
    @JvmField val z: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val y: Alignment.Vertical = Alignment.Top
    @JvmField val p: Alignment = Alignment.TopStart
    @JvmField val C: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val D: Alignment.Horizontal = Alignment.End
    @JvmField val t: Alignment = Alignment.Center
    @JvmField val w: Alignment = Alignment.BottomCenter
}

object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** `a(modifier, factory)`: `modifier.composed(factory)`, the factory a lowered `(Modifier, Composer, Int) -> Modifier`. */
    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(factory = app.raltezo.ui.uncheckedCast<@androidx.compose.runtime.Composable Modifier.() -> Modifier>(factory))
}

/** R8's name of Modifier.Node (the node a ModifierNodeElement creates). */
typealias p_2 = Modifier.Node

/** `C0()`: the node's coroutineScope (valid while attached). */
fun Modifier.Node.C0(): kotlinx.coroutines.CoroutineScope = coroutineScope

/** `C`: the node is attached. */
val Modifier.Node.C: Boolean get() = isAttached
