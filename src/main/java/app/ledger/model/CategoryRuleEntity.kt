package app.ledger.model

/** The auto-category rule row (table magic_rules) under the name the lowered screens use. */
typealias CategoryRuleEntity = MagicRuleEntity
