package b6

/** R8's name of kotlin's `NoWhenBranchMatchedException` (thrown from the else of an exhaustive when). */
typealias c_2 = kotlin.NoWhenBranchMatchedException
