package app.ledger.actions

/** A payment text shared into the app, shown for confirmation before it is imported (MainActivityAction cases 17, 18). */
class SharedPaymentPreview(@JvmField val text: String)
