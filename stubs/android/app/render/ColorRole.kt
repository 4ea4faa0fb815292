package app.render

/**
 * The inlined Layout's node setters (ComposeUiNode.Companion, as `s2.g_2`) under the invented name app.render.ColorRole
 * (the debt summary cards, SummaryContent): `factory` Constructor, `measurePolicy` SetMeasurePolicy, `locals`
 * SetResolvedCompositionLocals, `keyHash` SetCompositeKeyHash, `keyHashSetter` ApplyOnDeactivatedNodeAssertion,
 * `modifier` SetModifier.
 */
object ColorRole {
    @JvmField val factory: Function0<Any> = s2.g_2.b
    @JvmField val measurePolicy: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val locals: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val keyHash: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val keyHashSetter: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val modifier: Function2<Any?, Any?, Unit> = s2.g_2.d
}
