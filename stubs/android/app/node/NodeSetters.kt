package app.node

/** ComposeUiNode.Companion's constructor and setters (`s2.g_2`) under the edit sheet's names, as fields and as getters. */
object NodeSetters {
    @JvmField val nodeFactory: Function0<Any> = s2.g_2.b
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val setLocalMap: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val setKeyHash: Function2<Any?, Any?, Unit> = s2.g_2.g
    @JvmField val applyKeyHash: Function1<Any?, Unit> = s2.g_2.h
    @JvmField val setModifier: Function2<Any?, Any?, Unit> = s2.g_2.d

    @JvmStatic fun factory(): Function0<Any> = nodeFactory
    @JvmStatic fun measurePolicySetter(): Function2<Any?, Any?, Unit> = setMeasurePolicy
    @JvmStatic fun localMapSetter(): Function2<Any?, Any?, Unit> = setLocalMap
    @JvmStatic fun keyHashSetter(): Function2<Any?, Any?, Unit> = setKeyHash
    @JvmStatic fun keyHashApplier(): Function1<Any?, Unit> = applyKeyHash
    @JvmStatic fun modifierSetter(): Function2<Any?, Any?, Unit> = setModifier
}
