package p1

import androidx.compose.runtime.saveable.SaveableStateHolder

/**
 * R8's `p1.d_2`: compose-runtime-saveable's SaveableStateHolderImpl, which the library keeps package-private (its
 * constructor is public). `create(states)` builds one over [states], as rememberSaveableStateHolder's initializer
 * does; reflection, since the class cannot be named outside its package.
 */
object d_2 {
    @JvmStatic
    fun create(states: MutableMap<Any, MutableMap<String, List<Any?>>>): SaveableStateHolder =
        Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl").getConstructor(Map::class.java)
            .newInstance(states) as SaveableStateHolder
}
