package q2

import androidx.compose.ui.layout.Placeable

/**
 * Bridge for R8's field `p` of Placeable.PlacementScope (its private `motionFrameOfReferencePlacement` flag, which
 * the public `withMotionFrameOfReferencePlacement` sets around a block), written from Java by the lazy-list placement
 * lambda `app/lazy/LazyBlockApplier.java`.
 */
object PlacementScopeFields {
    private val flag = Placeable.PlacementScope::class.java.getDeclaredField("motionFrameOfReferencePlacement")
        .apply { isAccessible = true }

    @JvmStatic
    fun setP(scope: Placeable.PlacementScope, value: Boolean) = flag.setBoolean(scope, value)
}
