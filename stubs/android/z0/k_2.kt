package z0

/**
 * Bridge for R8's merged `z0.k_2` (material3's ButtonDefaults/AlertDialogKt statics): `a` and `b` are AlertDialog's
 * DialogMinWidth (280 dp) and DialogMaxWidth (560 dp), as the Floats R8 left them.
 */
object k_2 {
    /** `g`: AlertDialog's TitlePadding (bottom 16 dp), around a dialog's title (app/ui/ContentLambda.kt kind 5). */
    @JvmField
    val g: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(bottom = androidx.compose.ui.unit.Dp(16f))

    @JvmField
    val a: Float = 280f

    @JvmField
    val b: Float = 560f

    /** `d`: material3 `BasicAlertDialog(onDismissRequest, modifier, properties, content)` (app/ui/ComposeLambda.java kind 8). */
    @JvmStatic
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun d(onDismiss: () -> Any?, modifier: androidx.compose.ui.Modifier, properties: androidx.compose.ui.window.DialogProperties,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) {
        val dialog: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.BasicAlertDialog({ onDismiss() }, modifier, properties,
                app.raltezo.ui.uncheckedCast<@androidx.compose.runtime.Composable () -> Unit>(content))
        }
        app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(dialog).invoke(composer, 0)
    }
}
