/*
 * Holds one two-argument callable that dispatches on caseId to fourteen bodies. Each body casts
 * the first argument to c1.m_2 and the second to a Number flag word, then casts payload and extra
 * to the types that body needs. Most bodies read the low two bits of the flag word and call T on
 * the c1.l0_2 view to choose between running and calling W. Several bodies build a node through
 * one fixed sequence: e0, then l or o0 depending on S, D writes for measure policy and local map,
 * the key-hash step, the modifier write, the child content, then q(true). Others cache a value
 * through Q and l0 and pass it on to a helper call, and every path returns Unit.
 */
package app.ui

import c1.*
import app.layout.function.c7_2
import app.layout.function.f8_2
import app.layout.function.l7_2
import app.layout.function.l8_2
import app.layout.function.l9_2
import app.layout.function.t5_2
import app.layout.function.v6_2
import app.layout.function.w3_2
import app.layout.function.w8
import app.layout.function.*
import c5.*
import d5.*
import z0.*
import s1.*

/**
 * Composable content lambdas; [caseId] selects which body runs.
 */
class ContentLambda(
    @JvmField val caseId: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : Function2<Any?, Any?, Any?> {

    /** Takes the two values in reverse order; [swapped] only sets this overload apart. */
    constructor(caseId: Int, extra: Any?, payload: Any?, swapped: Boolean) : this(caseId, payload, extra)

    /**
     * A payload or extra of the wrong type throws ClassCastException only when its branch runs,
     * and in most branches only after the skip check has passed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val text = this.payload as String
                // Low bits equal to 2 mean false: changed = 2 (binary 10) gives false, while
                // changed = 5 (low bits 01) or changed = 0 give true.
                val hasChanges = (changed and 3) != 2
                // Only bit 0 is kept, so forceBit is 0 or 1; changed = 5 gives 1 and changed = 6
                // gives 0.
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                // T decides from forceBit and hasChanges whether the body runs; when it returns
                // false nothing is built and W is called instead, here and in the other T-gated
                // branches.
                if (composerImpl.T(forceBit, hasChanges)) {
                    val textChanged = composerImpl.g(text)
                    var semantics = composerImpl.Q()
                    // A new SemanticsLambda is built only when g reports the text as different or
                    // Q returns the c1.l_2.a sentinel; otherwise the value from Q is reused, and
                    // l0 stores any new one for the next pass.
                    if (textChanged || semantics === c1.l_2.a) {
                        semantics = SemanticsLambda(0, text)
                        composerImpl.l0(semantics)
                    }
                    // The value from Q is cast to sb.d_2 here, so whatever was stored on an
                    // earlier pass must be of that type.
                    val semanticsModifier = a3.p_2.b(s1.n_2.a, false, semantics as sb.d_2)
                    val content = this.extra as m1.g_2
                    val measurePolicy = c0.o_2.d(s1.b_2.p, false)
                    val keyHash = c1.s_2.r(composer)
                    val localMap = composerImpl.m()
                    val modifier = s1.a_2.c(composer, semanticsModifier)
                    val factory = s2.g_2.b
                    // Create the layout node on first composition, reuse it otherwise.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    // The two D calls write the measure policy and local map through the matching
                    // s2.g_2 members; the modifier is written later, after the key-hash step.
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    val setKeyHash = s2.g_2.g
                    // The key hash goes through setKeyHash only when S is set or Q yields a value
                    // different from keyHash, so an unchanged key causes no write.
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        t.s0_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    c1.s_2.D(composer, modifier, s2.g_2.d)
                    // The child content runs after all node values are written and before q(true),
                    // and gets flag word 0.
                    content.invoke(composer, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                // payload must be a three-argument function; it receives extra cast to
                // ImportSuccess, the composer and the constant 6.
                if (composerImpl.T(forceBit, hasChanges)) {
                    (this.payload as Function3<Any?, Any?, Any?, Any?>).invoke(this.extra as ImportSuccess, composer, 6)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            // Passes extra as a c5.d_2 and the composer to the v member of payload.
            2 -> {
                val composer = composerArg as c1.m_2
                // Unlike the T-gated branches, the body is skipped only when the low bits equal 2
                // and F() returns true; for example low bits 2 with F() false still runs it.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as c1.l0_2).F()) {
                    composer.W()
                } else {
                    (this.payload as d5.p_2).v.invoke(this.extra as c5.d_2, composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as c1.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as c1.l0_2).F()) {
                    composer.W()
                } else {
                    // payload as p1.c_2 and extra as m1.g_2 go straight to cd.l_2.c; the skip test
                    // matches case 2.
                    cd.l_2.c(this.payload as p1.c_2, this.extra as m1.g_2, composer, 0)
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val entry = this.payload as c5.d_2
                if ((changed and 3) == 2 && (composer as c1.l0_2).F()) {
                    composer.W()
                } else {
                    // The entry's q must be a d5.h_2; its u member's d receives extra as t.m_2
                    // together with the entry itself.
                    val destination = entry.q
                    (destination as d5.h_2).u.d(this.extra as t.m_2, entry, composer, 0)
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    // Starts from s1.n_2.a and applies c0.b_2.y with z0.k_2.g before the alignment
                    // step.
                    val paddedModifier = c0.b_2.y(s1.n_2.a, z0.k_2.g)
                    // Only whether payload is null matters: null picks s1.b_2.B and any function
                    // picks s1.b_2.C; a non-null payload that is not a Function2 throws
                    // ClassCastException.
                    val alignment: s1.g_2 = if ((this.payload as Function2<*, *, *>?) == null) s1.b_2.B else s1.b_2.C
                    // The alignment is appended through d, so it follows the y step in the
                    // modifier chain.
                    val alignedModifier = paddedModifier.d(c0.v0_2(alignment))
                    val content = this.extra as Function2<Any?, Any?, Any?>
                    val measurePolicy = c0.o_2.d(s1.b_2.p, false)
                    val keyHash = c1.s_2.r(composer)
                    val localMap = composerImpl.m()
                    val modifier = s1.a_2.c(composer, alignedModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    val setKeyHash = s2.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        t.s0_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    c1.s_2.D(composer, modifier, s2.g_2.d)
                    // Unlike case 0, the child content here is any Function2 rather than an
                    // m1.g_2.
                    content.invoke(composer, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    val width = z0.u_2.c
                    val height = z0.u_2.d
                    // The base modifier is first sized with width and height through c0.f2_2.a,
                    // then combined with payload, cast to c0.t1_2, through c0.b_2.y.
                    val sizedModifier = c0.b_2.y(c0.f2_2.a(s1.n_2.a, width, height), this.payload as c0.t1_2)
                    val arrangement = c0.h_2.d
                    val verticalAlignment = s1.b_2.z
                    val content = this.extra as Function3<Any?, Any?, Any?, Any?>
                    // This measure policy comes from c0.z1_2.a with c0.h_2.d, s1.b_2.z, the
                    // composer and the constant 54, instead of c0.o_2.d as in the other
                    // node-building branches.
                    val measurePolicy = c0.z1_2.a(arrangement, verticalAlignment, composer, 54)
                    val keyHash = c1.s_2.r(composer)
                    val localMap = composerImpl.m()
                    val modifier = s1.a_2.c(composer, sizedModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    val setKeyHash = s2.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        t.s0_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    c1.s_2.D(composer, modifier, s2.g_2.d)
                    // content is a three-argument function and receives c0.d2_2.a ahead of the
                    // composer and the constant 6.
                    content.invoke(c0.d2_2.a, composer, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                // extra is cast before the skip check, so a non-String extra throws even when the
                // body is skipped.
                val r = this.extra as String
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    val q = this.payload as String
                    // The non-short-circuit or runs both g calls on every pass, so the second
                    // string is still checked when the first already reports a change.
                    val textsChanged = composerImpl.g(q) or composerImpl.g(r)
                    var semantics = composerImpl.Q()
                    if (textsChanged || semantics === c1.l_2.a) {
                        // The stored i9.a_2 is built from both strings with first argument 2 and
                        // is replaced whenever either string changes or Q returns the sentinel.
                        semantics = i9.a_2(2, q, r)
                        composerImpl.l0(semantics)
                    }
                    // Passes q with the stored value attached through a3.p_2.b to l8_2.b; the
                    // other arguments are zero, null or false, and the trailing 262140 is passed
                    // as is.
                    l8_2.b(q, a3.p_2.b(s1.n_2.a, false, semantics as sb.d_2), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    // extra as f2.f and payload as String go to w3_2.b, followed by null, 0L and
                    // the constants 0 and 12.
                    w3_2.b(this.extra as f2.f, this.payload as String, null, 0L, composer, 0, 12)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            9 -> {
                // payload is cast before the skip check, so a non-String payload throws even when
                // the body is skipped.
                val q = this.payload as String
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    val textChanged = composerImpl.g(q)
                    var semantics = composerImpl.Q()
                    if (textChanged || semantics === c1.l_2.a) {
                        // Same caching as case 0, but the stored value comes from s6.b_2 with
                        // first argument 22.
                        semantics = s6.b_2(22, q)
                        composerImpl.l0(semantics)
                    }
                    // Differs from the case 7 call by passing extra's f as the third argument and
                    // 262136 as the last.
                    l8_2.b(q, a3.p_2.b(s1.n_2.a, false, semantics as sb.d_2), (this.extra as z0.m1_2).f, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262136)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            10 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    // Reads payload's j and hands it with extra to l8_2.a.
                    l8_2.a((this.payload as l9_2).j, this.extra as m1.g_2, composer, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            11 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    val r = this.extra as m1.g_2
                    val q = this.payload as v6_2
                    val measurePolicy = c0.o_2.d(s1.b_2.p, false)
                    val keyHash = c1.s_2.r(composer)
                    val localMap = composerImpl.m()
                    // No modifier is built first: the base s1.n_2.a goes to s1.a_2.c directly.
                    val modifier = s1.a_2.c(composer, s1.n_2.a)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    val setKeyHash = s2.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        t.s0_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    c1.s_2.D(composer, modifier, s2.g_2.d)
                    // The child content receives payload as its first argument, then the composer
                    // and the constant 6.
                    r.invoke(q, composer, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            12 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    val r = this.extra as m1.g_2
                    // payload may be null, but the !! below throws NullPointerException when it is
                    // null and the body runs; on the W path a null payload passes.
                    val q = this.payload as l7_2?
                    r.invoke(q!!, composer, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            13 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    val defaults = t5_2.a_3
                    // The shape is resolved through the composer from b1.o0_2.d before the call
                    // that uses it.
                    val shape = c7_2.a(b1.o0_2.d, composer)
                    // The call gets true and false, payload as a0.k_2, null, extra as f8_2, the
                    // shape, two zero floats and the constants 100663734 and 200.
                    defaults.a(true, false, this.payload as a0.k_2, null, this.extra as f8_2, shape, 0.0f, 0.0f, composer, 100663734, 200)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                // Handles caseId 14 and every other value outside 0 to 13, negatives included.
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(forceBit, hasChanges)) {
                    val q = this.payload as c1.g1_2
                    var callback = composerImpl.Q()
                    // Only the sentinel triggers creation and payload is never compared, so once a
                    // w8 is stored it is reused on later passes even if payload changes.
                    if (callback === c1.l_2.a) {
                        callback = w8(2, q)
                        composerImpl.l0(callback)
                    }
                    // callback is attached through q2.x_2.m, and the result goes to s1.a_2.c like
                    // the other modifiers.
                    val callbackModifier = q2.x_2.m(s1.n_2.a, callback as sb.d_2)
                    val r = this.extra as m1.g_2
                    val measurePolicy = c0.o_2.d(s1.b_2.p, false)
                    val keyHash = c1.s_2.r(composer)
                    val localMap = composerImpl.m()
                    val modifier = s1.a_2.c(composer, callbackModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    val setKeyHash = s2.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        t.s0_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    c1.s_2.D(composer, modifier, s2.g_2.d)
                    // The child content runs with flag word 0 after the node values are written.
                    r.invoke(composer, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
