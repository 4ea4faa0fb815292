@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package cd

import androidx.compose.material.icons.automirrored.outlined.ReceiptLong

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.em
import androidx.navigation.compose.LocalOwnersProvider
import androidx.compose.ui.unit.sp
import androidx.work.impl.model.WorkTypeConverters

/**
 * Bridge for R8's merged statics: `z(n)` is `n.sp` as TextUnit's packed Long (JVM `TextUnitKt.getSp(int)`),
 * `r()` the material-icons `Icons.Filled.Check` getter, `O(s)` is `s.trim()` as a String,
 * `J(values)` is `listOf(*values)`.
 */
object l_2 {
    /** `x()`: the material-icons `Icons.AutoMirrored.Outlined.ReceiptLong` getter (the drawer's Records entry). */
    @JvmStatic
    fun x(): ImageVector = androidx.compose.material.icons.Icons.AutoMirrored.Outlined.ReceiptLong

    /** `d(modifier, content)`: foundation's `SelectionContainer(modifier, content)` (app/voice/ComposeContent.kt kind 3). */
    @JvmStatic
    fun d(modifier: androidx.compose.ui.Modifier, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) {
        val container: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.text.selection.SelectionContainer(modifier, app.raltezo.ui.uncheckedCast(content))
        }
        app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(container).invoke(composer, 0)
    }

    /** `a(entry, holder, content)`: navigation-compose's `entry.LocalOwnersProvider(holder, content)` (DispatchLambda kind 1). */
    @JvmStatic
    fun a(entry: androidx.navigation.NavBackStackEntry, holder: androidx.compose.runtime.saveable.SaveableStateHolder, content: Any,
          composer: androidx.compose.runtime.Composer, changed: Int) {
        val provider: @androidx.compose.runtime.Composable () -> Unit = {
            entry.LocalOwnersProvider(holder, app.raltezo.ui.uncheckedCast<@androidx.compose.runtime.Composable () -> Unit>(content))
        }
        app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(provider)(composer, 0)
    }

    /** `f_2`: the cache field of the mic's Outlined.MicOff icon, which DispatchLambda kind 16 builds once and stores here. */
    @JvmField
    var f_2: ImageVector? = null

    /**
     * `c(holder, content)`: navigation-compose's file-private `SaveableStateHolder.SaveableStateProvider(content)`
     * (NavBackStackEntryProviderKt), reached reflectively (app/ui/ContentLambda.kt kind 3).
     */
    @JvmStatic
    fun c(holder: androidx.compose.runtime.saveable.SaveableStateHolder, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) {
        Class.forName("androidx.navigation.compose.NavBackStackEntryProviderKt")
            .getDeclaredMethod("SaveableStateProvider", androidx.compose.runtime.saveable.SaveableStateHolder::class.java,
                kotlin.jvm.functions.Function2::class.java, androidx.compose.runtime.Composer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, holder, content, composer, changed)
    }

    /** `W(state)`: WorkManager's `WorkTypeConverters.stateToInt` (a workspec row's state column). */
    @JvmStatic
    fun W(state: androidx.work.WorkInfo.State): Int = WorkTypeConverters.stateToInt(state)

    /** `s()`: the material-icons `Icons.Filled.Delete` getter (a delete/remove icon button). */
    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Delete

    @JvmStatic
    fun z(value: Int): Long = value.sp.packedValue

    /** `y(value)`: `value.em` as its packed value (a letter spacing). */
    @JvmStatic
    fun y(value: Double): Long = value.em.packedValue

    /** `A()`: the update-check row's icon (material-icons `Icons.Filled.Refresh`). */
    @JvmStatic
    fun A(): ImageVector = Icons.Filled.Refresh

    @JvmStatic
    fun r(): ImageVector = Icons.Filled.Check

    @JvmStatic
    fun O(value: String): String = value.trim()

    /** `v(collection)`: kotlin's `indices`. */
    @JvmStatic
    fun v(items: Collection<*>): IntRange = items.indices

    @JvmStatic
    fun J(vararg values: Any?): List<Any?> = listOf(*values)

    /** `J(array)` from Kotlin: the array's elements as a list (ArraysKt.asList), not a list holding the array. */
    @JvmStatic @JvmName("asList")
    fun J(values: Array<*>): List<Any?> = values.asList()

    /** `e(values)`: kotlin's listOf(*values) over boxed Ints (app/flags/PowerOfTwoFlags.java). */
    @JvmStatic
    fun e(values: Array<Int>): List<Int> = values.asList()

    /** `I(value)`: kotlin's listOf(element). */
    @JvmStatic
    fun I(value: Any?): List<Any?> = listOf(value)
    /** `w(list)`: kotlin-stdlib's `list.lastIndex`. */
    @JvmStatic
    fun w(list: List<*>): Int = list.lastIndex

    // WorkManager's WorkSpec column converters (WorkTypeConverters), as DatabaseTaskRunner reads workspec rows:
    // `F` intToState, `Z` toNetworkRequest, `D` intToNetworkType, `i` byteArrayToSetOfTriggers, `C` intToBackoffPolicy,
    // `E` intToOutOfQuotaPolicy.
    @JvmStatic
    fun F(value: Int) = WorkTypeConverters.intToState(value)

    @JvmStatic
    fun Z(bytes: ByteArray) = WorkTypeConverters.toNetworkRequest(bytes)

    @JvmStatic
    fun D(value: Int) = WorkTypeConverters.intToNetworkType(value)

    @JvmStatic
    fun i(bytes: ByteArray) = WorkTypeConverters.byteArrayToSetOfTriggers(bytes)

    @JvmStatic
    fun C(value: Int) = WorkTypeConverters.intToBackoffPolicy(value)

    @JvmStatic
    fun E(value: Int) = WorkTypeConverters.intToOutOfQuotaPolicy(value)
}
