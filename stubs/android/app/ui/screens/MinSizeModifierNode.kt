@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Invented name of foundation's TextFieldSizeNode (a text field's minimum size from its style; a class private to its
 * file, so reached by reflection only), as `app/ui/screens/MinSizeModifierElement.kt` (the copy of its element) builds
 * and updates it: `updateStyle(style, resolver)` its private updateFontResolutionState, `minSizeState` its private
 * TextFieldSize (a file-private class too, so typed Any).
 */
typealias MinSizeModifierNode = Modifier.Node

private val sizeNodeClass: Class<*> = Class.forName("androidx.compose.foundation.text.TextFieldSizeNode")
private val sizeNodeConstructor = sizeNodeClass.getDeclaredConstructor(TextStyle::class.java).apply { isAccessible = true }
private val updateFontResolutionState = sizeNodeClass
    .getDeclaredMethod("updateFontResolutionState", TextStyle::class.java, FontFamily.Resolver::class.java)
    .apply { isAccessible = true }
private val minSizeStateField = sizeNodeClass.getDeclaredField("minSizeState").apply { isAccessible = true }

fun MinSizeModifierNode(style: TextStyle): Modifier.Node = sizeNodeConstructor.newInstance(style) as Modifier.Node

fun Modifier.Node.updateStyle(style: TextStyle, resolver: FontFamily.Resolver) {
    try {
        updateFontResolutionState.invoke(this, style, resolver)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
}

val Modifier.Node.minSizeState: Any? get() = minSizeStateField.get(this)
