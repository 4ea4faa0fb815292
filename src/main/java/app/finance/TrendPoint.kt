/*
 * One labelled value at an epoch time, with a hash mixing label, time and value.
 */
package app.finance

data class TrendPoint(val epochMs: Long, val valueMinor: Long, val label: String) {
    override fun hashCode(): Int = (label.hashCode() * 31 + epochMs.hashCode()) * 31 + valueMinor.hashCode()

    override fun toString(): String = "TrendPoint(label=$label, epochMs=$epochMs, valueMinor=$valueMinor)"
}
