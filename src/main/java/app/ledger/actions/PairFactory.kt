package app.ledger.actions

// Combines three flow values into a Triple
internal object PairFactory { val factory: suspend (List<*>, List<*>, Long) -> Triple<List<*>, List<*>, Long> = ::Triple }
