package app.collections

/**
 * kotlin-stdlib's collection statics under invented names (app/category/PeriodTabContent.java): `listOf(array)`
 * CollectionsKt.listOf(vararg), `throwIndexOverflow()` CollectionsKt.throwIndexOverflow (an indexed loop past Int.MAX_VALUE).
 */
object CollectionUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
