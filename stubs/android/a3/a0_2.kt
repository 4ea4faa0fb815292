package a3

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * R8's names for Compose semantics (app/ledger/ui/ActionCallback.kt's progress semantics): `a0_2`
 * SemanticsPropertyReceiver (`c(key, value)` its `set`), `i_2` ProgressBarRangeInfo, `w_2.c` the
 * ProgressBarRangeInfo property key.
 */
typealias a0_2 = SemanticsPropertyReceiver
typealias i_2 = ProgressBarRangeInfo

fun <T> SemanticsPropertyReceiver.c(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

object w_2 {
    @JvmField
    val c: SemanticsPropertyKey<ProgressBarRangeInfo> = SemanticsProperties.ProgressBarRangeInfo
}
