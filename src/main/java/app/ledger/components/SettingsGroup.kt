package app.ledger.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// The settings pieces under the names app/ledger/ui/SettingsContent.kt imports them by: the titled section
// (app.category.SettingsSection), the tappable row and the hairline (components.SettingsRow, components.SettingsDivider).

@Composable
fun SettingsGroup(title: String, content: @Composable ColumnScope.() -> Unit) = app.category.SettingsSection(title, content)

@Composable
fun SettingsRow(icon: ImageVector, title: String, onTap: () -> Unit, subtitle: String? = null, enabled: Boolean = true) =
    components.SettingsRow(icon, title, onTap, subtitle, enabled = enabled)

@Composable
fun SettingsDivider() = components.SettingsDivider()
