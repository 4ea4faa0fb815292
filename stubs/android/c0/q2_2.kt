@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package c0

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult

/**
 * Bridge for R8's lambda group `c0.q2_2`: the `onDispose` results of library DisposableEffects, by kind, each
 * handing on to the library's own result class (an anonymous class, so reached by its binary name):
 * 0 WindowInsetsHolder (holder, view), 2 NavHost's visible entries (state, ComposeNavigator),
 * 3 LazySaveableStateHolder (holder, key), 5 the text field's press gesture (pressed-interaction state,
 * MutableInteractionSource); 8-11 animation-core's (InfiniteTransition animation, child transition, deferred
 * animation, transition animation) removed from their transition, as InfiniteTransition.animateValue,
 * createChildTransition, createDeferredAnimation and createTransitionAnimation undo them.
 */
class q2_2(kind: Int, a: Any?, b: Any?) : DisposableEffectResult {
    private val result: DisposableEffectResult = when (kind) {
        0 -> onDispose("androidx.compose.foundation.layout.WindowInsetsHolder\$Companion\$current\$lambda\$0\$0", a, b)
        2 -> onDispose("androidx.navigation.compose.NavHostKt\$NavHost\$lambda\$28\$0", a, b)
        3 -> onDispose("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder\$SaveableStateProvider\$lambda\$0\$0", a, b)
        5 -> onDispose("androidx.compose.foundation.text.TextFieldPressGestureFilterKt\$tapPressTextFieldModifier\$lambda\$0\$1\$0", a, b)
        8 -> effect { (a as InfiniteTransition).removeAnimation(b as InfiniteTransition.TransitionAnimationState<*, *>) }
        9 -> effect { (a as Transition<Any?>).removeTransition(b as Transition<*>) }
        10 -> effect { (a as Transition<Any?>).removeAnimation(b as Transition<Any?>.DeferredAnimation<*, *>) }
        11 -> effect { (a as Transition<Any?>).removeAnimation(b as Transition<Any?>.TransitionAnimationState<*, *>) }
        else -> throw IllegalArgumentException("c0.q2_2 kind $kind")
    }

    override fun dispose() = result.dispose()
}

private fun onDispose(lambda: String, a: Any?, b: Any?): DisposableEffectResult =
    Class.forName("$lambda\$\$inlined\$onDispose\$1").declaredConstructors.single().newInstance(a, b) as DisposableEffectResult

/**
 * The group's other constructor, `c0.q2_2(scope, state, value)` (SwitchLambda tag 23): the `onDispose` object of a
 * DisposableEffect capturing a MutableState and a `w6.g_2`, built by an older Kotlin compiler that kept the
 * DisposableEffectScope receiver. No DisposableEffect of the libraries in this build captures that pair, so
 * which effect it undoes is not known; disposing it says so instead of guessing.
 */
fun q2_2(scope: androidx.compose.runtime.DisposableEffectScope, state: androidx.compose.runtime.MutableState<Any?>, value: w6.g_2): DisposableEffectResult =
    object : DisposableEffectResult {
        override fun dispose() = throw UnsupportedOperationException("c0.q2_2(scope, MutableState, w6.g_2): library DisposableEffect not identified")
    }

private fun effect(onDispose: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() = onDispose()
}
