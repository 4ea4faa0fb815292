/*
 * Renders the first-run profile form and reports its results only through callbacks; it stores
 * nothing itself. Name, email, password and currency are held in saveable Compose state, and each
 * recomposition recomputes from them whether the form may be submitted. Continue hands onComplete
 * the trimmed name and email, the raw password and the chosen currency code. Restoring goes
 * through a system document picker whose result goes to onRestoreBackup. The language chips only
 * call onLanguageSelected, so any change of language is left to the caller.
 */
package app.ledger.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Language
import app.language.LanguageManager
import app.language.code
import app.language.currentCode
import app.language.Strings
import app.theme.AppTheme
import app.ui.components.CleanCard
import app.ui.icons.AppIcons

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileSetupScreen(
    showAccountFields: Boolean,
    onComplete: (name: String, email: String, password: String, currency: String) -> Unit,
    onRestoreBackup: (Uri?) -> Unit,
    onLanguageSelected: (Language) -> Unit
) {
    // The launcher is registered during composition so the restore button can launch it later. The
    // picker yields null when the user backs out, and that null is passed on unchanged.
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        onRestoreBackup(uri)
    }
    val name = rememberSaveable { mutableStateOf("") }
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    // Visibility uses plain remember, so unlike the field values it falls back to hidden after the
    // activity is recreated.
    val passwordVisible = remember { mutableStateOf(false) }
    // Null means no currency has been picked yet. It both disables Continue and changes the button
    // label.
    val currency = rememberSaveable { mutableStateOf<String?>(null) }
    val currencies = listOf("INR", "USD", "EUR", "GBP", "JPY", "CAD", "AUD", "SGD")

    val trimmedEmail = email.value.trim()
    val emailValid = trimmedEmail.contains("@") && trimmedEmail.contains(".") && !trimmedEmail.contains(" ")
    // Without email and password no account is set up; otherwise both have to be valid.
    val skipsAccount = email.value.isBlank() && password.value.isEmpty()
    val canContinue = name.value.trim().isNotEmpty() && currency.value != null &&
        (skipsAccount || emailValid && password.value.length >= 6)

    // The background is drawn before the inset paddings, so it fills behind the system bars. The
    // inner padding comes after verticalScroll, so it scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Languages with a blank code get no chip. The highlighted chip is the one whose code
            // equals LanguageManager.currentCode.
            LanguageManager.languages.filter { !it.code.isBlank() }.forEach { language ->
                FilterChip(
                    selected = LanguageManager.currentCode == language.code,
                    onClick = { onLanguageSelected(language) },
                    label = { Text(language.code.uppercase()) }
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(48.dp).background(AppTheme.accent, RoundedCornerShape(14.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    AppIcons.Logo,
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                    tint = AppTheme.onAccent
                )
            }
            Column {
                Text(
                    Strings.translate("Welcome to RalteZo"),
                    color = AppTheme.primaryColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    Strings.translate("Set up your profile and choose your currency"),
                    color = AppTheme.onSurfaceColor,
                    fontSize = 13.sp
                )
            }
        }
        CleanCard(cornerRadius = 18.dp) {
            Text(Strings.translate("Profile"), color = AppTheme.primaryColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                label = { Text(Strings.translate("Name")) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // The fields are shown only when the caller asks for them. Their state still feeds
            // canContinue either way, starting empty.
            if (showAccountFields) {
                OutlinedTextField(
                    value = email.value,
                    onValueChange = { email.value = it },
                    label = { Text(Strings.translate("Email")) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = { Text(Strings.translate("Password")) },
                    singleLine = true,
                    visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    trailingIcon = {
                        TextButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                            // The label reads from the same flag that picks the transformation, so
                            // it names what a tap will do.
                            Text(Strings.translate(if (passwordVisible.value) "Hide" else "Show"))
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        CleanCard(cornerRadius = 18.dp) {
            Text(Strings.translate("Currency (required)"), color = AppTheme.primaryColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(Strings.translate("Used across balances, budgets and reports."), color = AppTheme.onSurfaceColor, fontSize = 12.sp)
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A tap sets currency to that code, and nothing here sets it back to null. The row
                // scrolls sideways because eight chips may not fit the width.
                currencies.forEach { code ->
                    FilterChip(
                        selected = currency.value == code,
                        onClick = { currency.value = code },
                        label = { Text(code) }
                    )
                }
            }
        }
        Surface(
            shape = RoundedCornerShape(14.dp),
            color = AppTheme.surface,
            border = BorderStroke(1.dp, AppTheme.outline)
        ) {
            Column(modifier = Modifier.padding(14.dp)) {
                Text(Strings.translate("Next up: your account"), color = AppTheme.primaryColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(Strings.translate("You'll add and switch between cash, bank and loan accounts after setup."), color = AppTheme.onSurfaceColor, fontSize = 12.sp)
            }
        }
        Button(
            onClick = {
                val selected = currency.value
                if (selected != null) {
                    // The null check repeats part of canContinue, but it is what lets a non-null
                    // String reach onComplete. The password is passed untrimmed, so surrounding
                    // spaces count toward its six characters.
                    onComplete(name.value.trim(), email.value.trim(), password.value, selected)
                }
            },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = canContinue,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.accent)
        ) {
            // The label depends only on currency. With a currency picked but a blank name or a
            // short password, it reads Continue and stays disabled.
            Text(Strings.translate(if (currency.value == null) "Choose a currency to continue" else "Continue"))
        }
        // The picker offers only documents of MIME type application/json.
        TextButton(
            onClick = { restoreLauncher.launch(arrayOf("application/json")) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(Strings.translate("Restore backup (JSON)"))
        }
    }
}
