/*
 * Holds the lookup tables and case-insensitive regexes for reading shopping phrases such as "get
 * two kg of rice and milk 2 l to my list". Number words and unit aliases are built into the regex
 * alternations, so a change to either map also changes what the patterns match. The helpers add a
 * whole part to a fraction word, print quantities without needless decimals, title-case item names
 * and reduce text to a plain lowercase form.
 */
package app.finance

import java.math.BigDecimal
import java.util.Locale

object QuantityParser {
    /**
     * Keys are lowercase and values are decimal strings that BigDecimal can parse, so "a" and "an"
     * count as 1.
     */
    val numberWords = mapOf(
        "a" to "1",
        "an" to "1",
        "one" to "1",
        "two" to "2",
        "three" to "3",
        "four" to "4",
        "five" to "5",
        "six" to "6",
        "seven" to "7",
        "eight" to "8",
        "nine" to "9",
        "ten" to "10",
        "eleven" to "11",
        "twelve" to "12",
        "half" to "0.5",
        "quarter" to "0.25",
    )

    /**
     * Maps each lowercase spelling to one canonical unit, so "kilos" and "kilogram" both become
     * "kg".
     */
    val unitAliases = mapOf(
        "kg" to "kg",
        "kgs" to "kg",
        "kilo" to "kg",
        "kilos" to "kg",
        "kilogram" to "kg",
        "kilograms" to "kg",
        "g" to "g",
        "gm" to "g",
        "gms" to "g",
        "gram" to "g",
        "grams" to "g",
        "l" to "L",
        "lt" to "L",
        "ltr" to "L",
        "ltrs" to "L",
        "liter" to "L",
        "liters" to "L",
        "litre" to "L",
        "litres" to "L",
        "ml" to "ml",
        "milliliter" to "ml",
        "milliliters" to "ml",
        "millilitre" to "ml",
        "millilitres" to "ml",
        "pc" to "pcs",
        "pcs" to "pcs",
        "piece" to "pcs",
        "pieces" to "pcs",
        "no" to "pcs",
        "nos" to "pcs",
        "unit" to "pcs",
        "units" to "pcs",
        "dozen" to "dozen",
        "doz" to "dozen",
        "dz" to "dozen",
        "pack" to "pack",
        "packs" to "pack",
        "pkt" to "pack",
        "pkts" to "pack",
        "packet" to "pack",
        "packets" to "pack",
        "bag" to "bag",
        "bags" to "bag",
        "box" to "box",
        "boxes" to "box",
        "bottle" to "bottle",
        "bottles" to "bottle",
        "jar" to "jar",
        "jars" to "jar",
        "can" to "can",
        "cans" to "can",
        "loaf" to "loaf",
        "loaves" to "loaf",
        "bunch" to "bunch",
        "bunches" to "bunch",
        "tray" to "tray",
        "trays" to "tray",
        "sachet" to "sachet",
        "sachets" to "sachet"
    )

    /**
     * Longer aliases come first, so the regex tries "kilograms" before its prefix "kilo" and
     * before "kg".
     */
    val unitAlternation = unitAliases.keys.sortedByDescending { it.length }.joinToString("|")

    /**
     * Anchored at the start, it matches an optional courtesy prefix, then a verb, then at least
     * one space.
     */
    val leadingVerbPattern = Regex(
        """(?i)^(?:please\s+|hey\s+pennyjar\s+|can\s+you\s+)?(?:add|buy|get|need|pick\s+up|remember\s+to\s+buy|put)\s+""",
    )

    /**
     * Anchored at the end, it matches a list or cart phrase or a trailing "please".
     */
    val trailingListPattern = Regex(
        """(?i)\s+(?:to\s+(?:my\s+|the\s+)?(?:shopping\s+)?list|on\s+(?:the\s+)?list|in\s+(?:my\s+)?cart|please)$""",
    )

    /**
     * Splits on runs of punctuation or bullets, or on a connector word with whitespace on both
     * sides.
     */
    val itemSeparatorPattern = Regex("""(?i)(?:[,\n;\u2022&]+|\s+(?:and|also|plus|then)\s+)""")

