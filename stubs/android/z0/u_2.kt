package z0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `ButtonDefaults.buttonColors(containerColor, contentColor,
 * disabledContainerColor, disabledContentColor)` (colours as packed Longs); a set bit of [defaults] (0..3) keeps
 * that colour's default. Field `a` is `ButtonDefaults.ContentPadding`.
 */
object u_2 {
    /** `c`, `d`: ButtonDefaults.MinWidth and MinHeight, as the Floats R8 left them (app/ui/ContentLambda.kt kind 6). */
    @JvmField
    val c: Float = ButtonDefaults.MinWidth.value

    @JvmField
    val d: Float = ButtonDefaults.MinHeight.value

    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        fun color(bit: Int, packed: Long) = if (defaults and (1 shl bit) != 0) Color.Unspecified else Color(packed.toULong())
        val colors: @Composable () -> ButtonColors = {
            val base = ButtonDefaults.buttonColors()
            base.copy(
                containerColor = color(0, containerColor).takeOrElse(base.containerColor),
                contentColor = color(1, contentColor).takeOrElse(base.contentColor),
                disabledContainerColor = color(2, disabledContainerColor).takeOrElse(base.disabledContainerColor),
                disabledContentColor = color(3, disabledContentColor).takeOrElse(base.disabledContentColor),
            )
        }
        return uncheckedCast<(Composer, Int) -> ButtonColors>(colors)(composer, 0)
    }

    private fun Color.takeOrElse(other: Color) = if (this == Color.Unspecified) other else this

    /** [a] with the container colour as a Color (an AppColors field, TransactionFormScreen). */
    fun a(containerColor: Color, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors =
        a(containerColor.value.toLong(), contentColor, disabledContainerColor, disabledContentColor, composer, defaults)
}
