package app.finance

import java.text.Normalizer
import java.util.Locale

/** Text normalization for accent- and case-insensitive comparison. */
object TextNormalizer {

    /**
     * NFD splits accented letters into a base and a mark in this block. Marks outside this block
     * are kept.
     */
    private val diacriticsRegex = Regex("[\\u0300-\\u036f]")
    private val whitespaceRegex = Regex("\\s+")

    /**
     * Strips combining accents and lowercases, so "Café" and "cafe" compare
     * equal.
     */
    fun normalizeText(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace(diacriticsRegex, "")
            .let { Normalizer.normalize(it, Normalizer.Form.NFC) }
            .lowercase(Locale.ROOT)
}
