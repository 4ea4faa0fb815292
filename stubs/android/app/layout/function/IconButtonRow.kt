package app.layout.function

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * R8's invented-package name for material3's Icon holder as the category rows' icons call it:
 * `render` is `Icon(ImageVector, String?, Modifier, Color)` (the same bridge as `z0.w3_2.b`); `Icon` the same as the label
 * groups call it from composable code, the tint packed.
 */
object IconButtonRow {
    @JvmStatic
    fun render(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
               composer: Composer, changed: Int, defaults: Int) =
        z0.w3_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /** `IconButtonRow(...)`: the same Icon, called as a function (app/ui/ComposeContentLambda.kt). */
    operator fun invoke(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
                        composer: Composer, changed: Int, defaults: Int) = render(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    /** `show`: the same Icon (app/ledger/ui/FormLabelContent2.java). */
    @JvmStatic
    fun show(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
             composer: Composer, changed: Int, defaults: Int) = render(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /** `IconButton(imageVector, contentDescription, modifier, tint, composer, changed, defaults)`: the same Icon (DeferredCall kind 1). */
    @JvmStatic
    fun IconButton(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
                   composer: Composer, changed: Int, defaults: Int) = render(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /** `IconRow(painter, contentDescription, modifier, tint, composer, changed)`: material3's `Icon(Painter, …)` (ParamCall kind 1). */
    @JvmStatic
    fun IconRow(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier, tint: Long,
                composer: Composer, changed: Int) {
        val icon: @Composable () -> Unit = { androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong())) }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(icon)(composer, 0)
    }

    /** `icon(...)`: the same Icon (app/category/ComposeContentLambda.kt kinds 18, 20, 26; app/category/ContentLambda2.kt). */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        render(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /** `content(onClick, composer, changed)`: the chip box's drop-down button (app/category/ContentLambda5.kt kind 8), Icons.Filled.ArrowDropDown. */
    fun content(onClick: () -> Unit, composer: Composer, changed: Int) {
        val button: @Composable () -> Unit = {
            androidx.compose.material3.IconButton(onClick) {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.ArrowDropDown, null)
            }
        }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }
}
