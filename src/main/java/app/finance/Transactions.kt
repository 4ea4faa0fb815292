package app.finance

import java.util.ArrayList

/** A batch of parsed transaction drafts. */
data class Transactions(
    val drafts: ArrayList<Any>,
    val formatLabel: String,
    /** Number of rows whose date could not be read. */
    val unreadableDates: Int,
    /** One row whose date could not be read, for previewing. */
    val unreadableExample: String?,
    /** Number of rows that carry no date. */
    val undated: Int,
) : ImportBatch()
