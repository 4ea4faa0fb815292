package app.style

import androidx.compose.ui.text.font.FontWeight

/** Invented name of FontWeight's companion getters as app/ledger/ui/FormLabelContent2.java reads them: `destructive` = SemiBold. */
object ButtonTheme {
    /** `defaultTheme`: FontWeight.Medium (the amounts and titles of app/category/ContentLambda4.java). */
    @JvmField val defaultTheme: FontWeight = FontWeight.Medium

    @JvmField val destructive: FontWeight = FontWeight.SemiBold
}
