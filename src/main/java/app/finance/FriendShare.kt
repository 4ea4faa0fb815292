package app.finance

/** A friend's share of a split expense. */
data class FriendShare(val name: String, val amountMinor: Long)
