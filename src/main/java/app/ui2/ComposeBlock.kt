/*
 * Packs fifteen callback bodies into one Function3 class. The kind given at construction picks a
 * branch in invoke, and captured holds the single value that branch reads. Most branches treat p2
 * as a composer and p3 as change flags, then either emit localized text and themed content or call
 * W. Kinds 0, 10, 11, 13, 14 and the fallback branch do other work: they report an error, release
 * or signal a captured object, apply a selection, or build a modifier. Apart from captured, the
 * only state these branches share is the static icon cache used by kind 4.
 */
package app.ui2

import c1.*
import i3.*
import k0.*
import lc.*
import m2.*
import p3.*
import t0.*
import v0.*
import app.finance.CardUtilizationRow
import app.finance.NudgeStyle
import app.finance.NudgeTemplates
import app.finance.NudgeText
import app.finance.NudgeTrigger
import app.finance.PeriodOption
import app.finance.RecordType
import app.language.Strings
import app.ledger.model.DialogAction
import app.ledger.model.ShoppingItemEntity
import app.ledger.ui.ButtonSpec
import app.ledger.ui.LambdaDispatcher
import app.ledger.ui.PillButton
import app.theme.AppTheme
import app.ui.screens.ComposeContentLambda
import app.update.AwaitingOsInstall
import app.update.AwaitingUserConfirmation
import app.update.DownloadCompleteState
import app.update.DownloadProgress
import app.update.InstallInProgress
import app.update.InstallStatusFailed
import app.update.UpdateState
import app.layout.b2_2
import app.layout.f2_2
import app.layout.z1_2
import app.coroutine.z2_2
import app.layout.function.b8_2
import app.layout.function.l8_2
import app.layout.function.w3_2

