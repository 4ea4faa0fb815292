package s2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Bridge for R8's name of Compose UI's ModifierNodeElement as `app/ui/screens/SelectionModifierElement.kt` extends it:
 * `f()` create, `g(node)` update.
 */
abstract class x0_2 : ModifierNodeElement<Modifier.Node>() {
    abstract fun f(): Modifier.Node
    abstract fun g(p: Modifier.Node)

    override fun create(): Modifier.Node = f()
    override fun update(node: Modifier.Node) = g(node)
}
