package qe.typed

/**
 * `qe.b_2` as androidx/activity/result/DispatchingCallable.kt kind 10 writes it: the type of a window's insets
 * controller (core's WindowInsetsControllerCompat; R8's class is its package-private Impl). The build holds `qe.b_2`
 * as the object bridge of R8's merged statics (stubs/android/qe/b_2.kt); a file importing this object
 * (`import qe.typed.qe`) reads `qe.` through it, as `c1.generic.c1` does for package c1.
 */
object qe {
    typealias b_2 = androidx.core.view.WindowInsetsControllerCompat
}
