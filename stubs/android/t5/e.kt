@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t5

import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

/**
 * R8's names in savedstate: `e` SavedStateRegistryOwner; `b_2(owner, 0)` the class R8 merged savedstate's internal
 * Recreator into (the observer that re-creates registered classes on ON_CREATE), id 0 being the Recreator, as a
 * registry's attach (androidx/activity/result/DispatchingCallable.kt's last kind) adds it to the owner's lifecycle.
 */
typealias e = SavedStateRegistryOwner

fun b_2(owner: SavedStateRegistryOwner, @Suppress("UNUSED_PARAMETER") kind: Int): LifecycleEventObserver = Recreator(owner)
