package node

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: ComposeUiNode.Companion's constructor and setters (the `s2.g_2` bridge's). */
object UiNodeCompanion {
    @JvmField val CONSTRUCTOR: Function0<Any> = s2.g_2.b
    @JvmField val SET_POLICY: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val SET_CONTEXT: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val SET_KEY_HASH: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val APPLY: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val SET_MODIFIER: Function2<Any?, Any?, Unit> = s2.g_2.d
}

/** The same factory and setters under the layout functions' names (app/layout/function/PaddedContent.kt …). */
object NodeSetters {
    @JvmField val factory: Function0<Any> = s2.g_2.b
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val setLocalMap: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val setKeyHash: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = s2.g_2.d
}
