package app.node

/**
 * The inlined Layout's node setters (ComposeUiNode.Companion, as `s2.g_2`) under the invented name ColorRoles:
 * `constructor` Constructor, `setMeasurePolicy`, `setLocalMap` SetResolvedCompositionLocals, `setKeyHash`
 * SetCompositeKeyHash, `applyKeyHash` ApplyOnDeactivatedNodeAssertion, `setModifier`.
 */
object ColorRoles {
    // The same setters under the names app/ui/ComposeLambda2.kt and 3 read.
    @JvmField val factory: Function0<Any> = s2.g_2.b
    @JvmField val setLocals: Function2<Any?, Any?, Unit> = s2.g_2.e_2

    @JvmField val constructor: Function0<Any> = s2.g_2.b
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val setLocalMap: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val setKeyHash: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val applyKeyHash: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = s2.g_2.d

    // The same setters under the names app/ui/screens/ComposeLambda.java reads.
    @JvmField val CONSTRUCTOR: Function0<Any> = s2.g_2.b
    @JvmField val SET_MEASURE_POLICY: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val SET_LOCALS: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val SET_KEY: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val APPLY_KEY: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val SET_MODIFIER: Function2<Any?, Any?, Unit> = s2.g_2.d

    // The same setters under the names app/category/PeriodTabContent.java reads (`setApplier` the deactivated-node check).
    @JvmField val primary: Function0<Any> = s2.g_2.b
    /** ContentLambda4's names of the same constructor, key-hash setter and applier assertion. */
    @JvmField val background: Function0<Any> = s2.g_2.b
    @JvmField val setKey: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val setUnit: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val setContent: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val setContext: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val setHash: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val setApplier: Function1<Any?, Unit> = s2.g_2.h

    // The same setters under the names app/category/ComposeContentLambda.kt reads.
    @JvmField val nodeFactory: Function0<Any> = s2.g_2.b
    @JvmField val measurePolicySetter: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val localsSetter: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val keyHashSetter: Function2<Any?, Int, Unit> = s2.g_2.g
    @JvmField val keyHashUpdater: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val modifierSetter: Function2<Any?, Any?, Unit> = s2.g_2.d
    /** The constructor, key-hash setter and first-apply callback under ContentLambda2's names (package node). */
    @JvmField val NODE_FACTORY: Function0<Any> = s2.g_2.b
    @JvmField val SET_KEY_HASH: Function2<Any?, Any?, Unit> = s2.g_2.g
    @JvmField val NODE_REFRESH: Function1<Any?, Unit> = s2.g_2.h
    /** The setters under app/category/CategoryReassignLambda.java's names. */
    @JvmField val SETTER_LAYOUT: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val SETTER_CONTENT: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val SETTER_HASH: Function2<Any?, Any?, Unit> = s2.g_2.g
    @JvmField val SETTER_INIT: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val SETTER_MODIFIER: Function2<Any?, Any?, Unit> = s2.g_2.d
}

/** `ColorScheme.companion`: ComposeUiNode.Companion itself (as `s2.h_2.o`), read by app/category/PeriodTabContent.java. */
object ColorScheme {
    @JvmField val companion: Any = s2.h_2.o
    @JvmField val instance: Any = s2.h_2.o
}
