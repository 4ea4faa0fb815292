package app.finance

/** The result of reading an import file: [Transactions] or an [Error]. */
sealed class ImportBatch
