package app.raltezo.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.ui.ActionButtonContent
import com.raltezo.app.MainActivity

/**
 * The root shell's dialog buttons (app/voice/ComposeContent.kt): a text button running MainActivityAction's case
 * under ActionButtonContent's label. Kind 0 restores the pending backup ("Back up and restore"), 1 drops it
 * ("Cancel"); 2 closes the backup folder's choice ("Cancel"); 4 imports the shared payment ("Add to review"), 5
 * drops it ("Discard").
 */
class MainContentLambda(private val activity: MainActivity, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val (action, label) = when (kind) {
            0 -> 13 to 22
            1 -> 12 to 23
            2 -> 11 to 17
            4 -> 17 to 20
            else -> 14 to 21
        }
        val button: @Composable () -> Unit = {
            TextButton({ MainActivityAction(activity, action).invoke() }, content = uncheckedCast(ActionButtonContent(label)))
        }
        uncheckedCast<(Composer, Int) -> Unit>(button)(composer as Composer, changed as Int)
        return Unit
    }
}
