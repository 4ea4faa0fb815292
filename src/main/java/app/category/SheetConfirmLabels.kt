@file:JvmName("CategoryCards")
@file:JvmMultifileClass

package app.category

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// The confirm buttons' labels of the date, time and text sheets (SectionActions cases 1, 0 and 2; Java reads them through
// their getters: a multi-file facade holds no fields).

val topStyle: @Composable RowScope.() -> Unit = buttonLabel("OK")

val bottomStyle: @Composable RowScope.() -> Unit = buttonLabel("OK")

val middleStyle: @Composable RowScope.() -> Unit = buttonLabel("Save")
