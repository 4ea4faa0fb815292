/*
 * Stands in for R8's view of compose-ui's AndroidCompositionLocals_androidKt, the file class Kotlin cannot name:
 * `AndroidCompositionLocals_androidKt.f` is LocalView (what Java reaches as getLocalView()).
 */
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal

object AndroidCompositionLocalsNames {
    @JvmField val f: ProvidableCompositionLocal<View> = LocalView
}

val AndroidCompositionLocals_androidKt: AndroidCompositionLocalsNames get() = AndroidCompositionLocalsNames
