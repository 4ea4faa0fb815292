package app.raltezo.ui

import app.ledger.actions.MainViewModel
import com.raltezo.app.MainActivity

/** MainActivity's private view model for the callbacks, joins and screens outside the class. */
val MainActivity.viewModel: MainViewModel get() = getViewModel()
