package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.category.restartGroup
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.ui.CardRow
import app.ledger.ui.ProfileSetupScreen
import app.ledger.ui.StatementReview
import app.raltezo.ui.uncheckedCast

/** The restore warning's text under the root shell's name (FormLabelContent kind 16 draws it). */
typealias MessageContent = app.ledger.ui.FormLabelContent

/** The root shell's prompts (app/voice/ComposeContent.kt). */
object PromptDialogs {
    /**
     * The backup password prompt while MainViewModel.pendingActionState holds one, on the first commit's CardRow labels
     * (12 its title, 14 the field's, 13 the wrong-password line [showError] adds): the typed password goes to [onResult],
     * dismissing calls [onDismiss].
     */
    @JvmStatic
    fun PassphraseDialog(showError: Boolean, onResult: (Any?) -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int): Unit =
        restartGroup(composer, 0x5a1d0411, { c: Composer, _: Int -> PassphraseDialog(showError, onResult, onDismiss, c, changed or 1) }) {
            val password = remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { TextButton({ onResult(password.value) }) { Text(Strings.localize("OK")) } },
                dismissButton = { TextButton({ onDismiss() }) { Text(Strings.localize("Cancel")) } },
                title = uncheckedCast(CardRow(12)),
                text = {
                    Column {
                        OutlinedTextField(password.value, { password.value = it }, label = uncheckedCast(CardRow(14)), singleLine = true,
                            visualTransformation = PasswordVisualTransformation())
                        if (showError) uncheckedCast<@Composable () -> Unit>(CardRow(13))()
                    }
                },
            )
        }
}

/** The first run's profile setup as the root shell draws it until onboarding is completed. */
object Onboarding {
    /** ProfileSetupScreen with its account fields while [showAccountFields] (online); [onComplete] gets the form. */
    @JvmStatic
    fun OnboardingFlow(
        showAccountFields: Boolean, onComplete: (Any?, Any?, Any?) -> Any?, onRestoreBackup: (Any?) -> Any?,
        onLanguageSelected: (Any?) -> Any?, composer: Composer, changed: Int,
    ): Unit = restartGroup(composer, 0x5a1d0412, { c: Composer, _: Int ->
        OnboardingFlow(showAccountFields, onComplete, onRestoreBackup, onLanguageSelected, c, changed or 1)
    }) {
        ProfileSetupScreen(showAccountFields, uncheckedCast(onComplete), { onRestoreBackup(it) }, { onLanguageSelected(it) })
    }
}

/** What the root shell draws above the main content. */
object ScreenOverlays {
    /**
     * The bank statement being imported (StatementReview), and while a picked backup is being restored
     * (MainViewModel.restoreProgress), a scrim with a progress indicator.
     */
    @JvmStatic
    fun Render(viewModel: MainViewModel, composer: Composer, changed: Int): Unit =
        restartGroup(composer, 0x5a1d0413, { c: Composer, _: Int -> Render(viewModel, c, changed or 1) }) {
            StatementReview(viewModel)
            if (viewModel.restoreProgress.collectAsState().value != null) {
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
}
