package app.ui

import app.layout.function.SheetHandle
import app.ledger.model.MagicRuleEntity
import kotlinx.coroutines.CoroutineScope

/** The sheet's hide, launched when it is shown and dismissed (StateActionLambda kind 0). */
class DismissJob(private val sheet: SheetHandle, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.hide()
}

/** A rule's pattern as StateActionLambda's delete prompt names it. */
val MagicRuleEntity.pattern: String get() = matchPattern
