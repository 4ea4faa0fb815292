@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package g0

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.saveable.SaveableStateHolder
import kotlinx.coroutines.DisposableHandle

/**
 * Bridges for foundation's lazy-layout internals as R8 left them: `z0_2` LazySaveableStateHolder (`r_3` its
 * previously composed keys); that class is file-private, so the alias is the SaveableStateHolder it is and the
 * constructor and field are reached by reflection. `d_2` and `e` are the node and request of a merged lambda (SwitchLambda tag 18: the
 * node's handle `D` is disposed and cleared, then the request's continuation `b` is resumed with Unit once and
 * cleared) whose library classes no class of this build's foundation matches; they are written as the members
 * that lambda uses.
 */
typealias z0_2 = SaveableStateHolder

@Suppress("UNCHECKED_CAST")
val SaveableStateHolder.r_3: MutableScatterSet<Any>
    get() = javaClass.getDeclaredField("previouslyComposedKeys").apply { isAccessible = true }.get(this) as MutableScatterSet<Any>

interface d_2 {
    var D: DisposableHandle?
}

interface e {
    var b: kotlin.coroutines.Continuation<Unit>?
}

fun DisposableHandle.b() = dispose()

fun kotlin.coroutines.Continuation<Unit>.N(value: Unit) = resumeWith(Result.success(value))

/** `g0.z0_2(registry, restored, holder)`: the holder built over the parent registry with the values restored for it. */
@Suppress("UNCHECKED_CAST")
fun z0_2(registry: androidx.compose.runtime.saveable.SaveableStateRegistry, restored: Map<*, *>, holder: androidx.compose.runtime.saveable.SaveableStateHolder) =
    Class.forName("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder")
        .getDeclaredConstructor(androidx.compose.runtime.saveable.SaveableStateRegistry::class.java, Map::class.java, SaveableStateHolder::class.java)
        .apply { isAccessible = true }.newInstance(registry, restored, holder) as SaveableStateHolder
