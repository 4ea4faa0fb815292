@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for: R8's `androidx.lifecycle.u0_2`, lifecycle-viewmodel-savedstate's internal SavedStateHandlesVM (the
// view model holding a store's SavedStateHandles), created as its factory's default does.
package androidx.lifecycle

fun u0_2(): ViewModel = SavedStateHandlesVM()
