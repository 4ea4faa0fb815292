package app.lazy

import androidx.compose.foundation.lazy.LazyListLayoutInfo

/**
 * Bridge for LazyListLayoutInfo's `viewportSize`, whose JVM getter (`getViewportSize-YbymL2g`) Java cannot name:
 * `app/lazy/LazyScrollInfo.java` reads the packed IntSize (width high, height low 32 bits).
 */
object LazyInfoBridge {
    @JvmStatic
    fun viewportSize(info: LazyListLayoutInfo): Long = info.viewportSize.packedValue
}
