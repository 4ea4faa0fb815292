package com.google.android.gms.internal.ads

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Bridge for R8's merged static `he0.a`: foundation's `TextFieldSize.update$default(layoutDirection, density,
 * fontFamilyResolver, resolvedStyle, typeface, mask)` as R8 kept it (two of the defaulted arguments and the resolved
 * style). `app/ui/screens/MinSizeModifierElement.kt` passes only the style (mask 23): every other argument keeps the
 * state's current value. TextFieldSize is private to its file, so it is reached by reflection.
 */
object he0 {
    private val sizeClass: Class<*> = Class.forName("androidx.compose.foundation.text.TextFieldSize")
    private fun getter(name: String) = sizeClass.getDeclaredMethod(name).apply { isAccessible = true }
    private val layoutDirection = getter("getLayoutDirection")
    private val density = getter("getDensity")
    private val fontFamilyResolver = getter("getFontFamilyResolver")
    private val resolvedStyle = getter("getResolvedStyle")
    private val typeface = getter("getTypeface")
    private val update = sizeClass.getDeclaredMethod(
        "update", LayoutDirection::class.java, Density::class.java, FontFamily.Resolver::class.java, TextStyle::class.java,
        Any::class.java,
    ).apply { isAccessible = true }

    @JvmStatic
    fun a(state: Any, first: Any?, second: Any?, style: TextStyle?, mask: Int) {
        update.invoke(
            state, layoutDirection.invoke(state), density.invoke(state), fontFamilyResolver.invoke(state),
            if (mask and 8 != 0) resolvedStyle.invoke(state) else style, typeface.invoke(state),
        )
    }
}
