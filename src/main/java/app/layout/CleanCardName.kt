package app.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** app.category's CleanCard under the package the debt card calls it from (DebtCard). */
@Composable
fun CleanCard(content: @Composable ColumnScope.() -> Unit) = app.category.CleanCard(content = content)
