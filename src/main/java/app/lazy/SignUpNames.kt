package app.lazy

import app.ledger.actions.MainViewModel
import com.raltezo.app.MainActivity

/** The activity's view model (MainActivity.viewModel) as the sign-up body reads it. */
internal fun MainActivity.getViewModel(): MainViewModel = viewModel
