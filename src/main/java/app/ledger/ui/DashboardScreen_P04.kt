@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.category.buttonLabel

// Button labels P04's forms draw (Java reads them through their getters).

/** The security prompt's two buttons (FormFieldContent variants 0 and 1). */
val dismissButtonContent: @Composable RowScope.() -> Unit = buttonLabel("Cancel")
val confirmButtonContent: @Composable RowScope.() -> Unit = buttonLabel("Confirm")

/** The sign-in form's submit button (FormFieldsContent mode 0). */
val etaSlot14: @Composable RowScope.() -> Unit = buttonLabel("Sign in")
