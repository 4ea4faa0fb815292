@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import app.category.buttonLabel

// The dashboard's dialog button labels (IconButtonContent 7-11), each a RowScope content lambda of its word.
val cancelLabel = buttonLabel("Cancel")
val closeLabel = buttonLabel("Close")
val dismissLabel = buttonLabel("Dismiss")
val doneLabel = buttonLabel("Done")
val okLabel = buttonLabel("OK")

// LedgerScreenContent's text buttons (ViewModelAction 4 and 5 in a row, 15 and 16 alone).
val rowButtonLabelStart = buttonLabel("Later")
val rowButtonLabelEnd = buttonLabel("No")
val textButtonLabel = buttonLabel("Cancel")
val textButtonLabelAlt = buttonLabel("Cancel import")
