package app.node

/** ComposeUiNode's constructor and setters (as s2.g_2) under ScreenContentLambda's names. */
object ComposeUiNodes {
    @JvmField val nodeFactory: Function0<Any> = s2.g_2.b
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val setLocals: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val setCompositeKeyHash: Function2<Any?, Any?, Unit> = s2.g_2.g
    @JvmField val applyKeyHash: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = s2.g_2.d
}
