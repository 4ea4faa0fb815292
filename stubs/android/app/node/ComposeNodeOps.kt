package app.node

/** `ComposeUiNode.Companion`'s node constructor and setters under invented names (the same values as `s2.g_2`), as app/ui/ComposeContentLambda.kt emits its layout nodes. */
object ComposeNodeOps {
    @JvmField val constructor: Function0<Any> = s2.g_2.b
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val setLocalMap: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val setKeyHash: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val initNode: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = s2.g_2.d
}
