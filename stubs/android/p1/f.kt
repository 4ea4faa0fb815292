package p1

/** R8's `p1.f`: compose-runtime-saveable's `SaveableStateRegistry`. */
typealias f = androidx.compose.runtime.saveable.SaveableStateRegistry
