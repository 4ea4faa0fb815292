package app.finance

/** What linking transactions to an account does to its balance (syncLinkedAccountFromTransactions). */
enum class LinkMode { ADD, REMOVE, IGNORE }

/** The analytics bundle under the name the excluded-accounts note takes it by (its range names the period). */
typealias ActionController = AnalyticsBundle
