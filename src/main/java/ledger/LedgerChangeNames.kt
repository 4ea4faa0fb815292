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
