package p1

/** R8's `p1.f`: compose-runtime-saveable's `SaveableStateRegistry`. */
typealias f = androidx.compose.runtime.saveable.SaveableStateRegistry

/** `b(value)`: canBeSaved (app/ui/CallbackSwitch.kt kind 20). */
fun androidx.compose.runtime.saveable.SaveableStateRegistry.b(value: Any?): Boolean = canBeSaved(value!!)
