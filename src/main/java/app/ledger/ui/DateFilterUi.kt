package app.ledger.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.category.restartGroup
import app.finance.DatePreset
import app.language.Strings
import app.layout.ComposeLambda

/** The analytics date filter's pieces (app/layout/ComposeLambda.kt kinds 13 and 14). */
object DateFilterUi {
    /** A preset's chip: its label, choosing [preset] through [onSelect] (restart lambda ComposeLambda kind 13). */
    @JvmStatic
    fun presetChip(preset: DatePreset, onSelect: (DatePreset) -> Unit, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0302, ComposeLambda(13, preset, onSelect)) {
            TextButton({ onSelect(preset) }) { Text(Strings.translate(preset.label)) }
        }
}

/** Text field setters over a state (ComposeLambda kind 26's password field: kind 18 stores the typed text). */
class TextStateSetter(@Suppress("UNUSED_PARAMETER") kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
