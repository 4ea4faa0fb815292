package app.ui.text

import androidx.compose.ui.text.font.FontWeight

/** FontWeight's companion values under app/category/ContentLambda5.kt's names: a title SemiBold, a label Medium. */
object FontWeights {
    @JvmField val titleWeight: FontWeight = FontWeight.SemiBold
    @JvmField val labelWeight: FontWeight = FontWeight.Medium
}
