package a3

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

/**
 * R8's names for Compose UI semantics: `a0_2` SemanticsPropertyReceiver (its `c(key, value)` = set),
 * `i_2` ProgressBarRangeInfo, `w_2` SemanticsProperties (`M` the Error key, `h` Heading, `J` Selected, `c`
 * ProgressBarRangeInfo), `y_2` SemanticsPropertiesKt's setters (`c` contentDescription, `d` role, `e`
 * stateDescription).
 */
typealias a0_2 = SemanticsPropertyReceiver
typealias i_2 = ProgressBarRangeInfo

fun <T> SemanticsPropertyReceiver.c(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

object w_2 {
    @JvmField
    val M: SemanticsPropertyKey<String> = SemanticsProperties.Error

    @JvmField
    val h: SemanticsPropertyKey<Unit> = SemanticsProperties.Heading

    @JvmField
    val J: SemanticsPropertyKey<Boolean> = SemanticsProperties.Selected

    @JvmField
    val c: SemanticsPropertyKey<ProgressBarRangeInfo> = SemanticsProperties.ProgressBarRangeInfo
}

object y_2 {
    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }

    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = roles[role] }

    internal val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList, Role.ValuePicker, Role.Carousel)

    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, value: String) { receiver.stateDescription = value }
}

/** R8's `a3.j_2(n)`: semantics `Role` boxed from its value (0 Button ... 3 RadioButton ... 8 Carousel). */
fun j_2(value: Int): Role = y_2.roles[value]
