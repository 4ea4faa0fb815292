package app.ledger.model

/** A payment to review (app/ledger/ui/PaymentReviewSection.kt): a record waiting for review (the home's pending records). */
typealias Payment = TransactionEntity

/** The auto-category rule a payment to review matched (PaymentReviewSection): the app's magic rule. */
typealias Rule = MagicRuleEntity
