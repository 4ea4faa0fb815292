/*
 * Turns free-text shopping quantities into a quantity, a canonical unit and a display label, and
 * back again. parseQuantity splits a leading number from the rest of the text, passes that rest
 * through normalizeUnit, and then rebuilds the label with formatQuantityLabel, which uses
 * formatQuantity for the number. validateQuantity checks typed quantity text on its own and
 * returns either a value or an error message, never both. unitGroups holds the canonical unit
 * names by category, and unitNames flattens them without "custom".
 */
@file:Suppress("EXPOSED_PROPERTY_TYPE")

package app.finance

object QuantityUnits {

    val unitGroups: List<ShoppingUnitGroup> = listOf(
        ShoppingUnitGroup("Weight",    listOf("kg", "g", "mg")),
        ShoppingUnitGroup("Volume",    listOf("litre", "ml")),
        ShoppingUnitGroup("Count",     listOf("piece", "pieces", "dozen")),
        ShoppingUnitGroup("Packaging", listOf("packet", "pack", "box", "bottle")),
        ShoppingUnitGroup("Length",    listOf("metre", "cm")),
        ShoppingUnitGroup("Other",     listOf("set", "pair", "custom"))
    )

    // Flat list of all unit values except "custom"
    val unitNames: List<String> = unitGroups.flatMap { it.units }.filter { it != "custom" }

    /**
     * Non-finite or non-positive input gives an empty string. Whole numbers drop the fraction, so
     * 3.0 gives "3". Any other value is rounded to three places and loses its trailing zeros, so
     * 1.25 becomes "1.250" and then "1.25". Locale.US keeps the dot as the decimal separator.
     */
    fun formatQuantity(n: Double): String {
        if (!n.isFinite() || n <= 0) return ""
        if (n % 1.0 == 0.0) return n.toLong().toString()
        return "%.3f".format(java.util.Locale.US, n).trimEnd('0').trimEnd('.')
    }

    fun formatQuantityLabel(quantity: Double?, quantityUnit: String, fallbackLabel: String): String {
        val u = quantityUnit.trim()
        val q = quantity?.takeIf { it.isFinite() && it > 0 }?.let { formatQuantity(it) } ?: ""
        // A unit is pluralized only when a quantity is shown and is not exactly 1.0, so 2.0 with
        // "bottle" gives "2 bottles". Units missing from the table stay as written.
        val unitWithPlural = if (q.isNotEmpty() && u.isNotEmpty() && quantity != 1.0) {
            when (u.lowercase(java.util.Locale.US)) {
                "bottle"  -> "bottles"; "packet" -> "packets"; "box"    -> "boxes"
                "litre"   -> "litres";  "metre"  -> "metres";  "piece"  -> "pieces"
                else      -> u
            }
        } else u
        // fallbackLabel is used only when neither a valid quantity nor a unit is left.
        return when {
            q.isNotEmpty() && u.isNotEmpty() -> "$q $unitWithPlural"
            q.isNotEmpty()                   -> q
            u.isNotEmpty()                   -> u
            else                             -> fallbackLabel.trim()
        }
    }

    /**
     * Matching ignores case and surrounding spaces, and "m" counts as metre. Unknown units come
     * back trimmed but keep their case, so "Tin" stays "Tin".
     */
    fun normalizeUnit(raw: String): String = when (raw.trim().lowercase(java.util.Locale.US)) {
        "kg", "kgs", "kilogram", "kilograms", "kilo", "kilos"         -> "kg"
        "g", "gm", "gms", "gram", "grams"                            -> "g"
        "mg", "mgs", "milligram", "milligrams"                        -> "mg"
        "ml", "milliliter", "millilitre", "milliliters", "millilitres" -> "ml"
        "l", "lt", "ltr", "ltrs", "litre", "litres", "liter", "liters" -> "litre"
        "piece", "pc"                                                 -> "piece"
        "pieces", "pcs"                                               -> "pieces"
        "dozen", "doz", "dz", "dozens"                                -> "dozen"
        "packet", "pkt", "pkts", "packets"                            -> "packet"
        "pack", "packs"                                               -> "pack"
        "box", "boxes"                                                -> "box"
        "bottle", "bottles"                                           -> "bottle"
        "set", "sets"                                                 -> "set"
        "pair", "pairs"                                               -> "pair"
        "m", "metre", "meter", "metres", "meters"                     -> "metre"
        "cm", "cms", "centimeter", "centimetre", "centimeters", "centimetres" -> "cm"
        "" -> ""
        else -> raw.trim()
    }

    fun parseQuantity(rawLabel: String): ParsedQuantityAndUnit {
        val text = rawLabel.trim()
        if (text.isEmpty()) return ParsedQuantityAndUnit(null, "", "")
        // The number must come first and has no sign or exponent. Whitespace after it is optional,
        // so "2.5kg" gives 2.5 and "kg", with the label "2.5 kg".
        val regex = Regex("^(\\d+(?:\\.\\d+)?)\\s*(.*)$")
        val match = regex.find(text)
        if (match != null) {
            val parsedQuantity = match.groupValues[1].toDoubleOrNull()
                ?.takeIf { it.isFinite() && it > 0 }
            val parsedUnit = match.groupValues[2].trim()
            val quantityUnit = if (parsedUnit.isNotEmpty()) normalizeUnit(parsedUnit) else ""
            // A zero quantity such as "0 kg" fails here and falls through, so the whole text
            // becomes both unit and label.
            if (parsedQuantity != null)
                return ParsedQuantityAndUnit(parsedQuantity, quantityUnit, formatQuantityLabel(parsedQuantity, quantityUnit, text))
        }
        return ParsedQuantityAndUnit(null, text, text)
    }

    fun validateQuantity(rawInput: String): Pair<Double?, String?> {
        val text = rawInput.trim()
        if (text.isEmpty()) return Pair(null, null)
        if (text.startsWith("-")) return Pair(null, "Quantity cannot be negative")
        val value = text.toDoubleOrNull()
        if (value == null || !value.isFinite())
            return Pair(null, "Enter a valid number for quantity")
        if (value <= 0) return Pair(null, "Quantity must be greater than 0")
        // The limit is inclusive, so exactly 1,000,000 passes.
        if (value > 1_000_000) return Pair(null, "Quantity exceeds maximum allowed limit")
        return Pair(value, null)
    }
}
