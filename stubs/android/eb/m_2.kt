@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package eb

/** R8's name for kotlin.Result's statics: `a(value)` is `Result.exceptionOrNull` over a boxed result value. */
object m_2 {
    @JvmStatic
    fun a(value: Any?): Throwable? = (value as? Result.Failure)?.exception
}
