package domain

import app.finance.FinanceUtils
import app.finance.FriendShare

/** One friend's share of a split bill as the split-bill dialog computes it: [amount] in minor units for [name]. */
class SplitShare(val amount: Long, val name: String)

object SplitCalculator {
    /** The split's validation message (FinanceUtils.validateSplit), null when the shares add up to the bill. */
    fun summarize(total: Long, ownShare: Long, shares: List<SplitShare>): String? =
        FinanceUtils.validateSplit(total, ownShare, friendShares(shares))

    /** The shares as the split-bill save takes them. */
    fun friendShares(shares: List<SplitShare>): ArrayList<FriendShare> = shares.mapTo(ArrayList()) { FriendShare(it.name, it.amount) }
}

object Formatters {
    /** A typed amount in minor units of [currency] (FinanceUtils.parseAmountExpression), null when it is not one. */
    fun parseAmount(text: String, currency: String): Long? = FinanceUtils.parseAmountExpression(text, currency)

    /** A typed person's name without surrounding blanks. */
    fun cleanName(name: String): String = name.trim()
}
