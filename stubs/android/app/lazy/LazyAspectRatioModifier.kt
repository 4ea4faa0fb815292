@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import androidx.compose.foundation.lazy.ParentSizeElement
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Stands in for foundation's `ParentSizeElement` as R8 shaped it (invented name LazyAspectRatioModifier, one
 * argument): `LazyItemScope.fillParentMaxWidth()` of the item scope LazyStateHolder copies (fraction 1, the width
 * state of the parent); it hands every fold on to the real element.
 */
class LazyAspectRatioModifier(widthState: State<Int>) :
    Modifier by ParentSizeElement(1f, widthState, null, "fillParentMaxWidth")
