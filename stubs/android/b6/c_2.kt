package b6

/** Stands in for R8's name of kotlin.NoWhenBranchMatchedException (thrown by an exhausted `when`). */
typealias c_2 = NoWhenBranchMatchedException
