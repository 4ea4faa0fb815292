package app.screens

import androidx.compose.runtime.MutableState
import app.raltezo.ui.uncheckedCast
import ui.ZetaTag

/** A form field's setter (ScreenContentLambda mode 1, kinds 21-24): the typed text into [state]. */
class StateSetterLambda(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        uncheckedCast<MutableState<Any?>>(state).value = value
        return Unit
    }
}

/** A money field's setter (kinds 9 and 10): the typed text, digits and decimal separators only, into [state]. */
class FilteredSetterLambda(private val currency: String, private val state: MutableState<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        uncheckedCast<MutableState<Any?>>(state).value = (value as String).filter { it.isDigit() || it == '.' || it == ',' }
        return Unit
    }
}

/** The asset form's labels and placeholders: the holding form's label group (ZetaTag). */
object FormLambdas {
    @JvmField val symbolLabel = m1.g_2(ZetaTag(7), false, 0x5a1d0711)
    @JvmField val symbolPlaceholder = m1.g_2(ZetaTag(8), false, 0x5a1d0712)
    @JvmField val nameLabel = m1.g_2(ZetaTag(1), false, 0x5a1d0713)
    @JvmField val exchangeLabel = m1.g_2(ZetaTag(2), false, 0x5a1d0714)
    @JvmField val quantityLabel = m1.g_2(ZetaTag(3), false, 0x5a1d0715)
    @JvmField val quantityPlaceholder = m1.g_2(ZetaTag(4), false, 0x5a1d0716)
    @JvmField val costPlaceholder = m1.g_2(ZetaTag(5), false, 0x5a1d0717)
}
