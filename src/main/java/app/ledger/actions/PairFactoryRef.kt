/*
 * Exposes the Pair constructor as a suspend function that pairs two lists.
 */
package app.ledger.actions

val PairFactoryRef: suspend (List<*>, List<*>) -> Pair<List<*>, List<*>> = ::Pair
