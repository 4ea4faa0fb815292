/*
 * Maps font sizes between sp and dp using two paired tables. Both directions go through the same
 * i_2.i helper, and equality and hashing compare the table contents.
 */
package font.scale

import java.util.Arrays
import v7.i_2

/**
 * Converts between DP and SP by interpolating between paired SP and DP values.
 */
internal class FontScaleConverter(
    val spValues: FloatArray,
    val dpValues: FloatArray
) : FloatConverter {

    init {
        // Mismatched or empty tables throw IllegalArgumentException at construction.
        require(spValues.size == dpValues.size && spValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Argument order picks the table to search (dpValues) and the table to read from (spValues);
     * toDp swaps them.
     */
    override fun toSp(dp: Float): Float = i_2.i(dp, dpValues, spValues)

    override fun toDp(sp: Float): Float = i_2.i(sp, spValues, dpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        // Content comparison makes converters built from distinct arrays with equal values equal.
        return spValues.contentEquals(other.spValues) && dpValues.contentEquals(other.dpValues)
    }

    override fun hashCode(): Int {
        // The hash combines both tables' content hashes, so it matches equals.
        var result = spValues.contentHashCode()
        result = 31 * result + dpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${spValues.contentToString()}, " +
            "toDpValues=${dpValues.contentToString()}}"
    }
}