/** Several lambda bodies in one class; [kind] selects which body [invoke] runs. */
internal class ComposeBlock(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 10 instance with the given mutex as captured, so invoke later runs the branch
     * that clears its owner field and calls b on it. Only the first argument is stored.
     */
    constructor(
        mutex: lc.c_2,
        unused: lc.b_2,
    ) : this(
        10,
        mutex,
    )

    /**
     * Each branch casts captured and the parameters to the types it expects, so a mismatched kind
     * and captured value fails with ClassCastException at the first cast. Most kinds return Unit,
     * kind 13 returns a Boolean and kind 14 returns the s1.a_2.a result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 ignores p2 and p3. p1 must be a non-null Throwable, because a null value
                // also fails this non-null cast.
                val callback = captured as a1.b0_2
                callback.invoke(p1 as Throwable)
                Unit
            }

            1 -> {
                val spec = captured as ButtonSpec
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                // The second argument is true unless bits 0x11 of changed equal exactly 16. For
                // changed = 16 it is false, and for 0 or 17 it is true. Together with changed and
                // 1 it decides between emitting content and calling W, and every composable kind
                // repeats this test.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Only spec.text is read from the ButtonSpec, and every other argument is a
                    // constant.
                    l8_2.b(spec.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        262142)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            2 -> {
                // The cast is nullable, so a null state matches none of the is-checks below and
                // falls to the else label.
                val state = captured as UpdateState?
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The three download and install states share "Updating...", the two awaiting
                    // states share "Awaiting OS...", a failure gives "Retry", and any other state,
                    // null included, gives "Update Now".
                    val label = when (state) {
                        is DownloadProgress, is DownloadCompleteState, is InstallInProgress ->
                            Strings.localize("Updating...")
                        is AwaitingUserConfirmation, is AwaitingOsInstall -> Strings.localize("Awaiting OS...")
                        is InstallStatusFailed -> Strings.localize("Retry")
                        else -> Strings.localize("Update Now")
                    }
                    l8_2.b(label, null, 0L, 0L, h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1572864, 0, 262078)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            3 -> {
                // importing.value is cast to Boolean further down, so it must hold a non-null
                // Boolean whenever this branch runs.
                val importing = captured as z2_2
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Row: icon, then a weighted column of texts, then the browse button.
                    val rowPolicy: b2_2 = z1_2.a(c0.h_2.h(12), s1.b_2.z, composer, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = s1.a_2.c(composer, s1.n_2.a)
                    val nodeFactory = s2.g_2.b
                    // The row opens with e0, then calls l(nodeFactory) when S is true or o0
                    // otherwise. It then sets the measure policy, locals, key hash, applyKeyHash
                    // and modifier in this order. The column below repeats the same sequence with
                    // the same setter values.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = s2.g_2.f_2
                    c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = s2.g_2.e_2
                    c1.s_2.D(composer, rowLocals, setLocals)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = s2.g_2.h
                    c1.s_2.z(composer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(composer, rowModifier, setModifier)
                    w3_2.b(ub.a_2.r(), null, null, AppTheme.accent(composer), composer, 48, 4)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = c0.j1_2(1.0f, true)
                    val columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnModifier = s1.a_2.c(composer, weight)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, columnLocals, setLocals)
                    // This single call takes the column key hash together with the setKeyHash and
                    // applyKeyHash pair that the row handled in two separate calls.
                    t.s0_2.r(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    c1.s_2.D(composer, columnModifier, setModifier)
                    val title = Strings.localize("Import Data (CSV / JSON)")
                    val titleWeight = h3.k_2.u
                    val titleSize = cd.l_2.z(14)
                    l8_2.b(title, null, AppTheme.textPrimary(composer), titleSize, titleWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    val subtitle = Strings.localize("Import transactions from other apps or bank statements")
                    val subtitleSize = cd.l_2.z(12)
                    l8_2.b(subtitle, null, AppTheme.textSecondary(composer), subtitleSize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262122)
                    // This q(true) follows the column's two texts and the next one follows
                    // PillButton, one for each e0 above. As a result, the button is emitted after
                    // the column has been closed but before the row is.
                    composerImpl.q(true)
                    // The label switches to "Importing..." only while importing.value is true, and
                    // shows "Browse" otherwise.
                    PillButton(if (importing.value as Boolean) Strings.localize("Importing...")
                        else Strings.localize("Browse"), AppTheme.surfaceMuted(composer), AppTheme.textPrimary(composer),
                        null, null, composer, 0, 24)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            4 -> {
                val period = captured as PeriodOption
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // period.label goes through Strings.localize, unlike the label used in kind 6.
                    val label = Strings.localize(period.label)
                    val labelSize = cd.l_2.z(13)
                    l8_2.b(label, null, AppTheme.textPrimary(composer), labelSize, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 24576, 0, 262122)
                    // The drop-down arrow icon is built once and cached.
                    var icon = cd.d_2.c
                    // cd.d_2.c is a static field, so the vector is built on the first call that
                    // finds it null and is reused afterwards by every instance and recomposition.
                    if (icon == null) {
                        // The builder receives the name and four 24.0f dimensions. The five nodes
                        // below are handed to f2.e.a together with fill, and builder.b() produces
                        // the value that gets cached.
                        val builder = f2.e("Outlined.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = z1.p0_2(z1.t_2.b)
                        val nodes = ArrayList<Any>(32)
                        nodes.add(f2.o_2(7.0f, 10.0f))
                        nodes.add(f2.v_2(5.0f, 5.0f))
                        nodes.add(f2.v_2(5.0f, -5.0f))
                        nodes.add(f2.m_2(7.0f))
                        nodes.add(f2.k_2.c)
                        f2.e.a(builder, nodes, fill)
                        icon = builder.b()
                        cd.d_2.c = icon
                    }
                    // The icon carries "Change period" as its localized description and uses the
                    // same textPrimary color as the label.
                    w3_2.b(icon, Strings.localize("Change period"), null, AppTheme.textPrimary(composer), composer, 0, 4)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            5 -> {
                val state = captured as c1.m1_2
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The shape is built from 14 and the container uses surfaceMuted. The content
                    // is a LambdaDispatcher of kind 1 over the same captured state, wrapped by
                    // m1.l_2.d under a fixed key.
                    val shape = j0.e.a(14)
                    val containerColor = AppTheme.surfaceMuted(composer)
                    b8_2.a(f2_2.d(s1.n_2.a, 1.0f), shape, containerColor, 0L, 0.0f, 0.0f, null,
                        m1.l_2.d(1849309840, LambdaDispatcher(state, 1), composer), composer, 12582918, 120)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            6 -> {
                val action = captured as DialogAction
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // action.label is shown as given, without passing through Strings.localize.
                    l8_2.b(action.label, null, AppTheme.textPrimary(composer), 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 262138)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            7 -> {
                val recordType = captured as RecordType
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // recordType.label is passed as the argument of the localized "Record %s" text
                    // rather than being localized itself.
                    l8_2.b(Strings.localize("Record %s", recordType.label), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            8 -> {
                val style = captured as NudgeStyle
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Sample nudge shown as a preview.
                    val trigger = NudgeTrigger.DUE_TOMORROW
                    val name = Strings.localize("Rent")
                    // dayPhrase and render both receive the count 1, so the when value and the
                    // rendered template are built for the same count.
                    val whenText = NudgeTemplates.dayPhrase(style, 1)
                    // render receives the style being previewed, the fixed trigger and three
                    // values keyed name, amount and when. Only the title and body of its result
                    // are read.
                    val nudge: NudgeText = NudgeTemplates.render(style, trigger, 1, fb.a0_2.C0(
                        Pair("name", name),
                        Pair("amount", "\u20b912,000"),
                        Pair("when", whenText),
                    ))
                    val previewLabel = Strings.localize("Preview")
                    val previewSize = cd.l_2.z(11)
                    val previewWeight = h3.k_2.t
                    l8_2.b(previewLabel, null, AppTheme.textSecondary(composer), previewSize, previewWeight, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    // This call with f2_2.f(s1.n_2.a, 4) sits between the "Preview" label and the
                    // nudge title.
                    c0.b_2.g(composer, f2_2.f(s1.n_2.a, 4))
                    val title = nudge.title
                    val titleSize = cd.l_2.z(14)
                    val titleWeight = h3.k_2.u
                    l8_2.b(title, null, AppTheme.textPrimary(composer), titleSize, titleWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    val body = nudge.body
                    val bodySize = cd.l_2.z(13)
                    val bodyColor = AppTheme.textSecondary(composer)
                    // Only the body text gets the f2_2.d(s1.n_2.a, 1.0f) modifier, and it is also
                    // the only text here with a non-null second argument.
                    l8_2.b(body, f2_2.d(s1.n_2.a, 1.0f), bodyColor, bodySize, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24624, 0, 262120)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            9 -> {
                val item = captured as ShoppingItemEntity?
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // A null item shows "Add Item", and any non-null item shows "Save Item".
                    l8_2.b(if (item == null) Strings.localize("Add Item") else Strings.localize("Save Item"), null,
                        AppTheme.onAccent(composer), cd.l_2.z(14), h3.k_2.u, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597440, 0, 262058)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            10 -> {
                // Clears the owner and unlocks the mutex.
                val mutex = captured as lc.c_2
                lc.c_2.w.set(mutex, null)
                mutex.b(null)
                Unit
            }

            11 -> {
                val semaphore = captured as lc.g_2
                // Kind 11 ignores all three parameters, and its only effect is calling d() on the
                // captured value.
                semaphore.d()
                Unit
            }

            12 -> {
                val row = captured as CardUtilizationRow
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // A limit of 0 or below shows "Set limit", and any positive limit shows "Edit
                    // limit".
                    l8_2.b(if (row.limit > 0L) Strings.localize("Edit limit") else Strings.localize("Set limit"), null,
                        0L, cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                        262126)
                } else {
                    composerImpl.W()
                }
                Unit
            }

            13 -> {
                // Applies a requested selection; returns whether it was applied.
                val state = captured as t0.g_2
                // p1 and p2 are the requested start and end. When p3 is false, both are mapped
                // through state.K.h before any comparison or bounds check.
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                if (!relativeToOriginal) {
                    start = state.K.h(start)
                }
                if (!relativeToOriginal) {
                    end = state.K.h(end)
                }
                var applied = true
                // When state.I is false the branch returns false and touches nothing else.
                if (state.I) {
                    val selection = state.G.b
                    // state.G.b packs the current pair into one Long, with start in the upper 32
                    // bits and end in the lower 32. For example, (3 shl 32) or 7 decodes to start
                    // 3 and end 7, so a request for exactly 3 and 7 returns false and changes
                    // nothing.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie within 0 to the length of state.G.a.q inclusive. With
                        // length 10, the pair (4, 10) passes, while (4, 11) or (-1, 2) take the
                        // else branch, which resets state.L through t(false) and q(None) and
                        // returns false.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= state.G.a.q.length) {
                            // A mapped pair whose start and end differ calls state.L.h(true). An
                            // equal pair, or one given with p3 true, calls t(false) and q(None)
                            // instead. In both cases the new pair is then passed to state.H.v and
                            // the result stays true.
                            if (!relativeToOriginal && start != end) {
                                state.L.h(true)
                            } else {
                                val manager = state.L
                                manager.t(false)
                                manager.q(k0.d0_2.None)
                            }
                            // The new value reuses state.G.a, builds its range with
                            // d3.e0_2.b(start, end) and passes null as the third argument.
                            state.H.v.invoke(i3.x_2(state.G.a, d3.e0_2.b(start, end), null))
                        } else {
                            val manager = state.L
                            manager.t(false)
                            manager.q(k0.d0_2.None)
                            applied = false
                        }
                    } else {
                        applied = false
                    }
                } else {
                    applied = false
                }
                applied
            }

            14 -> {
                val manager = captured as v0.s0_2
                val modifier = p1 as s1.q_2
                val composer = p2 as c1.m_2
                val composerImpl = composer as c1.l0_2
                // b0 with this fixed key is matched by q(false) just before the result is
                // returned.
                composerImpl.b0(1980580247)
                val density = composerImpl.k(t2.m1_2.h) as p3.c_2
                // Each slot follows one pattern: Q() reads the stored value, and when it is the
                // c1.l_2.a sentinel a new value is created and stored with l0. The size slot
                // depends on no input, so it is created only once, from p3.l_2(0L).
                var sizeSlot = composerImpl.Q()
                val empty = c1.l_2.a
                if (sizeSlot === empty) {
                    sizeSlot = c1.s_2.v(p3.l_2(0L))
                    composerImpl.l0(sizeSlot)
                }
                val magnifierSize = sizeSlot as c1.g1_2
                val managerChanged = composerImpl.i(manager)
                var centerSlot = composerImpl.Q()
                // The center value is also rebuilt whenever composerImpl.i(manager) reports a
                // change, and it captures both manager and the shared magnifierSize.
                if (managerChanged || centerSlot === empty) {
                    centerSlot = ComposeContentLambda(16, manager, magnifierSize)
                    composerImpl.l0(centerSlot)
                }
                val magnifierCenter = centerSlot as sb.a_2
                val densityChanged = composerImpl.g(density)
                var magnifierSlot = composerImpl.Q()
                // This value is also rebuilt whenever the density read from t2.m1_2.h changes. It
                // shares magnifierSize with the center value, so both see the same size state.
                if (densityChanged || magnifierSlot === empty) {
                    magnifierSlot = v0.v0_2(density, magnifierSize, 0)
                    composerImpl.l0(magnifierSlot)
                }
                val platformMagnifier = magnifierSlot as sb.d_2
                // The incoming modifier p1 is combined through s1.a_2.a with a k0.b1_2 built from
                // 22, the center value and the v0.v0_2 value.
                val result = s1.a_2.a(modifier, k0.b1_2(22, magnifierCenter, platformMagnifier))
                composerImpl.q(false)
                result
            }

            else -> {
                // Any kind outside 0 to 14, negative values included, reaches this branch. It
                // ignores p1 and p3, reads c from the m2.w_2 in p2 and passes it, together with
                // v0.v_2.d, to observer.q.a.
                val observer = captured as k0.p0_2
                val change = p2 as m2.w_2
                val position = change.c
                observer.q.a(position, v0.v_2.d)
                Unit
            }
        }
    }
}
