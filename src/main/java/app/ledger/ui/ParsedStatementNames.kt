package app.ledger.ui

import app.finance.ParsedStatement

/** The statement's count of dated lines it could not read, under the name BalanceNotes reads it by. */
val ParsedStatement.unreadableLines: Int get() = unreadable
