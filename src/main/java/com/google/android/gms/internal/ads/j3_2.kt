package com.google.android.gms.internal.ads

import kotlin.math.roundToLong

/**
 * An app class that R8 merged under this name (not part of the ads SDK). Kind 6 is the averaging
 * window of app.finance.ReportBuilder.selectWindow: the transactions [r] of the last [q] whole
 * months, with [l] turning a total over the window into a monthly figure.
 */
class j3_2(@JvmField val r: Any?, @JvmField val q: Int, @JvmField val kind: Int) {
    /** [totalMinor] per month of the window, rounded; 0 when the window holds no month. */
    fun l(totalMinor: Long): Long = if (q > 0) (totalMinor.toDouble() / q).roundToLong() else 0L
}
