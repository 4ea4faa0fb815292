package p0

import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/**
 * Bridge for foundation's `TextContextMenuHelperApi28` object as R8 named it (`p0.o_2`, `a` its instance):
 * `a(drawable)` is its private composable `IconBox(Drawable)` (reached by reflection: the class is not public);
 * `b(icon)` draws a text classification action's `Icon` the same way, loading the icon's drawable from
 * `LocalContext` first (Compose 1.12 has no Icon overload; an icon that loads no drawable draws nothing).
 */
object o_2 {
    @JvmField
    val a: o_2 = this

    private val helper by lazy {
        Class.forName("androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28")
    }
    private val iconBox by lazy {
        helper.getDeclaredMethod("IconBox", Drawable::class.java, Composer::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }
    }

    private val instance by lazy { helper.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) }

    fun a(drawable: Drawable, composer: Composer, changed: Int) {
        iconBox.invoke(instance, drawable, composer, changed)
    }

    fun b(icon: Icon, composer: Composer, changed: Int) {
        val drawable = icon.loadDrawable(composer.consume(LocalContext))
        composer.startReplaceGroup(-1366437286)
        if (drawable != null) a(drawable, composer, changed)
        composer.endReplaceGroup()
    }
}
