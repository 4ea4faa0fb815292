@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package s2

import androidx.compose.runtime.Applier
import androidx.compose.ui.node.ComposeUiNode

/**
 * R8's `ComposeUiNode.Companion` (the node setters of an inlined Layout): `b` Constructor, `f_2`
 * SetMeasurePolicy, `e_2` SetResolvedCompositionLocals, `g` SetCompositeKeyHash, `d` SetModifier, `h`
 * ApplyOnDeactivatedNodeAssertion. `h_2.o` is the companion itself. Types: `f` the constructor's
 * Function0, `e` a setter's Function2, `d_2` Function1, `d2_2` Applier.
 */
object g_2 {
    @JvmField val b: Function0<Any> = ComposeUiNode.Constructor
    @JvmField val f_2: Function2<Any?, Any?, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>
    @JvmField val e_2: Function2<Any?, Any?, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>
    @JvmField val g: Function2<Any?, Any?, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Any?, Unit>
    @JvmField val d: Function2<Any?, Any?, Unit> = ComposeUiNode.SetModifier as Function2<Any?, Any?, Unit>
    @JvmField val h: Function1<Any?, Unit> = ComposeUiNode.ApplyOnDeactivatedNodeAssertion as Function1<Any?, Unit>
}

object h_2 {
    @JvmField val o: Any = ComposeUiNode.Companion
}

typealias f = Function0<Any?>
typealias e = Function2<Any?, Any?, Any?>
typealias d_2 = Function1<Any?, Any?>
typealias d2_2 = Applier<Any?>
