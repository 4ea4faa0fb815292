package app.style

import androidx.compose.ui.text.font.FontWeight

/** Invented name of FontWeight's companion getters as app/ledger/ui/FormLabelContent2.java reads them: `destructive` = SemiBold. */
object ButtonTheme {
    @JvmField val destructive: FontWeight = FontWeight.SemiBold
}
