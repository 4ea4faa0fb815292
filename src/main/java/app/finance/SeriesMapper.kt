package app.finance

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import java.time.LocalDate
import java.time.ZoneId
import k6.k0_2

/**
 * Callback shared by two uses: pairing the date of an epoch-millis timestamp with a value,
 * and shrinking a text's font size step by step until it fits its width.
 */
class SeriesMapper private constructor(
    private val kind: Int,
    private val limit: Any,
    private val first: Any,
    private val second: Any,
) : (Any?) -> Any {
    constructor(referenceDate: LocalDate, value: Long, zone: ZoneId) : this(0, value, referenceDate, zone)
    constructor(
        minFontSize: TextUnit,
        fontSize: MutableState<TextUnit>,
        readyToDraw: MutableState<Boolean>,
    ) : this(1, minFontSize, fontSize, readyToDraw)

    /**
     * Each cast depends on the constructor that set kind, and a mismatch throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any {
        // Any kind other than 0 takes the font-shrink path.
        when (this.kind) {
            0 -> {
                val day = CashFlowForecaster.toLocalDate2(this.second as ZoneId, input as Long)
                val date = this.first as LocalDate
                val bounded = k0_2.K(day, date)
                // The input must be a Long timestamp, and the stored value is paired with the
                // result unchanged.
                return Pair(bounded, this.limit as Long)
            }
            else -> {
                val fontSize = this.first as MutableState<TextUnit>
                val readyToDraw = this.second as MutableState<Boolean>
                val layout = input as TextLayoutResult
                // The text overflowed its width: shrink by 10% down to the minimum size.
                if (layout.size.width < layout.multiParagraph.width) {
                    val current = fontSize.value.value
                    val minFontSize = this.limit as TextUnit
                    if (current > minFontSize.value) {
                        // With 20sp and a 16sp minimum, the size goes 18sp, then 16.2sp, then is
                        // clamped to 16sp.
                        val shrunk = (fontSize.value.value * 0.9f).coerceAtLeast(minFontSize.value)
                        // The new size is always in Sp, whatever unit it had before.
                        fontSize.value = TextUnit(shrunk, TextUnitType.Sp)
                    } else {
                        // At the minimum size, shrinking stops and the text is drawn even though
                        // it still overflows.
                        readyToDraw.value = true
                    }
                } else {
                    readyToDraw.value = true
                }
                return Unit
            }
        }
    }
}
