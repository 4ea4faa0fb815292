package app.ledger.model

/** The outcome of saving a category: [SuccessResult] or [ErrorResult]. */
sealed class SaveResult
