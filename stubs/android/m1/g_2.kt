package m1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * R8's `ComposableLambdaImpl`, reached through its public interface `ComposableLambda`; R8's
 * constructor order (block, tracked, key) is `composableLambdaInstance(key, tracked, block)`. `a` and
 * `l` are its invoke with one and three leading arguments.
 */
typealias g_2 = ComposableLambda

fun g_2(block: Any, tracked: Boolean, key: Int): ComposableLambda =
    // A block that is itself a composable lambda (a Kotlin `@Composable` lambda value) is taken as it is: the runtime's
    // arity check reads a ComposableLambda as a Function2, so wrapping it would fail at its first call with more arguments.
    block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block)

fun ComposableLambda.a(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)
fun ComposableLambda.l(p1: Any?, p2: Any?, p3: Any?, composer: Composer, changed: Int): Any? =
    invoke(p1, p2, p3, composer, changed)
