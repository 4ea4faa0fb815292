package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** R8's name for Compose's Rect; `translate(packed)` takes the Offset as R8 passes it, packed in a Long. */
typealias BoundsRect = Rect

fun Rect.translate(packed: Long): Rect = translate(Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())))
