package app.ledger.model

/**
 * What saving a captured payment did: a new or refreshed pending record, a duplicate or an already
 * confirmed record left alone, or a failed/declined alert that stored nothing.
 */
enum class CaptureStatus {
    CREATED_PENDING,
    UPDATED_PENDING,
    IGNORED_DUPLICATE,
    IGNORED_CONFIRMED,
    CANCELLED_BY_FAILURE,
}
