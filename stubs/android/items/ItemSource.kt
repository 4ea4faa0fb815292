package items

/** kotlin's IntRange (the date picker's year range) under the name androidx/activity/compose/b_2.kt kind 8 gives it. */
typealias ItemSource = IntRange
