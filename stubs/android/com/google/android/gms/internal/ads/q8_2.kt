package com.google.android.gms.internal.ads

import androidx.compose.runtime.collection.MutableVector

/**
 * R8's name (under a Play-services package) for the Compose runtime's remember manager (RememberEventDispatcher), as a
 * slot group's removal walks its slots. The runtime keeps that class internal, so it cannot be named here: this
 * stand-in holds one and reaches `f_2`, its list of instances leaving the composition (private `leaving`), and
 * `e(holder)`, its forgetting, by reflection.
 */
class q8_2(private val dispatcher: Any) {
    @Suppress("UNCHECKED_CAST")
    val f_2: MutableVector<Any?>
        get() = dispatcher.javaClass.getDeclaredField("leaving").apply { isAccessible = true }.get(dispatcher) as MutableVector<Any?>

    fun e(holder: Any?) {
        dispatcher.javaClass.methods.first { it.name == "forgetting" }.invoke(dispatcher, holder)
    }
}
