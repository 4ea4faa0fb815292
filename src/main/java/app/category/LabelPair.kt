@file:JvmName("ForecastEntry")
@file:JvmMultifileClass

package app.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.textColor

// ForecastEntry members the debts package calls (LabelPairText), written from that call.

/** A label and its value on one row: [label] on the left, [value] on the right. */
@Composable
fun labelPair(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = textColor(), fontSize = 12.sp)
        Text(value, color = textColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

private val saveLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(app.language.Strings.localize("Save")) }

/** The debt form's Save button label (ResultLauncherLambda, its debt body). */
val saveButtonContent: Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> =
    app.raltezo.ui.uncheckedCast(saveLabel)
