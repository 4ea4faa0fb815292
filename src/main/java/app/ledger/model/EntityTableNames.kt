package app.ledger.model

// The entities under the table names DatabaseQueries' row mappers give them.
typealias MagicRulesTable = MagicRuleEntity
typealias PlannedPaymentsTable = PlannedPaymentEntity
typealias RemindersTable = ReminderEntity
typealias SavingsGoalsTable = SavingsGoalEntity
typealias ShoppingItemsTable = ShoppingItemEntity
typealias ShoppingListsTable = ShoppingListEntity
typealias TransactionsTable = TransactionEntity
