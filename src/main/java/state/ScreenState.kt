package state

/** The records list's resources holder (LedgerListContent2 hands it to its summary and filter items, which read nothing of it). */
class ScreenState
