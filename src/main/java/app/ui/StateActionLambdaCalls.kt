package app.ui

import android.content.Context
import androidx.compose.runtime.State

/**
 * Case 7 (the smart-paste card's Allow: the notification access settings) where the caller holds the flags as State
 * (PaymentCardContent2's OutlinedButton; they are MutableStates): a click that runs it.
 */
fun StateActionLambda(shown: State<Boolean>, context: Context, requested: State<Boolean>): () -> Unit {
    val action = StateActionLambda(context, requested, shown, 7)
    return { action() }
}
