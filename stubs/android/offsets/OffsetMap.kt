package offsets

/** Invented name of Compose text's OffsetMapping under the member names `app/core/BudgetProgress.kt` implements (original to transformed and back). */
interface OffsetMap {
    fun toOriginal(offset: Int): Int
    fun toTransformed(offset: Int): Int
}
