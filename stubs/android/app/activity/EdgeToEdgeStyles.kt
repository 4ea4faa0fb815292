package app.activity

import android.content.res.Resources
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/** R8's lambda group `j0_2` of activity's edge-to-edge styles: the dark-mode test, kind 1 answering dark, kind 0 light. */
class j0_2(private val kind: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = kind == 1
}

/** R8's SystemBarStyle(nightMode, detectDarkMode) with transparent scrims: night mode 2 is dark, 1 light. */
class k0_2(@JvmField val nightMode: Int, @JvmField val detectDarkMode: (Resources) -> Boolean) {
    fun style(): SystemBarStyle = if (nightMode == 2) SystemBarStyle.dark(Color.TRANSPARENT)
        else SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
}

/** R8's holder of activity's `enableEdgeToEdge(statusBarStyle, navigationBarStyle)`. */
object s_2 {
    @JvmStatic
    fun a(activity: ComponentActivity, statusBarStyle: k0_2, navigationBarStyle: k0_2) =
        activity.enableEdgeToEdge(statusBarStyle.style(), navigationBarStyle.style())
}
