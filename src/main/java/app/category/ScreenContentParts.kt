package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme
import common.categoryIcon

/** A round badge: the icon of [key] tinted [colorHex] on a light wash of the same colour. */
@Composable
fun IconBadge(key: String, colorHex: String, size: Dp) {
    val color = Color(android.graphics.Color.parseColor(colorHex))
    Box(Modifier.size(size).background(color.copy(alpha = 0.12f), CircleShape), contentAlignment = Alignment.Center) {
        Icon(categoryIcon(key), contentDescription = null, tint = color, modifier = Modifier.size(size / 2))
    }
}

@Composable
fun IconBadge(key: String, colorHex: String, size: Int) = IconBadge(key, colorHex, size.dp)

/** A section title line. */
@Composable
fun SectionHeader(title: String) {
    Text(title, color = AppTheme.textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}

/** [CleanCard] around a content lambda of the lowered shape (receiver, composer, changed). */
@Composable
fun CleanCard(padding: Dp, content: (Any?, Composer, Int) -> Unit) =
    CleanCard(padding = padding, content = uncheckedCast<@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content))

/** AnimatedVisibility around a content lambda of the lowered shape (receiver, composer, changed). */
@Composable
fun AnimatedVisibility(visible: Boolean, content: (Any?, Composer, Int) -> Unit) =
    androidx.compose.animation.AnimatedVisibility(
        visible = visible,
        content = uncheckedCast<@Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit>(content),
    )

/** A chip's tap: puts the chip's [value] (a preset key or a colour) into [state]; [kind] names the chip group. */
class SelectOptionAction(val value: String, val state: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        uncheckedCast<MutableState<Any?>>(state).value = value
    }
}

/** A header text button's tap: sets the flag in [state] that opens what the button offers. */
class HeaderAction(val kind: Int, val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        uncheckedCast<MutableState<Any?>>(state).value = true
    }
}

/** A preset chip's content: the key's icon and its label, the icon in the accent colour while selected. */
fun ChipLabelContent(key: String, selected: Boolean, label: String, kind: Int): @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp)) {
        Icon(categoryIcon(key), contentDescription = null, modifier = Modifier.size(16.dp),
            tint = if (selected) AppTheme.accent() else AppTheme.textSecondary())
        Text(label, fontSize = 12.sp, color = AppTheme.textPrimary())
    }
}

/** A search field's trailing slot: a clear button while [state] holds text ([kind] names the field). */
fun FieldSlotContent(kind: Int, state: MutableState<*>): @Composable () -> Unit = {
    if ((state.value as String).isNotEmpty()) {
        IconButton(onClick = { uncheckedCast<MutableState<Any?>>(state).value = "" }) {
            Icon(Icons.Filled.Close, contentDescription = Strings.translate("Clear"))
        }
    }
}
