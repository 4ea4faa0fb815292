package app.lazy

import app.ledger.actions.MainViewModel
import com.raltezo.app.MainActivity
import app.raltezo.ui.viewModel

/** The activity's view model (MainActivity.viewModel) as the sign-up body reads it. */
internal fun MainActivity.getViewModel(): MainViewModel = viewModel

/**
 * The sign-up job as the sign-up body launches it (`launch(block = SignUpJob2(...))`): its arguments by the body's
 * names, then R8's unused continuation; the block runs app.ledger.actions.SignUpJob2.
 */
internal fun SignUpJob2(
    viewModel: MainViewModel, currency: String, providesAccountPassword: Boolean, trimmedName: String, trimmedEmail: String,
    password: String, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { app.ledger.actions.SignUpJob2(viewModel, currency, providesAccountPassword, trimmedName, trimmedEmail, password).run() }
