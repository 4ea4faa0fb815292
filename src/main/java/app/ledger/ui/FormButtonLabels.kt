@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Close
import app.category.buttonLabel

// Button labels of the security prompt, the rules editor and the settings dialogs (Java reads them through their getters).

/** The security prompt's two buttons (FormFieldContent variants 0 and 1). */
val dismissButtonContent: @Composable RowScope.() -> Unit = buttonLabel("Cancel")
val confirmButtonContent: @Composable RowScope.() -> Unit = buttonLabel("Confirm")

/** The rules editor's Save Rule button (FormFieldsContent mode 0, AuthSubmitAction's addPatternRule): DialogActionContent 14. */
val etaSlot14: @Composable RowScope.() -> Unit = { DialogActionContent(14).invoke(this) }

/** The close buttons of the settings dialogs (SettingsLambda kinds 1, 3, 4, 5, 7, 8): each closes its dialog. */
val firstIconContent: @Composable RowScope.() -> Unit = closeIcon()
val secondIconContent: @Composable RowScope.() -> Unit = closeIcon()
val thirdIconContent: @Composable RowScope.() -> Unit = closeIcon()
val fourthIconContent: @Composable RowScope.() -> Unit = closeIcon()
val fifthIconContent: @Composable RowScope.() -> Unit = closeIcon()
val sixthIconContent: @Composable RowScope.() -> Unit = closeIcon()

private fun closeIcon(): @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, app.language.Strings.translate("Close"))
}

/** The reset sheet's buttons (app/ledger/ui/DeletionDialogContent.java): case 1's Continue, the default case's Delete. */
val toggleIconContent: @Composable RowScope.() -> Unit = buttonLabel("Continue")
val actionIconContent: @Composable RowScope.() -> Unit = buttonLabel("Delete")

/** [text] as a label that runs [onClick] when [enabled] (DeletionDialogContent case 0 redraws it). */
fun AmountLabel(text: String, enabled: Boolean, onClick: () -> Any?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.category.restartGroup(composer, 0x5a1d0410, DeletionDialogContent(text, enabled, onClick, modifier, changed, 0)) {
        androidx.compose.material3.Text(text, (modifier ?: androidx.compose.ui.Modifier).clickable(enabled) { onClick() })
    }
