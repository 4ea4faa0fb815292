/*
 * Two text helpers. wrapEach pairs every string with the same list. normalizeMerchant lowercases a
 * merchant name, replaces separatorRegex and then nonLetterRegex matches with spaces, and keeps
 * the non-blank tokens outside stopWords joined by single spaces.
 */
package app.finance

object MerchantNormalizer {

    /**
     * Every pair holds the same list reference, constant.
     */
    fun <T> wrapEach(values: Array<String>, constant: List<T>): ArrayList<Pair<String, List<T>>> {
        return ArrayList<Pair<String, List<T>>>(values.size).apply {
            values.forEach { generated ->
                add(Pair(generated, constant))
            }
        }
    }

    fun normalizeMerchant(merchant: String): String {
        val cleaned = separatorRegex.replace(
            merchant.lowercase(),
            " "
        )

        return nonLetterRegex.replace(cleaned, " ")
            .split(' ', '\t', '\n')
            .filterNot { token ->
                token.isBlank() || token in stopWords
            }
            .joinToString(" ")
    }

    /** [wrapEach] as the suggester's default keyword table calls it, through the suggester's companion. */
    fun <T> wrapEach(owner: CategorySuggester.Companion, values: Array<String>, constant: List<T>) = wrapEach(values, constant)
}
