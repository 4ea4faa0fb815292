package app.category

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ledger.theme.onSurfaceColor
import app.raltezo.ui.uncheckedCast

/**
 * The settings groups' shared parts as the lowered screens call them (PaymentDetectionSettings): composer and
 * changed flags last, then the default mask.
 */
object SharedComponents {
    /** A titled settings group whose [description], when given, stands above its rows. Argument 1 is never given. */
    @JvmStatic
    fun SettingsGroup(title: String, unused: Any?, description: String?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val group: @Composable () -> Unit = {
            SettingsSection(title) {
                if (description != null) {
                    Text(description, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), fontSize = 13.sp, color = onSurfaceColor())
                }
                uncheckedCast<(ColumnScope, Composer, Int) -> Unit>(content)(this, currentComposer, 0)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(group)(composer, 0)
    }

    /** A settings row: [Card.SettingsRow]. */
    @JvmStatic
    fun SettingsRow(
        icon: ImageVector, title: String, onClick: () -> Unit, subtitle: String?, value: String?, enabled: Boolean,
        destructive: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = Card.SettingsRow(icon, title, onClick, subtitle, value, enabled, destructive, composer, changed, defaults)

    /** The hairline between two settings rows: [Card.SettingsDivider]. */
    @JvmStatic
    fun SettingsDivider(composer: Composer, changed: Int) = Card.SettingsDivider(composer, changed)

    /** A settings row with a switch at its end; the subtitle (mask bit 4) may be left out. */
    @JvmStatic
    fun SettingsSwitch(
        icon: ImageVector, title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, subtitle: String?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val row: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, tint = onSurfaceColor())
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(title, color = onSurfaceColor())
                    if (defaults and 16 == 0 && subtitle != null) Text(subtitle, fontSize = 13.sp, color = onSurfaceColor())
                }
                Switch(checked = checked, onCheckedChange = onCheckedChange)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(row)(composer, 0)
    }

    /**
     * A titled section card (the person ledger's Debts and Records, app/ledger/ui/DebtRecordsSection.kt): [subtitle] under
     * the title, a click anywhere runs [onClick], [content] (a ColumnScope content lambda) below. Arguments 2, 4 and 5 are
     * never given.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SectionCard(
        title: String, onClick: () -> Any?, icon: Any?, subtitle: String?, trailing: Any?, modifier: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val card: @Composable () -> Unit = {
            app.ledger.components.SectionCard(title) {
                Column(Modifier.fillMaxWidth().clickable { onClick() }) {
                    if (subtitle != null) Text(subtitle, fontSize = 13.sp, color = onSurfaceColor())
                    uncheckedCast<(ColumnScope, Composer, Int) -> Unit>(content)(this, currentComposer, 0)
                }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(card)(composer, 0)
    }

    /**
     * A card with an action (the records' payments to review, app/ledger/ui/PaymentReviewSection.kt): [title], [subtitle]
     * when given (mask bit 1 leaves it out), a [label] button running [onAction], [content] (a ColumnScope content lambda)
     * below, edged in [color].
     */
    @JvmStatic
    fun ActionCard(title: String, subtitle: String?, label: String, onAction: () -> Unit, color: Long, content: Any, composer: Composer,
        changed: Int, defaults: Int) {
        val card: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().border(1.dp, Color(color.toULong()), RoundedCornerShape(12.dp)).padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(title, color = onSurfaceColor())
                        if (defaults and 2 == 0 && subtitle != null) Text(subtitle, fontSize = 13.sp, color = onSurfaceColor())
                    }
                    TextButton(onAction) { Text(label) }
                }
                uncheckedCast<(ColumnScope, Composer, Int) -> Unit>(content)(this, currentComposer, 0)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(card)(composer, 0)
    }
}
