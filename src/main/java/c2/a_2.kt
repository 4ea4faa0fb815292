package c2

/**
 * R8's name of the analytics sources the report cards read (fields a..e): `b` the transactions, `c` the
 * categories, `d` and `e` the monthly and rolling heatmaps (ComposeContentLambda kind 18), `a` what that
 * card passes on beside them.
 */
class a_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)
