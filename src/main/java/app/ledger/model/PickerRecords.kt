package app.ledger.model

/** The list picker's entry and item types as app/layout/DispatchLambda.kt (kinds 9 and 12) casts them; no file reads a member. */
class EntryRecord
class ItemRecord
