package app.ledger.actions

/** The app's view model under the name the payment-detection settings give it (PaymentDetectionSettings). */
typealias AppViewModel = MainViewModel
