package app.ledger.actions

/**
 * A settings switch's change handed to the view model: kind 13 turns payment detection (Pay & Track) on or off, 14 hiding
 * the app in recent apps, 15 widget balances on the lock screen.
 */
class ViewModelAction(private val viewModel: MainViewModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        when (kind) {
            13 -> viewModel.setPayAndTrackEnabled(enabled)
            14 -> viewModel.setBlurInSwitcher(enabled)
            15 -> viewModel.setShowWidgetsOnLockScreen(enabled)
            else -> error("ViewModelAction kind $kind")
        }
    }
}
