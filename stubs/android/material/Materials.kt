package material

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import app.raltezo.ui.uncheckedCast

/**
 * Invented names of material3 and compose-ui statics as app/category/ExpandableListItemContent.java calls them:
 * `IconViews.icon` material3 Icon (the `z0.w3_2.b` bridge), `Buttons.iconButton(onClick, modifier, enabled, colors,
 * interactionSource, content, composer, changed, mask)` material3 IconButton as R8 kept it (shape dropped; mask bits 2..5
 * leave enabled, colors, interactionSource and shape at their defaults), `IconModifiers.BASE` the empty Modifier,
 * `MaterialLines.FIRST` FirstBaseline.
 */
object IconViews {
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        z0.w3_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}

object Buttons {
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            IconButton(
                onClick = onClick,
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                content = uncheckedCast<@Composable () -> Unit>(content),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }
}

object IconModifiers {
    @JvmField
    val BASE: Modifier = Modifier
}

object MaterialLines {
    @JvmField
    val FIRST: AlignmentLine = FirstBaseline
}
