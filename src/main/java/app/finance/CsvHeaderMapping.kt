/*
 * For each transaction field a CSV import can carry, holds the index of its column. Null means
 * that field has no mapped column.
 */
package app.finance

internal data class CsvHeaderMapping(
    val merchantIdx: Int?,
    val amountIdx: Int?,
    val debitIdx: Int?,
    val creditIdx: Int?,
    val typeIdx: Int?,
    val currencyIdx: Int?,
    val noteIdx: Int?,
    val categoryIdx: Int?,
    val accountIdx: Int?,
    val dateIdx: Int?,
    val labelsIdx: Int?,
    val transferAccountIdx: Int?,
    val statusIdx: Int?,
    val idIdx: Int?,
)
