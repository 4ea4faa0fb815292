@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package v0.p_2

import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * R8's static `a(behaviors, text, range, classifier)` on PlatformSelectionBehaviorsImpl: its private suspending
 * `classifyText(text, range: TextRange, classifier)` (the range as its packed Long), reached by reflection.
 */
suspend fun a(behaviors: PlatformSelectionBehaviorsImpl, text: CharSequence, range: Long, classifier: TextClassifier): Any? {
    val method = PlatformSelectionBehaviorsImpl::class.java.getDeclaredMethod(
        "classifyText-M8tDOmk", CharSequence::class.java, Long::class.javaPrimitiveType,
        TextClassifier::class.java, Continuation::class.java,
    ).apply { isAccessible = true }
    return suspendCoroutineUninterceptedOrReturn { continuation -> method.invoke(behaviors, text, range, classifier, continuation) }
}

/** Its private suspending `requireTextClassificationSession(block)`: block runs with the session's classifier. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> requireTextClassificationSession(behaviors: PlatformSelectionBehaviorsImpl, block: suspend (TextClassifier) -> T): T {
    val method = PlatformSelectionBehaviorsImpl::class.java.getDeclaredMethod(
        "requireTextClassificationSession", Function2::class.java, Continuation::class.java,
    ).apply { isAccessible = true }
    return suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> method.invoke(behaviors, block, continuation) } as T
}
