package c1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

/**
 * R8's names for the Compose runtime's types, for lowered Kotlin (which imports c1.*): `m_2` is
 * `Composer`, `l0_2` its implementation class, reached through the same interface; `g1_2`/`p1_2`
 * MutableState, `z2_2` State, `m1_2` MutableIntState, `l1_2` MutableFloatState, `t1_2`
 * CompositionLocalMap, `y_2` CompositionLocal, `a3_2` ProvidableCompositionLocal. The extension members
 * below are R8's member names, each handing on to the runtime call it stands for.
 */
typealias m_2 = Composer
typealias l0_2 = Composer
typealias g1_2 = MutableState<Any?>
typealias p1_2 = MutableState<Any?>
typealias z2_2 = State<Any?>
typealias m1_2 = MutableIntState
typealias l1_2 = MutableFloatState
typealias t1_2 = CompositionLocalMap
typealias y_2 = CompositionLocal<Any?>
typealias a3_2 = ProvidableCompositionLocal<Any?>

fun Composer.T(flags: Int, changed: Boolean): Boolean = shouldExecute(changed, flags)
val Composer.T: Long get() = compositeKeyHashCode
val Composer.S: Boolean get() = inserting
fun Composer.W() = skipToGroupEnd()
fun Composer.b0(key: Int) = startReplaceGroup(key)
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.Q(): Any? = rememberedValue()
fun Composer.l0(value: Any?) = updateRememberedValue(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.c(value: Double): Boolean = changed(value)
fun Composer.m() = currentCompositionLocalMap
fun Composer.e0() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.o0() = useNode()
fun Composer.c0(key: Int): Composer = startRestartGroup(key)
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.Y() = startDefaults()
fun Composer.r() = endDefaults()
fun Composer.C(): Boolean = defaultsInvalid
val Composer.a_3: androidx.compose.runtime.Applier<*> get() = applier

/** The invented spellings that some lowered files use for the same members. */
fun Composer.shouldExecute(flags: Int, changed: Boolean): Boolean = shouldExecute(changed, flags)
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.endGroup(isNode: Boolean) = end(isNode)
fun Composer.shouldCompose(flags: Int, changed: Boolean): Boolean = shouldExecute(changed, flags)
fun Composer.currentLocals() = currentCompositionLocalMap
fun Composer.currentLocalMap() = currentCompositionLocalMap
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
/** R8's `X(key, 0, dataKey, null)`: ComposerImpl's private start(key, dataKey, GroupKind.Group, null), i.e. startMovableGroup. */
fun Composer.X(key: Int, kind: Int, dataKey: Any?, data: Any?) = startMovableGroup(key, dataKey)
fun Composer.reuseNode() = useNode()
fun Composer.startNode() = startReusableNode()
fun Composer.F(): Boolean = skipping
val Composer.keyHash: Long get() = compositeKeyHashCode
val Composer.compositeKeyHash: Long get() = compositeKeyHashCode
val Composer.compoundKey: Long get() = compositeKeyHashCode

/** `scope.d = block` is `scope.updateScope(block)`; the block is an R8 restart lambda taking (composer, changed). */
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) {
        @Suppress("UNCHECKED_CAST")
        updateScope(if (block is RestartSource) block.restartBlock() else block as (Composer, Int) -> Unit)
    }

/**
 * An R8 lambda group that is a restart lambda in one of its shapes but a function of another arity in the others
 * (Kotlin's function casts check one arity, so the class cannot be both): `scope.d = it` takes its [restartBlock].
 */
interface RestartSource {
    fun restartBlock(): (Composer, Int) -> Unit
}

/** MutableIntState's `g()`/`h(v)` (getIntValue/setIntValue), MutableFloatState's the same for floats. */
fun MutableIntState.g(): Int = intValue
fun MutableIntState.h(value: Int) { intValue = value }
fun MutableFloatState.g(): Float = floatValue
fun MutableFloatState.h(value: Float) { floatValue = value }

/** Kotlin reads a state's JVM getter and setter by name in lowered code. */
fun <T> State<T>.getValue(): T = value
fun <T> MutableState<T>.setValue(value: T) { this.value = value }

/** `endReplaceableGroup(isNode)` as app/ui/ComposeLambda2.kt and 3 close the node they started: the same as `q`. */
fun Composer.endReplaceableGroup(isNode: Boolean) = q(isNode)

/** `currentCompositionLocalMap()` as app/ui/ComposeLambda2.kt and 3 call Composer's property: the map itself. */
operator fun androidx.compose.runtime.CompositionLocalMap.invoke(): androidx.compose.runtime.CompositionLocalMap = this

// The composer members under the names app/category/TransactionEditSheet.kt calls them by.
val Composer.contextKey: Long get() = compositeKeyHashCode
fun Composer.isInserting(): Boolean = inserting
fun Composer.compositionLocals(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap
fun Composer.changedLong(value: Long): Boolean = changed(value)
fun Composer.endGroup() = endReplaceableGroup()
