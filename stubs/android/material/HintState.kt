// Stands in for: material3's TooltipState as app/ui/CleanupDuplicateAccountsAction.kt names it. The
// library type is an opt-in API the lowered file cannot opt into, so this wraps it and hands dismiss() on.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

import androidx.compose.material3.TooltipState

class HintState(val tooltipState: TooltipState) {
    fun dismiss() = tooltipState.dismiss()
}