    /**
     * Group 1 is the number, group 2 the optional unit and group 3 the item, so "2kg of rice"
     * gives "2", "kg" and "rice".
     */
    val quantityUnitPattern = Regex("""(?i)^(\d+(?:\.\d+)?)\s*($unitAlternation)?\b\s*(?:of\s+)?(.+)$""")

    /**
     * Like the numeric form but led by a number word, so "half kg sugar" gives "half", "kg" and
     * "sugar".
     */
    val wordQuantityPattern = Regex(
        """(?i)^(${numberWords.keys.joinToString("|")})\s+($unitAlternation)?\b\s*(?:of\s+)?(.+)$""",
    )

    /**
     * Leaves out a, an, one, half and quarter and has no unit group, so "three of eggs" gives
     * "three" and "eggs".
     */
    val wordNumberPattern = Regex(
        """(?i)^(two|three|four|five|six|seven|eight|nine|ten|eleven|twelve)\s+(?:of\s+)?(.+)$""",
    )

    /**
     * The lazy name group lets the number and unit at the end win, so "milk 2 l" gives "milk", "2"
     * and "l".
     */
    val trailingQuantityPattern = Regex("""(?i)^(.+?)\s+(\d+(?:\.\d+)?)\s*($unitAlternation)?$""")

    /**
     * Turns "2 and a half" into "2" and "half". Half and quarter are kept out of the first group.
     */
    val halfQuantityPattern = Regex(
        """(?i)\b(\d+|${numberWords.keys.filter { it != "half" && it != "quarter" }.joinToString("|")})\s+and\s+(?:a\s+)?(half|quarter)\b""",
    )

    /**
     * Catches a unit between the whole part and the fraction, so "1 kg and a half" gives "1", "kg"
     * and "half".
     */
    val unitFractionPattern = Regex(
        """(?i)\b(\d+|${numberWords.keys.filter { it != "half" && it != "quarter" }.joinToString("|")})\s+($unitAlternation)\s+and\s+a\s+(half|quarter)\b""",
    )

    /**
     * Right must be a numberWords key or getValue throws. Left may be digits or a word, so "two"
     * plus "half" gives "2.5".
     */
    internal fun addQuantities(left: String, right: String): String {
        val normalizedLeft = numberWords[left.lowercase(Locale.US)] ?: left
        val normalizedRight = numberWords.getValue(right.lowercase(Locale.US))
        return (BigDecimal(normalizedLeft) + BigDecimal(normalizedRight)).toPlainString()
    }

    /**
     * Text that is not a number comes back unchanged. Whole values drop the fraction ("2.0"
     * becomes "2") and others lose trailing zeros ("1.50" becomes "1.5").
     */
    internal fun formatQuantity(value: String): String {
        val decimal = value.toDoubleOrNull() ?: return value
        return if (decimal % 1.0 == 0.0) {
            decimal.toLong().toString()
        } else {
            value.trimEnd('0').trimEnd('.')
        }
    }

    /**
     * Drops a leading "of" or "for", strips edge spaces, hyphens, colons and dots, collapses
     * spaces and capitalises each word: "of  basmati rice." becomes "Basmati Rice".
     */
    internal fun cleanItemName(input: String): String {
        val cleaned = input
            .replace(Regex("""^(?:of|for)\s+""", RegexOption.IGNORE_CASE), "")
            .replace(Regex("""^[\s\-:.]+|[\s\-:.]+$"""), "")
            .replace(Regex("""\s+"""), " ")
            .trim()
        if (cleaned.isBlank()) return ""
        return cleaned.split(' ').joinToString(" ") { word ->
            word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
        }
    }

    /**
     * Removes every character that is not a letter, digit or space, so "Brown-Bread!" becomes
     * "brownbread".
     */
    internal fun normalizeText(name: String): String {
        return name.trim()
            .lowercase(Locale.US)
            .replace(Regex("""[^\p{L}\p{N}\s]"""), "")
            .replace(Regex("""\s+"""), " ")
            .trim()
    }

}
