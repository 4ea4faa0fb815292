package app.ledger.model

/** A payment to review (app/ledger/ui/PaymentReviewSection.kt): its [text] as received, the [merchant], [amount] (minor units) and [account] read from it. */
data class Payment(val id: String, val text: String, val merchant: String, val amount: Long, val account: String)

/** The auto-category rule a payment to review matched (PaymentReviewSection): the app's magic rule. */
typealias Rule = MagicRuleEntity
