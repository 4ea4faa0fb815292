@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** MenuNode's ancestor visitor: the nearest parent semantics node takes its semantics into [scope]; the walk stops there. */
class ScopeVisitor(@JvmField val scope: SemanticsPropertyReceiver, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? {
        with(node as ParentSemanticsNode) { scope.obtainSemantics() }
        return false
    }
}
