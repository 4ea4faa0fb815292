package i3

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import app.theme.localColors

/**
 * R8's outlines of the app's theme colour lookups, each in a replace group keyed by its call site, as packed Color
 * values: [b] the negative colour (overdue, a warning under a field), [w] the positive one (money in, within pace),
 * [x] the primary text colour, [y] the secondary text colour. [c] is the
 * outline of Kotlin's null check of a parameter ([value] named [name]) before the view model's `viewModelScope`.
 */
object n_2 {
    /** R8's sum outline: `a + b + c + d` (the menu positioners). */
    @JvmStatic
    fun a(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

    /** R8's toString outline of a data class: `builder.append(value).append(end).toString()`. */
    @JvmStatic
    fun k(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun b(composer: Composer, key: Int, current: Composer, unused: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = current.consume(localColors).container.value.toLong()
        composer.endReplaceGroup()
        return color
    }

    @JvmStatic
    fun y(composer: Composer, key: Int, current: Composer, unused: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = current.consume(localColors).inverse.value.toLong()
        composer.endReplaceGroup()
        return color
    }

    @JvmStatic
    fun w(composer: Composer, key: Int, current: Composer, unused: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = current.consume(localColors).subtle.value.toLong()
        composer.endReplaceGroup()
        return color
    }

    @JvmStatic
    fun x(composer: Composer, key: Int, current: Composer, unused: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = current.consume(localColors).error.value.toLong()
        composer.endReplaceGroup()
        return color
    }

    @JvmStatic
    fun c(owner: Any?, value: Any?, name: String, viewModel: ViewModel): CoroutineScope {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
        return viewModel.viewModelScope
    }
}
