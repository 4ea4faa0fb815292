package y1

import androidx.compose.ui.geometry.Rect

/** Compose's Rect under R8's name `d_2`; `e(other)` is its intersect (app/ui/SuspendTask.kt kind 6). */
typealias d_2 = Rect

fun Rect.e(other: Rect): Rect = intersect(other)
