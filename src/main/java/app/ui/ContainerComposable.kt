/*
 * Renders a container when the composer says the group must run. It builds a modifier tagged
 * "Container" whose draw layer reads state's value through ValuePropertyRef, together with scope
 * and a shape from source. It then emits one layout node with that modifier, a measure policy, the
 * locals and the key hash, and invokes content inside it. Otherwise the group is skipped.
 */
package app.ui

import c1.*
import c1.generic.c1
import app.layout.function.c6_2
import app.layout.function.i8_2

class ContainerComposable(
    @JvmField val state: c1.g1_2<*>,
    @JvmField val source: i8_2,
    @JvmField val scope: c0.t1_2,
    @JvmField val content: m1.g_2,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as c1.m_2
        val flags = (flagsArg as Number).toInt()
        // When the low two flag bits equal 2 the input counts as unchanged; together with bit 0
        // this lets T decide whether the body runs or W skips it.
        val changed = (flags and 3) != 2
        val changedBit = flags and 1
        val composerImpl = composer as c1.l0_2
        if (composerImpl.T(changedBit, changed)) {
            val layoutModifier = q2.x_2.l(s1.n_2.a, "Container")
            val valueRef = ValuePropertyRef(state, c1.g1_2::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            val shape = m2_2.d(source)
            val px = c6_2.a_3
            val drawModifier = w1.g_2.e(layoutModifier, h0_2(valueRef, scope, shape, 25))
            val measurePolicy = c0.o_2.d(s1.b_2.p, true)
            val compositeKeyHash = c1.s_2.r(composer)
            val localMap = composerImpl.m()
            val modifier = s1.a_2.c(composer, drawModifier)
            val factory = s2.g_2.b

            // Emits the layout node and applies its setters
            composerImpl.e0()
            // When S is true a new node is created with factory; otherwise the existing node is
            // reused through o0.
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
            c1.s_2.D(composer, localMap, s2.g_2.e_2)
            val setCompositeKeyHash = s2.g_2.g
            // The key hash setter runs only when inserting or when the stored hash differs from
            // the current one.
            if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                t.s0_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            c1.s_2.D(composer, modifier, s2.g_2.d)

            val integer = 0
            // content receives 0 as its flags, and q(true) then closes the node started by e0.
            content.invoke(composer, integer)
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
        return Unit
    }
}
