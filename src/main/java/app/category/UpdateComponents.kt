package app.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/**
 * The update dialog's pieces that UpdateInstallScreen, ReleaseNotesSection and UpdateMessageContent call, as lowered
 * functions (composer, changed) whose restart lambdas are those first-commit classes, and the slot contents they pass.
 */
object UpdateComponents {
    private fun draw(composer: Composer, body: @Composable () -> Unit) = uncheckedCast<(Composer, Int) -> Unit>(body)(composer, 0)

    /** A button's row content (invoked with the RowScope, composer and changed). */
    private fun rowSlot(key: Int, body: @Composable () -> Unit): ComposableLambda =
        composableLambdaInstance(key, true, { _: Any?, c: Composer, _: Int -> draw(c, body) })

    // The verified-download note (ContentLambda2 kind 16), the install-permission note (kind 17) and the permission
    // and installer buttons' labels (app.ui.ComposeContentLambda kinds 26 and 25).
    @JvmField val summaryCardContent: ComposableLambda = composableLambdaInstance(-1960474201, true, ContentLambda2(16, 0))
    @JvmField val permissionCardContent: ComposableLambda = composableLambdaInstance(-1960474202, true, ContentLambda2(17, 0))
    @JvmField val permissionButtonContent: ComposableLambda = composableLambdaInstance(-1960474203, true, app.ui.ComposeContentLambda(26))
    @JvmField val retryButtonContent: ComposableLambda = rowSlot(-1960474204) { Text(Strings.translate("Retry")) }
    @JvmField val installingButtonContent: ComposableLambda = composableLambdaInstance(-1960474205, true, app.ui.ComposeContentLambda(25))

    /** The stage's text, with a progress bar when the download's fraction is known. */
    @JvmStatic
    fun showStatusText(text: String, fraction: Float?, composer: Composer, changed: Int) = draw(composer) {
        Column {
            Text(text, fontSize = 13.sp)
            if (fraction != null) LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth())
        }
    }

    /** The APK size badge beside the installed version. */
    @JvmStatic
    fun showVersionSize(text: String, color: Long, containerColor: Long, modifier: Modifier?, shape: Any?, composer: Composer, changed: Int, defaults: Int) =
        draw(composer) {
            Surface(modifier ?: Modifier, RoundedCornerShape(8.dp), Color(containerColor.toULong())) {
                Text(text, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), Color(color.toULong()), fontSize = 11.sp)
            }
        }

    /** Release notes under their title; the notes show when [expanded]. */
    @JvmStatic
    fun showReleaseNotes(notes: List<*>, title: String, expanded: Boolean, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1402617350)
        draw(c) {
            Column {
                Text(title, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                if (expanded) notes.forEach { Text("\u2022 $it", fontSize = 12.sp) }
            }
        }
        c.endRestartGroup()?.updateScope(uncheckedCast(ReleaseNotesSection(notes, title, expanded, changed, 0)))
    }

    /** A version's title, subtitle, "v<name> (<code>)" and its items. */
    @JvmStatic
    fun showVersionDetails(items: List<*>, versionCode: Long, versionName: String, canRetry: Boolean, title: String, subtitle: String,
                           modifier: Modifier, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1402617351)
        draw(c) {
            Column(modifier) {
                Text(title, fontWeight = FontWeight.Bold)
                Text(subtitle, fontSize = 12.sp)
                Text(Strings.getString("v%s (%s)", versionName, versionCode), fontSize = 12.sp)
                items.forEach { Text("\u2022 $it", fontSize = 12.sp) }
            }
        }
        c.endRestartGroup()?.updateScope(uncheckedCast(UpdateInstallScreen(items, versionCode, versionName, canRetry, title, subtitle, modifier, changed, 0)))
    }

    /** A message with its action as a text button. */
    @JvmStatic
    fun showUpdateMessage(message: String, onAction: Function0<*>, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(1402617352)
        draw(c) { TextButton({ onAction() }, modifier ?: Modifier, enabled) { Text(message) } }
        c.endRestartGroup()?.updateScope(uncheckedCast(UpdateMessageContent(message, onAction, modifier, enabled, changed, defaults)))
    }

    /**
     * The update screen's icon action (restart lambda DelegatedComposable kind 0): a text button with [icon]
     * ([description] for accessibility) and [label], enabled by [enabled]; a click hands [label] to [onClick].
     */
    @JvmStatic fun showIconAction(
        icon: ImageVector, label: String, enabled: Boolean, onClick: Function1<Any?, Any?>, description: String,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1580367471)
        val button: @Composable () -> Unit = {
            TextButton({ onClick(label) }, enabled = enabled) {
                Icon(icon, description)
                Spacer(Modifier.width(6.dp))
                Text(label)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(button)(composer, 0)
        composer.endRestartGroup()?.updateScope(uncheckedCast(DelegatedComposable(icon, label, enabled, onClick, description, changed, defaults)))
    }
}
