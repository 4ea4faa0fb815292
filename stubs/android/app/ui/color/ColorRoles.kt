package app.ui.color

/**
 * Invented names of `ComposeUiNode.Companion`'s node factory and setters (the `s2.g_2` bridge) as
 * app/layout/function/{Sized,Weighted}LayoutFunction.kt read them; `ComposeSetter` is a setter's type.
 */
typealias ComposeSetter = Function2<Any?, Int, Unit>

object ColorRoles {
    @JvmField val nodeFactory: Function0<Any> = s2.g_2.b
    @JvmField val measurePolicySetter: Function2<Any?, Any?, Unit> = s2.g_2.f_2
    @JvmField val localsSetter: Function2<Any?, Any?, Unit> = s2.g_2.e_2
    @JvmField val keyHashSetter: ComposeSetter = s2.g_2.g
    @JvmField val modifierSetter: Function2<Any?, Any?, Unit> = s2.g_2.d
}
