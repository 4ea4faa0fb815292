package app.selection

import com.google.android.gms.internal.ads.hb_2

/** A draggable progress bar's callbacks, as PointerEventHandler's kind 0 reads them. */
class ProgressState(@JvmField val onDimensionsChanged: hb_2, @JvmField val onValueChanged: ProgressCallback)

/** Told the dragged position as a fraction (0..1) of the bar's width. */
fun interface ProgressCallback {
    fun onValueChanged(fraction: Float)
}
