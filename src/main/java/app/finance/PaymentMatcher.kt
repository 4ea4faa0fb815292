package app.finance

import app.ledger.model.MagicRuleEntity
import java.util.Locale

/**
 * Matches a payment to review against the auto-category [rules] (app/ledger/ui/PaymentReviewSection.kt): the first enabled,
 * undeleted rule with a keyword of its matchPattern (split on | and ,) in the merchant; a rule that names no category
 * leaves the payment needing review.
 */
class PaymentMatcher(private val rules: List<MagicRuleEntity>) {
    class Match(val ruleId: String, val needsReview: Boolean)

    @Suppress("UNUSED_PARAMETER")
    fun match(merchant: String, amount: Long, account: String): Match? {
        val text = merchant.lowercase(Locale.US)
        val rule = rules.firstOrNull { rule ->
            rule.enabled && rule.deletedAtEpochMs == null &&
                rule.matchPattern.split("|", ",").map { it.trim().lowercase(Locale.US) }.any { it.isNotEmpty() && text.contains(it) }
        } ?: return null
        return Match(rule.id, rule.targetCategoryId == null)
    }
}
