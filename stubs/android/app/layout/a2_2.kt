@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TransformedText
import app.ui.screens.HorizontalScrollLayoutModifier

/**
 * Stands in for R8's lambda group `app.layout.a2_2` as far as the first commit names it: kind 2 is the placement block of
 * foundation's HorizontalScrollLayoutModifier (`app/ui/screens/HorizontalScrollLayoutModifier.kt` is its copy). It runs
 * the library's own block (`measure_3p2s80s$lambda$0`, private; reached by reflection) over a library modifier holding
 * the copy's scroller position, cursor offset, transformed text and layout-result provider: the cursor rectangle is
 * computed, the scroller position updated and the child placed at minus the scroll offset.
 */
class a2_2(
    @JvmField val modifier: HorizontalScrollLayoutModifier,
    @JvmField val scope: MeasureScope,
    @JvmField val placeable: Placeable,
    @JvmField val width: Int,
    @JvmField val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val library = libraryConstructor.newInstance(
            modifier.scrollerPosition, modifier.cursorOffset, modifier.transformedText, modifier.textLayoutResultProvider,
        )
        try {
            placementBlock.invoke(null, library, scope, placeable, width, placementScope)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    private companion object {
        val libraryClass: Class<*> = Class.forName("androidx.compose.foundation.text.HorizontalScrollLayoutModifier")
        val libraryConstructor = libraryClass.getConstructor(
            TextFieldScrollerPosition::class.java, Int::class.javaPrimitiveType, TransformedText::class.java,
            Function0::class.java,
        )
        val placementBlock = libraryClass.getDeclaredMethod(
            "measure_3p2s80s\$lambda\$0", libraryClass, MeasureScope::class.java, Placeable::class.java,
            Int::class.javaPrimitiveType, Placeable.PlacementScope::class.java,
        ).apply { isAccessible = true }
    }
}
