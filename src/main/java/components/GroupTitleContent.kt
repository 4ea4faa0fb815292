/*
 * Draws one translated, muted, semibold 13 sp group heading through a Function3 slot whose untyped
 * arguments are cast when it is invoked.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.mutedTextColor

/** A group heading of the grouped accounts list (GroupListContent, kind 4): the group's name, translated. */
class GroupTitleContent(private val kind: Int, private val title: String) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only the composer argument is used; scope and changed are ignored.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val heading: @Composable () -> Unit = {
            Text(Strings.localize(title), color = mutedTextColor(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        // The heading lambda is called as a (Composer, Int) function with the passed composer and
        // a zero changed mask.
        uncheckedCast<(Composer, Int) -> Unit>(heading)(composer as Composer, 0)
        return Unit
    }
}
