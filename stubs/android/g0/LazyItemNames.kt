@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package g0

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

/**
 * Foundation's lazy-layout internals under R8's names: `x_2` LazyLayoutItemContentFactory (`b` its item provider, `a` its
 * SaveableStateHolder, private), `y_2` LazyLayoutItemProvider (`a()` item count, `c(index)` key, `e(key)` index),
 * `c0_2` LazyLayoutMeasurePolicy (`a(scope, constraints)` measure), `m_2.d` the private SkippableItem composable.
 */
typealias x_2 = LazyLayoutItemContentFactory
typealias y_2 = LazyLayoutItemProvider
typealias c0_2 = LazyLayoutMeasurePolicy

val LazyLayoutItemContentFactory.b: () -> LazyLayoutItemProvider get() = itemProvider
val LazyLayoutItemContentFactory.a: SaveableStateHolder
    get() = LazyLayoutItemContentFactory::class.java.getDeclaredField("saveableStateHolder").apply { isAccessible = true }.get(this) as SaveableStateHolder

fun LazyLayoutItemProvider.a(): Int = itemCount
fun LazyLayoutItemProvider.c(index: Int): Any = getKey(index)
fun LazyLayoutItemProvider.e(key: Any?): Int = if (key == null) -1 else getIndex(key)

fun LazyLayoutMeasurePolicy.a(scope: d0_2, constraints: Long): MeasureResult = scope.q.measure(Constraints(constraints))

object m_2 {
    private val skippableItem by lazy {
        Class.forName("androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt").getDeclaredMethod(
            "SkippableItem-JVlU9Rs", LazyLayoutItemProvider::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
            Composer::class.java, Int::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }

    /** `d(provider, saveableStateHolder, index, key)`: SkippableItem, private to its file, by reflection. */
    @JvmStatic
    fun d(provider: LazyLayoutItemProvider, holder: Any?, index: Int, key: Any?, composer: Composer, changed: Int) {
        skippableItem.invoke(null, provider, holder, index, key, composer, changed)
    }
}

/**
 * `w_2`: a lazy item's cached content (LazyLayoutItemContentFactory.CachedItemContent, private to its file, so this
 * stand-in wraps one): `a` its key, `c` its index, read and written by reflection.
 */
class w_2(private val cached: Any) {
    private fun field(name: String) = cached.javaClass.getDeclaredField(name).apply { isAccessible = true }
    val a: Any? get() = field("key").get(cached)
    var c: Int
        get() = field("index").getInt(cached)
        set(value) = field("index").setInt(cached, value)

    /** Its cached content lambda (`_content`), dropped when the item leaves the composition (app/ui/j0_2.kt kind 1). */
    var content: Any?
        get() = field("_content").get(cached)
        set(value) = field("_content").set(cached, value)
}
