package text

import androidx.compose.ui.text.font.FontWeight

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `HEAVY` FontWeight.SemiBold (a top-level category's name), `REGULAR` FontWeight.Normal. */
object TextWeight {
    @JvmField val HEAVY: FontWeight = FontWeight.SemiBold
    @JvmField val REGULAR: FontWeight = FontWeight.Normal
    /** `bold`, `medium`: the edit sheet's title and label weights (app.text.TextWeight). */
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val medium: FontWeight = FontWeight.Medium
}
