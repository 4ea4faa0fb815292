@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import app.category.buttonLabel

/** The transaction form's save button text (TransactionFormContent3), a RowScope content lambda (Java reads it through its getter). */
val deltaSlot12 = buttonLabel("Save")
