// Stands in for: R8's `f5.b_2`, navigation-compose's internal BackStackEntryIdViewModel (a back-stack entry's view
// model over its SavedStateHandle). The library class is internal, so a lowered file cannot name it: this is written
// from its use (androidx/activity/result/DefaultValueProvider.kt kind 22 registers it in a view-model factory).
package f5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class b_2(val handle: SavedStateHandle) : ViewModel() {
    /** R8's name of [handle] (androidx/activity/result/DispatchingCallable.kt kind 2 reads it). */
    val b: SavedStateHandle get() = handle
}
