package app.text

import androidx.compose.ui.text.font.FontWeight

/**
 * ui-text's FontWeight constants under the invented name app.text.ButtonTheme: `emphasized` and `emphasis`
 * FontWeight.SemiBold, `strongEmphasis` FontWeight.Bold.
 */
object ButtonTheme {
    @JvmField val emphasized: FontWeight = FontWeight.SemiBold
    @JvmField val emphasis: FontWeight = FontWeight.SemiBold
    @JvmField val strongEmphasis: FontWeight = FontWeight.Bold
    @JvmField val EMPHASIS: FontWeight = FontWeight.SemiBold
    /** `HEADLINE` a section title's SemiBold, `BODY` an option label's Medium (app/category/CategoryReassignLambda.java). */
    @JvmField val HEADLINE: FontWeight = FontWeight.SemiBold
    @JvmField val BODY: FontWeight = FontWeight.Medium
}
