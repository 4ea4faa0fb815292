package c5

/** R8's name of navigation's `NavBackStackEntry`. */
typealias d_2 = androidx.navigation.NavBackStackEntry

/** `q`: the entry's destination (app/ui/ContentLambda.kt kind 4). */
val androidx.navigation.NavBackStackEntry.q: androidx.navigation.NavDestination get() = destination

/** `w`: the entry's own state (R8 folded the entry's impl into it); `a()` its arguments (CallbackSwitch kind 7). */
val androidx.navigation.NavBackStackEntry.w: androidx.navigation.NavBackStackEntry get() = this
fun androidx.navigation.NavBackStackEntry.a(): android.os.Bundle? = arguments

/**
 * The entry's savedStateHandle lazy (androidx/activity/result/DispatchingCallable.kt kind 2): `i` whether its saved-state
 * registry is attached (private, by reflection), `j` its lifecycle, `a_3` the entry as the view-model store owner, `m`
 * the lazy of its nav-result saved-state factory: the first commit's own factory, DefaultValueProvider kind 22 (it
 * registers the f5.b_2 initializer that kind 2 asks the store for).
 */
val androidx.navigation.NavBackStackEntry.i: Boolean
    get() = androidx.navigation.NavBackStackEntry::class.java.getDeclaredField("savedStateRegistryAttached")
        .apply { isAccessible = true }.getBoolean(this)
val androidx.navigation.NavBackStackEntry.j: androidx.lifecycle.Lifecycle get() = lifecycle
val androidx.navigation.NavBackStackEntry.a_3: androidx.lifecycle.ViewModelStoreOwner get() = this
val androidx.navigation.NavBackStackEntry.m: Lazy<Any?> get() = lazy { androidx.activity.result.DefaultValueProvider(22).invoke() }
