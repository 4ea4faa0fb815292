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
    block as? ComposableLambda ?: composableLambdaInstance(key, tracked, composableBody(block))

/**
 * A class whose supertype is a @Composable function type (SummaryCardContent, DialogActionContent ...) compiles with only
 * `invoke(…, Composer, int)` and no erased `FunctionN.invoke`: called as a function it throws AbstractMethodError. Such a
 * block (or a class with a composable `invoke(scope, index)`, app/voice/PickerRowContent.kt) is handed on as a function that
 * calls that method; any other block is returned as it is. The lambda's changed flags mark the slot after its arguments
 * (its own `this`) as unchanged, and that slot is such a method's `this`, a block built anew each pass: the slot is
 * handed on as uncertain, so the method compares its `this` and draws the new block's content.
 */
fun composableBody(block: Any): Any {
    val method = composableInvoke.get(block.javaClass) ?: return block
    val handle = java.lang.invoke.MethodHandles.publicLookup().unreflect(method).bindTo(block)
    val self = (0b111 shl (3 * (method.parameterCount - 2) + 1)).inv()
    return when (method.parameterCount) {
        2 -> { c: Any?, changed: Any? -> handle.invokeWithArguments(c, changed as Int and self) }
        3 -> { scope: Any?, c: Any?, changed: Any? -> handle.invokeWithArguments(scope, c, changed as Int and self) }
        else -> { scope: Any?, index: Any?, c: Any?, changed: Any? -> handle.invokeWithArguments(scope, index, c, changed as Int and self) }
    }
}

private val composableInvoke = object : ClassValue<java.lang.reflect.Method?>() {
    override fun computeValue(type: Class<*>): java.lang.reflect.Method? {
        val invokes = type.methods.filter { it.name == "invoke" && !java.lang.reflect.Modifier.isAbstract(it.modifiers) }
        if (invokes.any { m -> m.parameterTypes.all { it == Any::class.java } }) return null
        return invokes.firstOrNull { it.parameterTypes.size in 2..4 && it.parameterTypes[it.parameterTypes.size - 2] == Composer::class.java }
    }
}

fun ComposableLambda.a(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)
fun ComposableLambda.l(p1: Any?, p2: Any?, p3: Any?, composer: Composer, changed: Int): Any? =
    invoke(p1, p2, p3, composer, changed)
