@file:OptIn(ExperimentalMaterial3Api::class)

package app.layout.function

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

/**
 * material3's (experimental) sheet state under R8's invented names, as app/ui/StateActionLambda.kt reads it:
 * SyncPolicy, SheetHost and MagicRuleMatchWorker = a [SheetHandle] over a SheetState (`isActive()` = isVisible,
 * `dragState.confirmChange` = its module-internal confirmValueChange, read through its JVM getter), [LoadRuleMatches] = SheetValue's entries.
 */
class SheetHandle(private val sheet: SheetState) {
    fun isActive(): Boolean = sheet.isVisible
    val dragState: SheetHandle get() = this
    @Suppress("UNCHECKED_CAST")
    val confirmChange: (Any?) -> Any?
        get() = SheetState::class.java.getMethod("getConfirmValueChange\$material3").invoke(sheet) as (Any?) -> Any?
    suspend fun show() = sheet.show()
    suspend fun hide() = sheet.hide()
    suspend fun expand() = sheet.expand()
}

typealias SyncPolicy = SheetHandle
typealias SheetHost = SheetHandle
typealias MagicRuleMatchWorker = SheetHandle

object LoadRuleMatches {
    @JvmField
    val Expanded: Any = SheetValue.Expanded
}
