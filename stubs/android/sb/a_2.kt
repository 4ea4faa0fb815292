package sb

/**
 * R8's names for Kotlin's function types (kotlin.jvm.functions): `a_2` Function0, `d_2` Function1,
 * `f` Function2, `g_2` Function3, `h_2` Function4 (an interface, below), `i_2` Function5, `j_2` Function6, `k_2` Function7,
 * all over Any?, as the lowered code calls them. R8's invoke names are extension members.
 */
typealias a_2 = Function0<Any?>
typealias d_2 = Function1<Any?, Any?>
typealias f = Function2<Any?, Any?, Any?>
typealias g_2 = Function3<Any?, Any?, Any?, Any?>
/**
 * Function4 as the app's own four-argument lambda classes implement it: they override R8's name of invoke, `d` (the
 * route lambdas, AccountRowContent), or invoke itself; each hands on to the other.
 */
interface h_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = d(p1, p2, p3, p4)
}
typealias i_2 = Function5<Any?, Any?, Any?, Any?, Any?, Any?>
typealias j_2 = Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
typealias k_2 = Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>

fun <R> Function0<R>.g(): R = invoke()
fun <P1, P2, P3, P4, R> Function4<P1, P2, P3, P4, R>.d(a: P1, b: P2, c: P3, d: P4): R = invoke(a, b, c, d)
fun <P1, P2, P3, P4, P5, R> Function5<P1, P2, P3, P4, P5, R>.f(a: P1, b: P2, c: P3, d: P4, e: P5): R = invoke(a, b, c, d, e)
fun <P1, P2, P3, P4, P5, P6, R> Function6<P1, P2, P3, P4, P5, P6, R>.e(a: P1, b: P2, c: P3, d: P4, e: P5, f: P6): R =
    invoke(a, b, c, d, e, f)
