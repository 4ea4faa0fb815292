@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package p1

import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.savedstate.SavedStateRegistryController

/**
 * R8's `p1.j_2`: runtime-saveable's SaveableStateRegistryWrapper (a saveable registry that is also a saved-state
 * owner). `r` is its private `_controller` (read by reflection), and on the controller `T(bundle)` is performSave, as
 * the wrapper's saved-state provider (androidx/activity/result/DispatchingCallable.kt kind 22) calls it.
 */
typealias j_2 = SaveableStateRegistryWrapper

val SaveableStateRegistryWrapper.r: SavedStateRegistryController?
    get() = SaveableStateRegistryWrapper::class.java.getDeclaredField("_controller")
        .apply { isAccessible = true }.get(this) as SavedStateRegistryController?

fun SavedStateRegistryController.T(bundle: android.os.Bundle) = performSave(bundle)
