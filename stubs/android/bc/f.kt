package bc

import androidx.navigation.NavGraph

/**
 * Bridge for R8's lambda group `bc.f` (by kind), as far as the first commit builds it: kind 14 is navigation's
 * step of `findStartDestination` (a graph's start destination, null past a plain destination), the `next`
 * function of `generateSequence(graph)`.
 */
class f(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? = when (kind) {
        14 -> (node as? NavGraph)?.let { it.findNode(it.startDestinationId) }
        else -> throw IllegalArgumentException("bc.f kind $kind")
    }
}
