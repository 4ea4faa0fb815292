package app.ui

import app.layout.function.SheetHandle
import app.ledger.model.MagicRuleEntity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlinx.coroutines.CoroutineScope

/** The sheet's hide, launched when it is shown and dismissed (StateActionLambda kind 0). */
class DismissJob(private val sheet: SheetHandle, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.hide()
}

/** A rule's pattern as StateActionLambda's delete prompt names it. */
val MagicRuleEntity.pattern: String get() = matchPattern

/** R8's semantics lambda group of ContentLambda: kind 0 describes a box by its [text]. */
class SemanticsLambda(private val kind: Int, private val text: String) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> (receiver as SemanticsPropertyReceiver).contentDescription = text
            else -> throw IllegalStateException("SemanticsLambda kind $kind")
        }
    }
}

/** The scope ContentLambda kind 1 hands its content; R8 kept no more of its type than the cast. */
typealias ImportSuccess = Any
