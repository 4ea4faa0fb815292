package app.result

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented name of a merged material-icons getter (app/ledger/ui/FormLabelContent2.java's "Clear search"): Icons.Filled.Clear. */
object ResultKt {
    @JvmStatic fun clearIcon(): ImageVector = Icons.Filled.Clear
}
