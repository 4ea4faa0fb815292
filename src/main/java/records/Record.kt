package records

/** A record put into a RecordStore (BackgroundTaskContinuation body 12). */
typealias Record = Any
