package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Stands in for compose-material's (Material 2) Icon, which is no dependency of the build, in the shape the account
 * buttons call it (`app/category/AccountButtonContent.kt`). It draws material3's Icon.
 */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, if (tint == Color.Unspecified) androidx.compose.material3.LocalContentColor.current else tint)
