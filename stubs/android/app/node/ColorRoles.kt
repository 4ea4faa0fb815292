package app.node

/**
 * The inlined Layout's node setters (ComposeUiNode.Companion, as `s2.g_2`) under the invented name ColorRoles:
 * `constructor` Constructor, `setMeasurePolicy`, `setLocalMap` SetResolvedCompositionLocals, `setKeyHash`
 * SetCompositeKeyHash, `applyKeyHash` ApplyOnDeactivatedNodeAssertion, `setModifier`.
 */
object ColorRoles {
    @JvmField val constructor: Function0<Any> = s2.g_2.b
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val setLocalMap: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val setKeyHash: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val applyKeyHash: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = s2.g_2.d
}
