package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import app.finance.Essentiality
import app.language.Strings
import app.raltezo.ui.uncheckedCast

// The own pieces app/ui/screens/ComposeContentLambda.kt names in this package, written from what it passes.

/** The shared card holder under the name that file calls it (`CardType.X`): app.category's Card. */
typealias CardType = app.category.Card

/** A report group filter's "All" chip click (kind 0): no group, so every group shows. */
class SelectAction(private val kind: Int, private val onSelect: Function1<*, *>) : () -> Unit {
    override fun invoke() {
        uncheckedCast<(Any?) -> Any?>(onSelect)(null)
    }
}

/** A report group chip's label: the group's word, translated. */
class ReportGroupLabel(private val group: Essentiality) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val label: @Composable () -> Unit = { Text(Strings.translate(group.label)) }
        uncheckedCast<(Composer, Int) -> Unit>(label)(composer as Composer, 0)
        return Unit
    }
}

/** A picker's title slot (kind 3, the date picker): [title] in the heading style, padded as the picker's own title. */
class TitleContent(private val kind: Int, private val title: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val heading: @Composable () -> Unit = {
            Text(title, Modifier.padding(start = 24.dp, end = 12.dp, top = 16.dp), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
        uncheckedCast<(Composer, Int) -> Unit>(heading)(composer as Composer, 0)
        return Unit
    }
}
