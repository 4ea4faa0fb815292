package app.ui.screens

import android.content.Context
import androidx.compose.runtime.State

/** The effect PdfStatementImporter's sheetSyncEffect runs. */
object SheetEffects {
    /** Calls [onChange] when [state] no longer holds [expected], so its owner can bring it in line. */
    fun sync(target: Context, onChange: () -> Unit, state: State<*>, expected: Boolean) {
        if (state.value != expected) onChange()
    }
}
