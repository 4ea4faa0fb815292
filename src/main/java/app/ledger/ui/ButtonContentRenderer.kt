/*
 * Supplies button content to Compose through three branches chosen by caseIndex: two emit a text
 * label through l8_2.b, and the last builds a remembered block and applies it to a modifier. The
 * two-argument constructor always selects the selection-count label. Both label branches emit
 * content only when the composer's T check passes and call W otherwise. The last branch keeps its
 * remembered block until the color, the click callback or deleteAll changes.
 */
package app.ledger.ui

import c1.*
import v0.*
import androidx.compose.runtime.MutableState
import app.ledger.text.Localizer
import app.layout.function.l8_2

/**
 * content is a String in case 0, a MutableState holding a Set in case 1, and a click callback in
 * the remaining case; deleteAll switches the text or styling in each.
 */
class ButtonContentRenderer(val content: Any?, val deleteAll: Boolean, val caseIndex: Int) :
    (Any?, Any?, Any?) -> Any? {

    constructor(content: MutableState<*>, deleteAll: Boolean) : this(content, deleteAll, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val label = content as String
                val composer = p1 as c1.m_2
                val changed = p2 as Int
                val composerImpl = composer as c1.l0_2
                // T receives the low bit of changed and whether changed and 0x11 differs from 16,
                // so changed = 16 gives 0 and false, while changed = 1 gives 1 and true.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    l8_2.b(
                        label,
                        null,
                        if (deleteAll) {
                            i3.n_2.w(composerImpl, -2069282817, composer, false)
                        } else {
                            i3.n_2.y(composerImpl, -2069282274, composer, false)
                        },
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262138,
                    )
                } else {
                    composerImpl.W()
                }
                Unit
            }
            1 -> {
                val selection = content as MutableState<*>
                val composer = p1 as c1.m_2
                val changed = p2 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    l8_2.b(
                        if (deleteAll) {
                            Localizer.translate("Delete Everything")
                        } else {
                            Localizer.translate(
                                "Clear Selected (%s)",
                                (selection.value as Set<*>).size,
                            )
                        },
                        null,
                        0L,
                        0L,
                        h3.k_2.u,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        1572864,
                        24576,
                        245694,
                    )
                } else {
                    composerImpl.W()
                }
                Unit
            }
            else -> {
                val onClick = content as () -> Any?
                val modifier = p0 as s1.q_2
                val composer = p1 as c1.m_2
                val composerImpl = composer as c1.l0_2
                // This b0 call is paired with q(false) at the end; the result is taken before
                // q(false) runs.
                composerImpl.b0(-196777734)
                val color = (composerImpl.k(v0.z0_2.a) as v0.y0_2).a
                // Non-short-circuit or makes sure each of f, g and h is called on every pass.
                val invalid = composerImpl.f(color) or composerImpl.g(onClick) or composerImpl.h(deleteAll)
                var drawBlock = composerImpl.Q()
                // Rebuilds the remembered block only when one of its inputs changed
                if (invalid || drawBlock == c1.l_2.a) {
                    drawBlock = v0.f(color, onClick, deleteAll)
                    composerImpl.l0(drawBlock)
                }
                val result = w1.g_2.d(modifier, drawBlock as (Any?) -> Any?)
                composerImpl.q(false)
                result
            }
        }
    }
}
