package ledger

/** The sections a reset clears: the app's clearable sections (ClearSelectedData's). */
typealias DataKind = app.ledger.model.ReservedNames

/** What a reset cleared and whether it covered everything (ClearSelectedData's result). */
typealias ResetResult = app.ledger.model.ClearSelectedDataResult

/** A savings goal as a form hands it to LedgerDatabase.saveGoal. */
typealias GoalDraft = app.ledger.model.SavingsGoalEntity

/** The synced table a recorded change is about (LedgerDatabase.recordChange). */
class ChangeKind(val table: String)

/** Whether a recorded change wrote the row or deleted it. */
enum class ChangeAction { UPSERT, DELETE }

// The entities and DAOs under the names LedgerDatabase imports them by; each DAO is the one
// LedgerDatabase_Impl hands out for that accessor (categoryDao() is ItemDao, reminderDao() CategoryDao,
// reportDao() the magic-rule LabelDao, goalDao() SavingsGoalsDao).
typealias Account = app.ledger.model.AccountEntity
typealias Debt = app.ledger.model.DebtEntity
typealias LedgerEntry = app.ledger.model.PlannedPaymentEntity
typealias TransactionEntity = app.ledger.model.TransactionEntity
typealias SaveError = app.ledger.model.ErrorResult
typealias AccountDao = app.ledger.model.AccountDao
typealias TransactionDao = app.ledger.model.TransactionDao
typealias CategoryDao = app.ledger.model.ItemDao
typealias ReminderDao = app.ledger.model.CategoryDao
typealias ReportDao = app.ledger.model.LabelDao
typealias GoalDao = app.ledger.model.SavingsGoalsDao
typealias DebtDao = app.ledger.model.AttachmentDao
typealias CategoryLinkDao = app.ledger.model.BudgetDao
