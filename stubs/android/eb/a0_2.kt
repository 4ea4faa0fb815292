package eb

/**
 * R8's names for Kotlin's standard types: `a0_2` Unit (its `a` the instance, Java `Unit.INSTANCE`),
 * `j_2` Pair, `p_2` Triple, `e` Function.
 */
object a0_2 {
    @JvmField
    val a: Unit = Unit
}

typealias j_2<A, B> = Pair<A, B>
typealias p_2<A, B, C> = Triple<A, B, C>
typealias e<R> = Function<R>

val <A, B> Pair<A, B>.p: A get() = first
val <A, B> Pair<A, B>.q: B get() = second
val <A, B, C> Triple<A, B, C>.p: A get() = first
val <A, B, C> Triple<A, B, C>.q: B get() = second
val <A, B, C> Triple<A, B, C>.r: C get() = third
