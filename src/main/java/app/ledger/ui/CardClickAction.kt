package app.ledger.ui

/**
 * Click handler of a card drawn over a dismissing scrim (kind 24: the widget list picker's card): it takes the
 * click so that taps on the card do not reach the scrim, and does nothing else.
 */
class CardClickAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
