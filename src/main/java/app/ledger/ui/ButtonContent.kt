package app.ledger.ui

import androidx.compose.runtime.Composable

/** A button's or card's content drawn in the slot's scope (ButtonContentLambda). */
interface ButtonContent {
    @Composable
    fun invoke(scope: Any?)
}

/** The ledger's slot labels under the holder name ButtonContentLambda reads. */
object LedgerLambdas {
    /** Variant 19's card content: an Add label. */
    val deltaSlot18 = app.category.buttonLabel("Add")
}
