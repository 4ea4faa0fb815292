package app.palette

/**
 * Invented names of ComposeUiNode.Companion's node constructor and setters as app/ledger/ui/FormLabelContent2.java's
 * inlined Row uses them (the `s2.g_2` bridge's): `colorRole` the node constructor, `Content` SetMeasurePolicy,
 * `Container` SetResolvedCompositionLocals, `Color` SetCompositeKeyHash, `Height` ApplyOnDeactivatedNodeAssertion,
 * `Modifier` SetModifier.
 */
object ColorRoles {
    @JvmField val colorRole: Function0<Any> = s2.g_2.b
    @JvmField val Content: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val Container: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val Color: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val Height: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val Modifier: Function2<Any?, Any?, Unit> = s2.g_2.d
}
