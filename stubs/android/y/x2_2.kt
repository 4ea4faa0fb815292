@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package y

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset

/**
 * Compose foundation's scrolling under R8's names, as the semantics scroll body (`semanticsScrollBy`'s scroll
 * block, RecordUpdateTask's last case) uses them: `x2_2` ScrollingLogic, `v2` NestedScrollScope, `g(offset)`
 * ScrollingLogic's `Offset.toFloat()` with the Offset as its packed Long.
 */
typealias x2_2 = ScrollingLogic
typealias v2 = NestedScrollScope

fun ScrollingLogic.g(offset: Long): Float = Offset(offset).toFloat()
