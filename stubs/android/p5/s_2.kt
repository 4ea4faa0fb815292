package p5

/** R8's `p5.s_2` as app/ui/SuspendTask.kt (kind 22) reads it: a block whose result `a()` is stored (Room's blocking run). */
typealias s_2 = () -> Any?

fun (() -> Any?).a(): Any? = invoke()
