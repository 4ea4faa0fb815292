package androidx.activity.result

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.core.view.WindowCompat

/**
 * R8 lambda group of side effects over a view. Kind 10, the income estimate story card (IncomeEstimateContent):
 * light status bar icons over the card's dark gradient.
 */
class b_2(private val kind: Int, private val view: View) : () -> Any? {
    override fun invoke(): Any? {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val window = (context as? Activity)?.window ?: return Unit
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        return Unit
    }
}
