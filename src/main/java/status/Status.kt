package status

/** A status a flow reports; [DefaultStatus] is the one nothing has set (AsyncActionRunner's firstNonDefault). */
interface Status

/** The status nothing has set. */
object DefaultStatus : Status
