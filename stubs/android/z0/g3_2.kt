@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "UNCHECKED_CAST")

package z0

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState

/**
 * R8's name for material3's DrawerState, in R8's copy of ModalNavigationDrawer's side effect
 * (app/category/UiActionLambda.kt): `c` its density state, `d`/`e` its open/close motion specs.
 */
typealias g3_2 = DrawerState

val DrawerState.c: MutableState<Any?>
    get() = DrawerState::class.java.getDeclaredField("density\$delegate").apply { isAccessible = true }.get(this) as MutableState<Any?>
var DrawerState.d: FiniteAnimationSpec<Float>
    get() = openDrawerMotionSpec
    set(value) { openDrawerMotionSpec = value }
var DrawerState.e: FiniteAnimationSpec<Float>
    get() = closeDrawerMotionSpec
    set(value) { closeDrawerMotionSpec = value }
