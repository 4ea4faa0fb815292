// Stands in for: material3's sheet state as app/ledger/ui/LambdaDispatcher.kt kinds 20 and 21 use it under invented
// names (SheetState, its anchored-draggable state with confirmValueChange and requireOffset, SheetValue). SheetState
// is an opt-in API the lowered file cannot opt into, so BottomSheetState wraps it and hands each member on. The
// snackbar host's FadeInFadeOutState (kind 22) is file-private in material3: it is written from its uses.
@file:OptIn(ExperimentalMaterial3Api::class)

package app.support.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.RecomposeScope

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

class BottomSheetState(val sheetState: SheetState) {
    val draggableState: BottomSheetState get() = this

    /** SheetState's internal confirmValueChange callback (its public getter, by reflection). */
    @Suppress("UNCHECKED_CAST")
    fun confirmValueChange(value: SheetValue): Boolean =
        (SheetState::class.java.getMethod("getConfirmValueChange\$material3").invoke(sheetState)
            as (androidx.compose.material3.SheetValue) -> Boolean)(androidx.compose.material3.SheetValue.valueOf(value.name))

    fun requireOffset(): Float = sheetState.requireOffset()

    suspend fun partialExpand() = sheetState.partialExpand()
}

typealias SheetProgressState = BottomSheetState

class FadeInFadeOutItem(val key: Any?)

class FadeInFadeOutState {
    var current: Any? = null
    val items: MutableList<FadeInFadeOutItem> = mutableListOf()
    var scope: RecomposeScope? = null
}
