package app.ui.node

/** The inlined Layout's node setters (ComposeUiNode.Companion, as `s2.g_2`) under the names app/category/ContentLambda5.kt reads. */
object NodeOps {
    @JvmField val create: Function0<Any> = s2.g_2.b
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val setLocalMap: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val setKeyHash: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val applyKeyHash: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = s2.g_2.d
}
