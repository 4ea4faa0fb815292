/*
 * Dispatches on kind to one of three composable bodies, casting payload to the type that branch
 * expects. Each branch takes flags as an int and passes its low bits to composerImpl.T, calling W
 * when T returns false. Branch 1 builds a layout node titled from the m3c_dialog string and runs
 * the captured t_3 content inside it. Branch 0 hands z0.w3_2.b an icon, a removal description for
 * a BudgetProgress, a 20f size and the inverse theme colour.
 */
package app.ledger.ui

import c1.*
import s1.*
import z0.a
import app.finance.BudgetProgress
import app.language.Strings
import app.theme.AppTheme
import com.google.android.gms.internal.ads.ly0
import com.raltezo.app.R

/**
 * kind and payload are fixed at construction; a payload of the wrong type for its kind throws
 * ClassCastException at the cast.
 */
class ComposeLambdaContent(@JvmField val kind: Int, @JvmField val payload: Any?) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, flags: Any?): Any? {
        when (kind) {
        1 -> {
        val composer = c as c1.m_2
        // With changed = 2, T gets 0 and false, because 2 and 3 equals 2.
        val changed = (flags as Number).toInt()
        val captured = payload as ly0
        val composerImpl = composer as c1.l0_2
        // Runs the content unless nothing changed and the composer may skip
        if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
            val paneTitle = a1.o_2.k(composer, R.string.m3c_dialog)
            val sized = c0.f2_2.p(captured.r as s1.q_2, z0.k_2.a, 0.0f, z0.k_2.b, 10)
            val titleChanged = composerImpl.g(paneTitle)
            // Remembered semantics block, rebuilt when the pane title changes
            var semanticsBlock = composerImpl.Q()
            // Comparing with c1.l_2.a also builds the block when Q returns that value, not only
            // when the title changes.
            if (titleChanged || semanticsBlock === c1.l_2.a) {
                semanticsBlock = s6.b_2(23, paneTitle)
                composerImpl.l0(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = sized.d(a3.p_2.b(s1.n_2.a, false, semanticsBlock as Function1<Any?, Unit>))
            val measurePolicy = c0.o_2.d(s1.b_2.p, true)
            val keyHash = c1.s_2.r(composer)
            val localMap = composerImpl.m()
            val materialized = s1.a_2.c(composer, modifier)
            val factory = s2.g_2.b
            // Creates or reuses the layout node and updates its state
            composerImpl.e0()
            // S chooses between l with the factory and o0; the D updates below run either way.
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
            c1.s_2.D(composer, localMap, s2.g_2.e_2)
            val setKeyHash = s2.g_2.g
            // keyHash is written again only when S is set or Q returns a different value.
            if (composerImpl.S || composerImpl.Q() != keyHash) {
                t.s0_2.s(keyHash, composerImpl, keyHash, setKeyHash)
            }
            c1.s_2.D(composer, materialized, s2.g_2.d)
            (captured.t_3 as m1.g_2).invoke(composer, 0)
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
        }
        0 -> {
        val composer = c as c1.m_2
        val changed = (flags as Number).toInt()
        val composerImpl = composer as c1.l0_2
        if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
            val icon = cd.l_2.s()
            val bp = payload as BudgetProgress
            // A budget named Rent gives the description "Remove Rent".
            val description = Strings.format("Remove %s", bp.budget.name)
            val tint = AppTheme.getInverseColor(composer)
            z0.w3_2.b(icon, description, c0.f2_2.m(s1.n_2.a, 20.0f), tint, composer, 384, 0)
        } else {
            composerImpl.W()
        }
        }
        else -> {
        val composer = c as c1.m_2
        val changed = (flags as Number).toInt()
        val composerImpl = composer as c1.l0_2
        if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
            val a = payload as z0.l7_2
            // Only a.a.a comes from the payload; every other argument except composer is a fixed
            // literal.
            z0.l8_2.b(a.a.a, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 262142)
        } else {
            composerImpl.W()
        }
        }
        }
        // Every kind returns Unit.
        return Unit
    }
}
