package app.ledger.data

import app.ledger.model.createCashWallet

/**
 * Names of the accounts the app seeds by itself (DefaultData's cash wallet); the reset sheet does not
 * count them among the user's own accounts.
 */
fun defaultNames(): Set<String> = setOf(createCashWallet(0L, "").name)
