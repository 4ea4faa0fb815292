package app.voice

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.ledger.model.CategoryEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppColors
import app.theme.textSecondary

// The pieces the quick-add form (TransactionFormScreen) draws and reads under its own names.

/** The category's type (EXPENSE/INCOME) and parent under the form's names. */
val CategoryEntity.type: String get() = kind
val CategoryEntity.parentId: String? get() = parentCategoryId

private fun draw(composer: Composer, content: @Composable () -> Unit): Any? {
    uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
    return Unit
}

/** The amount field's placeholder and the description field's label. */
object TransactionFormSingletons {
    @JvmField val amountPlaceholder: (Composer, Int) -> Any? = { c, _ -> draw(c) { Text("0.00") } }
    @JvmField val descriptionLabel: (Composer, Int) -> Any? = { c, _ -> draw(c) { Text(Strings.translate("Description")) } }
}

/** The mic button's icon: a stop sign while [listening], else the mic. */
class VoiceButtonContent(private val kind: Int, private val theme: AppColors, private val listening: MutableState<Boolean>) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int) = draw(composer) {
        if (listening.value) Icon(Icons.Filled.Stop, Strings.translate("Stop")) else Icon(Icons.Filled.Mic, Strings.translate("Voice"))
    }
}

/** Kind 1: the close icon; kind 0: the category chooser's icon. */
class ColoredIconContent(private val theme: AppColors, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int) = draw(composer) {
        if (kind == 1) Icon(Icons.Filled.Close, Strings.translate("Close"), tint = theme.textSecondary)
        else Icon(Icons.Filled.List, Strings.translate("Choose category"), tint = theme.textSecondary)
    }
}

/** The cancel button's text. */
class ColoredTextContent(private val theme: AppColors, private val kind: Int) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = draw(composer) { Text(Strings.translate("Cancel"), color = theme.textSecondary) }
}
