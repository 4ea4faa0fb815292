// Stands in for: material3's tooltip show step (BasicTooltipState.show's cancellable show, run under its timeout)
// as app/ui/CleanupDuplicateAccountsAction.kt names it.
package hints

import app.ledger.model.HintRequest
import kotlinx.coroutines.CoroutineScope

fun showBlock(request: HintRequest): suspend CoroutineScope.() -> Unit = { request() }
