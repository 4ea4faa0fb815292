package app.ui.screens

import android.app.Application
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.ledger.actions.MainViewModel

/** The semantics of a section title in app/ui/screens/ScreenLambda.kt (kind 12): a heading. */
class ScreenSemantics(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.heading()
}

/** The view model's application, as ScreenLambda's About section reads it. */
val MainViewModel.application: Application get() = getApplication()
