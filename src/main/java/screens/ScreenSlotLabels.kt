/*
 * Two fixed composable slots whose texts go through Strings.localize on each composition: a row
 * label for a button and an Add icon.
 */
package screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.language.Strings

/** The notifications card's button label and a header's action icon (app/ui/ScreenSlotContent.kt). */
val enableNotificationsButtonContent: @Composable RowScope.() -> Unit = { Text(Strings.localize("Turn on notifications")) }

/**
 * The localized Add text is the icon's content description, which accessibility services read out.
 */
val headerActionIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Add, Strings.localize("Add")) }
