package p1

/** R8's name of compose-runtime-saveable's `SaveableStateHolder`. */
typealias c_2 = androidx.compose.runtime.saveable.SaveableStateHolder
