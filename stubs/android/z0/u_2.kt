package z0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's names of material3 `ButtonDefaults`: field `a` is `ContentPadding`; `a(container, content,
 * disabledContainer, disabledContent, composer, defaults)` is `buttonColors(...)` (JVM `buttonColors-ro_MJ88`, mangled)
 * with the colours as packed Longs and the default mask on their positions (bit 0 container .. bit 3 disabled content).
 */
object u_2 {
    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic
    fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, defaults: Int): ButtonColors {
        fun color(position: Int, packed: Long) = if (defaults and (1 shl position) != 0) Color.Unspecified else Color(packed.toULong())
        val colors: @Composable () -> ButtonColors = {
            ButtonDefaults.buttonColors(color(0, container), color(1, content), color(2, disabledContainer), color(3, disabledContent))
        }
        return uncheckedCast<(Composer, Int) -> Any?>(colors).invoke(composer, 0) as ButtonColors
    }
}
