@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package c0

import androidx.compose.foundation.layout.InsetsValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Bridge for R8's `c0.p2_2`: foundation's WindowInsets, whose members R8 renamed in alphabetical order (`a` getBottom,
 * `b` getLeft, `c` getRight, `d` getTop); an implementation under those names answers the real interface through them.
 * `c0.e1_2` is foundation's InsetsValues with `a`..`d` = left, top, right, bottom (`app/layout/LayoutBoundsPadding.kt`).
 */
interface p2_2 : WindowInsets {
    fun a(density: Density): Int
    fun b(density: Density, layoutDirection: LayoutDirection): Int
    fun c(density: Density, layoutDirection: LayoutDirection): Int
    fun d(density: Density): Int

    override fun getBottom(density: Density): Int = a(density)
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = b(density, layoutDirection)
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = c(density, layoutDirection)
    override fun getTop(density: Density): Int = d(density)
}

typealias e1_2 = InsetsValues

val InsetsValues.a: Int get() = left
val InsetsValues.b: Int get() = top
val InsetsValues.c: Int get() = right
val InsetsValues.d: Int get() = bottom
