package app.ledger.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ledger.model.AccountEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme

// The chip labels, clicks and section header app/ledger/ui/ComposeLambda.kt builds, written from what it passes.

private fun draw(composer: Any?, body: @Composable () -> Unit): Any? {
    uncheckedCast<(Composer, Int) -> Unit>(body)(composer as Composer, 0)
    return Unit
}

/** An account chip's click: the account becomes the selection. */
class AccountClick(val account: AccountEntity, val selection: MutableState<*>?, val kind: Int) : () -> Unit {
    override fun invoke() {
        (selection as MutableState<Any?>?)?.value = account.id
    }
}

/** An account chip's label: the account's name. */
class AccountLabel(val account: AccountEntity, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer) { Text(account.name) }
}

/** An option chip's label: the option. */
class CheckableLabel(val option: String?, val selected: Boolean, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer) { Text(option.orEmpty()) }
}

/** A chip's label: the text. */
class TextLabel(val kind: Int, val label: String?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer) { Text(label.orEmpty()) }
}

object Headers {
    /** A section's title with its subtitle under it; the header runs [onClick] when given. */
    fun sectionHeader(
        title: String, onClick: Function0<*>?, icon: Any?, subtitle: String?, action: Any?, actionLabel: Any?, modifier: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = draw(composer) {
        Column(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)) {
            Text(title, color = AppTheme.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            if (subtitle != null) Text(subtitle, color = AppTheme.textSecondary(), fontSize = 12.sp)
        }
    }
}
