/*
 * Packs many small UI-building, measuring and callback bodies into one two-argument function
 * object, and the integer kind picks which body runs at invoke time. target and state hold the two
 * values each body needs, and their types must match what that kind casts them to. Most kinds
 * treat arg1 as a composer and arg2 as an Int flag word: they check the flags with T and then
 * either emit text, text fields, buttons or a layout block, or call W instead. Kinds 0 and 6
 * measure and return a result, kind 2 routes a slot value by its type, and kind 24 forwards data
 * to MainViewModel.updateDebt. Callbacks are cached through Q and l0 and rebuilt only when the
 * cached object is the one held in empty or an input reports a change.
 */
package app.layout

import c1.*
import d1.*
import e2.*
import g0.*
import p3.*
import q2.*
import s1.*
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.ads.SponsoredAd
import app.finance.AutoPayDecision
import app.finance.DatePreset
import app.finance.DebtSummary
import app.finance.FinanceUtils
import app.finance.UpiLinks
import app.importer.PdfPasswordState
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.BatchCategoryImpact
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.ui.DashboardActionHandler
import app.ledger.ui.DashboardScreenKt
import app.ledger.ui.DateFilterUi
import app.ledger.ui.FieldUpdater
import app.ledger.ui.NavigateAction
import app.ledger.ui.TextStateSetter
import app.ledger.ui.TypeCopy
import app.theme.AppTheme
import app.category.FieldLabelContent
import app.category.IndexCallback
import app.ui.screens.TabLabelContent
import app.ui.screens.UpiComposables
import app.ui2.ComposeBlock
import com.google.android.gms.internal.ads.q8_2
import java.text.SimpleDateFormat
import java.util.Date

/** Compose lambda bodies merged into one Function2 wrapper, selected by [kind]. */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val state: Any?,
) : Function2<Any?, Any?, Any?> {

    /** The first argument is ignored. */
    constructor(ignored: Int, kind: Int, target: Any?, state: Any?) : this(kind, target, state)

    /**
     * Puts content into state and keeps target, so ComposeLambda(content, boxScope, 1) becomes
     * kind 1 with target boxScope and state content, which is how kind 0 builds the child body it
     * wraps.
     */
    constructor(content: m1.g_2, target: Any?, kind: Int) : this(kind, target, content)

    /**
     * Body for kind 26. It lays out a hint line and a password field from a PdfPasswordState
     * (target) and a holder of the typed text (state). If target or state has another type, the
     * casts throw ClassCastException before anything is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    private fun passwordPromptContent(arg1: Any?, arg2: Any?): Any? {
        val passwordState = target as PdfPasswordState
        val password = state as c1.g1_2
        val composer = arg1 as c1.m_2
        val intValue = arg2 as Int
        // changed is false only when the low two bits of the flags equal 2. For example, flags 2
        // give false, while flags 0, 1 and 3 give true. T receives the low bit and this value.
        val changed = (intValue and 3) != 2
        val composerImpl = composer as c1.l0_2
        // When T returns false, nothing is laid out and only W runs, so the field keeps whatever
        // was emitted on an earlier pass.
        if (composerImpl.T(intValue and 1, changed)) {
            val measurePolicy = c0.w_2.a(c0.h_2.h(8), s1.b_2.B, composer, 6)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val modifier = s1.n_2.a
            val materialized = s1.a_2.c(composer, modifier)
            val factory = s2.g_2.b
            // Layout node setup for the column
            composerImpl.e0()
            // S selects between l(factory) and o0(). Either way the same five c1.s_2 calls follow
            // in a fixed order, and kinds 8, 11 and 22 repeat this sequence unchanged, so a change
            // to one copy must be made in all of them.
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
            c1.s_2.D(composer, localMap, s2.g_2.e_2)
            c1.s_2.D(composer, compositeKeyHash, s2.g_2.g)
            c1.s_2.z(composer, s2.g_2.h)
            c1.s_2.D(composer, materialized, s2.g_2.d)
            z0.l8_2.b(
                Strings.translate("Banks often use your date of birth, customer ID or part of your name. The password stays on this phone and is not saved."),
                null,
                AppTheme.secondaryTextColor(composer),
                cd.l_2.z(13),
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
                24576,
                0,
                262122,
            )
            // The value is cast to String, so the holder must contain a non-null String or the
            // cast throws.
            val value = password.value as String
            val hasError = passwordState.hasError
            // The wrong-password text is supplied only while hasError is true. Otherwise null is
            // passed, and hasError is also passed on as the field's error flag.
            val supportingText = if (hasError) DashboardScreenKt.wrongPasswordText else null
            val transformation = i3.r_2()
            val keyboardOptions = k0.n0_2(7, 0, 123)
            val fieldModifier = c0.f2_2.d(modifier, 1.0F)
            // The setter is built only once, when Q returns the object in c1.l_2.a. No change
            // check is made here, so the cached TextStateSetter keeps the password holder it was
            // first given.
            var onValueChange = composerImpl.Q()
            if (onValueChange === c1.l_2.a) {
                onValueChange = TextStateSetter(18, password)
                composerImpl.l0(onValueChange)
            }
            z0.c6_2.b(
                value,
                onValueChange as (String) -> Unit,
                fieldModifier,
                false,
                null,
                DashboardScreenKt.passwordLabel,
                null,
                null,
                null,
                null,
                supportingText,
                hasError,
                transformation,
                keyboardOptions,
                null,
                true,
                0,
                0,
                null,
                null,
                composer,
                1573296,
                12779520,
                8196024,
            )
            // Closes the layout block opened by e0 above. Its children are emitted between the two
            // calls.
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
        // The helper always yields Unit, and kind 26 returns that value directly.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // empty is compared by identity (===) against every Q result below to tell whether
        // anything has been cached yet.
        val empty = c1.l_2.a
        // The value of kind decides how arg1 and arg2 are read. Kinds 0 and 6 take a scope and
        // constraints, kind 2 takes an Int slot and a value, and kind 24 takes a Long and a
        // nullable String. Kinds 3, 4, 13, 28 and the else branch use only arg1, and the rest take
        // a composer and Int flags. A mismatched argument type throws ClassCastException.
        when (kind) {
            0 -> {
                val measurePolicy = target as q2.p0_2
                val content = state as m1.g_2
                val scope = arg1 as q2.q1_2
                val constraints = arg2 as p3.a_2
                // The inner scope is built from the outer scope and the value a read from the
                // constraints, and it becomes the receiver for the content.
                val boxScope = c0.v_2(scope, constraints.a)
                // Wraps content in a kind 1 instance whose target is boxScope, so kind 1 can
                // invoke the content with that scope later.
                val boxContent = ComposeLambda(content, boxScope, 1)
                // Returns the result of measurePolicy.a directly, which makes kind 0 one of the
                // few kinds whose result is not Unit.
                return measurePolicy.a(scope, scope.h0(Unit, m1.g_2(boxContent, true, -431986394)), constraints.a)
            }
            1 -> {
                val content = state as m1.g_2
                val boxScope = target as c0.v_2
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // The content receives boxScope as its receiver, the same composer, and 0 as
                    // its flag word.
                    content.invoke(boxScope, composer, 0)
                } else {
                    composerImpl.W()
                }
            }
            2 -> {
                // remembers and slots come from the captured pair. slot is the Int index used when
                // writing into slots.
                val remembers = target as q8_2
                val slots = state as f1.k_2
                val slot = arg1 as Int
                // Values are routed by type. A c1.h_2 goes to c on remembers.f_2, a c1.n2_2 is
                // ignored, and a c1.k2_2 or c1.z1_2 is first written into slots at slot and then
                // handed on. Any other type is ignored.
                if (arg2 is c1.h_2) {
                    (remembers.f_2 as d1.e).c(arg2)
                } else if (arg2 !is c1.n2_2) {
                    if (arg2 is c1.k2_2) {
                        // The slot write comes before remembers.e, so the value is already stored
                        // at slot when it is passed on.
                        c1.s_2.C(slots, slot, arg2)
                        remembers.e(arg2)
                    } else if (arg2 is c1.z1_2) {
                        c1.s_2.C(slots, slot, arg2)
                        // For a c1.z1_2, its own e is called only after it has been written to
                        // slots.
                        arg2.e()
                    }
                }
            }
            // This call's result is discarded by the when statement, and the method returns Unit
            // at the end. The same applies to kinds 4, 13, 24, 28 and the else branch.
            3 -> cd.d_2.b(
                target as List<*>,
                state as Collection<*>,
                arg1 as c1.m_2,
                c1.s_2.F(1),
            )
            4 -> cd.l_2.c(
                target as p1.c_2,
                state as m1.g_2,
                arg1 as c1.m_2,
                c1.s_2.F(1),
            )
            5 -> {
                val itemContentFactory = target as g0.x_2
                val itemHolder = state as g0.w_2
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // The provider is fetched anew through b on each pass rather than being cached
                    // here.
                    val itemProvider = itemContentFactory.b.invoke() as g0.y_2
                    var index = itemHolder.c
                    val key = itemHolder.a
                    // The cached index is stale when the item at it no longer has this key
                    if (index >= itemProvider.a() || !itemProvider.c(index).equals(key)) {
                        // Falls back to a lookup by key. For example, if the cached index is 4 but
                        // the list now has 3 items, e(key) is consulted. A result of -1 leaves the
                        // stored index untouched.
                        index = itemProvider.e(key)
                        if (index != -1) {
                            itemHolder.c = index
                        }
                    }
                    // An item is emitted only when a valid index was found. When the key is gone,
                    // the empty branch still makes a matching b0/q pair so both paths make the
                    // same calls.
                    if (index != -1) {
                        composerImpl.b0(-1664741271)
                        g0.m_2.d(itemProvider, itemContentFactory.a, index, itemHolder.a, composer, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(-1664505826)
                        composerImpl.q(false)
                    }
                    // The effect is rebuilt whenever i reports the holder as changed or nothing is
                    // cached, and it is passed to c1.s_2.d together with the key.
                    val holderChanged = composerImpl.i(itemHolder)
                    var effect = composerImpl.Q()
                    if (holderChanged || effect === empty) {
                        effect = a1.b0_2(18, itemHolder)
                        composerImpl.l0(effect)
                    }
                    c1.s_2.d(key, effect as (Any?) -> Any?, composer)
                } else {
                    composerImpl.W()
                }
            }
            // Returns the value from a on the captured g0.c0_2. It passes a g0.d0_2 built from the
            // factory and the scope, plus the value a from the constraints.
            6 -> return (state as g0.c0_2).a(
                g0.d0_2(target as g0.x_2, arg1 as q2.q1_2),
                (arg2 as p3.a_2).a,
            )
            7 -> {
                val content = state as m1.g_2
                val itemScope = target as g0.z0_2
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // Runs the captured content with the item scope as receiver and 0 as the flag
                    // word, just like kind 1 does for its scope.
                    content.invoke(itemScope, composer, 0)
                } else {
                    composerImpl.W()
                }
            }
            8 -> {
                val showSponsored = target as c1.g1_2
                val ad = state as SponsoredAd
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    val modifier = s1.n_2.a
                    // showSponsored is read here to choose the extra modifier and read again below
                    // to decide on the label. Both reads therefore follow the same value within
                    // one pass.
                    val columnModifier = c0.f2_2.d(modifier, 1.0F)
                        .d(if (showSponsored.value as Boolean) c0.b_2.A(modifier, 12, 6) else modifier)
                    val alignment = s1.b_2.C
                    val measurePolicy = c0.w_2.a(c0.h_2.c, alignment, composer, 48)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = s1.a_2.c(composer, columnModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, compositeKeyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    // The label branch and the empty branch each open with their own b0 key and
                    // are closed by the single q(false) after them.
                    if (showSponsored.value as Boolean) {
                        composerImpl.b0(-2024519252)
                        val label = Strings.translate("Sponsored")
                        val fontSize = cd.l_2.z(10)
                        val fontWeight = h3.k_2.s
                        val color = AppTheme.secondaryTextColor(composer)
                        z0.l8_2.b(
                            label,
                            c0.b_2.C(modifier, 0.0F, 0.0F, 0.0F, 4, 7),
                            color,
                            fontSize,
                            fontWeight,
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
                            1597488,
                            0,
                            262056,
                        )
                    } else {
                        composerImpl.b0(-2032186575)
                    }
                    composerImpl.q(false)
                    // The view factory is rebuilt when i reports the ad as changed or nothing is
                    // cached, so a new SponsoredAd instance produces a new factory.
                    val adChanged = composerImpl.i(ad)
                    var viewFactory = composerImpl.Q()
                    if (adChanged || viewFactory === empty) {
                        viewFactory = a1.b0_2(24, ad)
                        composerImpl.l0(viewFactory)
                    }
                    s3.k_2.b(viewFactory as (Any?) -> Any?, c0.f2_2.d(modifier, 1.0F), null, composer, 48)
                    // Closes the column block opened by e0. The ad view is its last child.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            9 -> {
                val category = target as CategoryEntity
                val amount = state as String
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    z0.l8_2.b(
                        Strings.translate("Use %s • %s", category.name, amount),
                        null,
                        0L,
                        cd.l_2.z(12),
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
                        24576,
                        0,
                        262126,
                    )
                } else {
                    composerImpl.W()
                }
            }
            10 -> {
                val debt = target as DebtEntity
                val sender = state as String
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    z0.l8_2.b(
                        Strings.translate("Ask %s for %s", debt.person, sender),
                        null,
                        AppTheme.titleColor(composer),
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
            }
            11 -> {
                val upiId = target as c1.g1_2
                // A null bitmap selects the hint text below instead of the QR code.
                val collectData = state as Bitmap?
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    val scrollModifier = w.n_2.r(s1.n_2.a, w.n_2.q(composer), true)
                    val measurePolicy = c0.w_2.a(c0.h_2.h(10), s1.b_2.C, composer, 54)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = s1.a_2.c(composer, scrollModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, compositeKeyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    val value = upiId.value as String
                    // An empty ID is not marked as an error. For example, "" gives false, and a
                    // non-empty value is an error only when UpiLinks.isValidUpiId rejects it.
                    val isError = value.length > 0 && !UpiLinks.isValidUpiId(value)
                    val keyboardOptions = k0.n0_2(6, 0, 123)
                    val fieldModifier = c0.f2_2.d(s1.n_2.a, 1.0F)
                    // The change listener is rebuilt when g reports upiId as changed or nothing is
                    // cached.
                    val upiIdChanged = composerImpl.g(upiId)
                    var onValueChange = composerImpl.Q()
                    if (upiIdChanged || onValueChange === empty) {
                        onValueChange = k0.c1_2(16, upiId)
                        composerImpl.l0(onValueChange)
                    }
                    z0.c6_2.b(
                        value,
                        onValueChange as (String) -> Unit,
                        fieldModifier,
                        false,
                        null,
                        UpiComposables.upiIdLabel,
                        UpiComposables.upiIdPlaceholder,
                        null,
                        null,
                        null,
                        null,
                        isError,
                        null,
                        keyboardOptions,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        14156160,
                        12779520,
                        8216376,
                    )
                    // Each of the two branches opens its own b0 group and closes it with q(false)
                    // before the column is closed with q(true).
                    if (collectData != null) {
                        composerImpl.b0(-611077719)
                        val imageBitmap = z1.f(collectData)
                        val description = Strings.translate("UPI payment QR code")
                        val qrModifier = c0.f2_2.m(s1.n_2.a, 220)
                        val alignment = s1.b_2.t
                        val bitmapChanged = composerImpl.g(imageBitmap)
                        var painter = composerImpl.Q()
                        // A new painter is made only when g reports a different image bitmap or
                        // nothing is cached, so redraws with the same bitmap reuse the stored
                        // painter.
                        if (bitmapChanged || painter === empty) {
                            val width = collectData.width
                            // Packs width and height into one size value
                            val size = (collectData.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
                            // size has width in the upper 32 bits and height masked to the lower
                            // 32. For example, 300x300 gives 300*2^32+300 = 1288490189100. Without
                            // the mask, a negative height would sign-extend over the width bits.
                            val bitmapPainter = e2.a_2(imageBitmap, size)
                            // g is set to 1 before the painter is stored, so the cached instance
                            // keeps that setting on later passes.
                            bitmapPainter.g = 1
                            composerImpl.l0(bitmapPainter)
                            painter = bitmapPainter
                        }
                        // Draws the painter using the translated description, the size given by
                        // c0.f2_2.m with 220, and the alignment s1.b_2.t.
                        w.n_2.c(painter as e2.a_2, description, qrModifier, alignment, q2.h_2.a, composer, 392)
                        z0.l8_2.b(
                            Strings.translate("Let them scan this, or share it."),
                            null,
                            AppTheme.secondaryTextColor(composer),
                            cd.l_2.z(12),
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
                            24576,
                            0,
                            262122,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(-610805043)
                        z0.l8_2.b(
                            Strings.translate("Enter your UPI ID to make the QR code."),
                            null,
                            AppTheme.secondaryTextColor(composer),
                            cd.l_2.z(12),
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
                            24576,
                            0,
                            262122,
                        )
                        composerImpl.q(false)
                    }
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            12 -> {
                val typeCopy = target as TypeCopy
                val selectedLabel = state as c1.g1_2
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    z0.l8_2.b(
                        "${typeCopy.title} (${selectedLabel.value as String})",
                        null,
                        0L,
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
                        262142,
                    )
                } else {
                    composerImpl.W()
                }
            }
            // The preset and its selection callback are passed straight to
            // DateFilterUi.presetChip, and arg2 is not used.
            13 -> DateFilterUi.presetChip(
                target as DatePreset,
                state as (DatePreset) -> Unit,
                arg1 as c1.m_2,
                c1.s_2.F(1),
            )
            14 -> {
                val preset = target as DatePreset
                val selectedPreset = state as DatePreset
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    z0.l8_2.b(
                        Strings.translate(preset.label),
                        null,
                        0L,
                        0L,
                        if (preset === selectedPreset) h3.k_2.u else h3.k_2.r,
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
                        262078,
                    )
                } else {
                    composerImpl.W()
                }
            }
            15 -> {
                val fieldValue = target as c1.g1_2
                val field = state as String
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    val value = fieldValue.value as String
                    // Uses or rather than ||, so g is called for both fieldValue and field on
                    // every pass. The callback is rebuilt if either reports a change.
                    val inputsChanged = composerImpl.g(fieldValue) or composerImpl.g(field)
                    var onValueChange = composerImpl.Q()
                    if (inputsChanged || onValueChange === empty) {
                        // FieldUpdater receives the field name and its value holder, so the edit
                        // is applied to that field.
                        onValueChange = FieldUpdater(field, fieldValue, 2)
                        composerImpl.l0(onValueChange)
                    }
                    z0.c6_2.b(
                        value,
                        onValueChange as (String) -> Unit,
                        null,
                        false,
                        null,
                        m1.l_2.d(
                            -1239065834,
                            FieldLabelContent(8, field),
                            composer,
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        k0.n0_2(9, 0, 123),
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1572864,
                        12779520,
                        8224700,
                    )
                } else {
                    composerImpl.W()
                }
            }
            16 -> {
                val onConfirm = target as (String) -> Unit
                val input = state as c1.g1_2
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    val callbackChanged = composerImpl.g(onConfirm)
                    var onClick = composerImpl.Q()
                    // The click handler is rebuilt only when g reports onConfirm as changed. The
                    // input holder is not checked, and NavigateAction keeps a reference to it.
                    if (callbackChanged || onClick === empty) {
                        onClick = NavigateAction(onConfirm, input, 1)
                        composerImpl.l0(onClick)
                    }
                    z0.p6_2.j(
                        onClick as () -> Unit,
                        null,
                        (input.value as String).length > 0,
                        null,
                        null,
                        null,
                        DashboardScreenKt.confirmButtonContent,
                        composer,
                        805306368,
                        506,
                    )
                } else {
                    composerImpl.W()
                }
            }
            17 -> {
                val budgetRulePickerCategory = target as c1.g1_2
                val categories = state as Map<String, CategoryEntity>
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    z0.l8_2.b(
                        (budgetRulePickerCategory.value as String?)
                            ?.let { categories[it]?.name } ?: Strings.translate("Monthly Budget"),
                        null,
                        0L,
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
                        262142,
                    )
                } else {
                    composerImpl.W()
                }
            }
            18 -> {
                val viewmodel = target as MainViewModel
                val decision = state as AutoPayDecision
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // The click handler is rebuilt when i reports the view model as changed. It
                    // wraps the view model with DashboardActionHandler code 3.
                    val viewModelChanged = composerImpl.i(viewmodel)
                    var onClick = composerImpl.Q()
                    if (viewModelChanged || onClick === empty) {
                        onClick = DashboardActionHandler(viewmodel, 3)
                        composerImpl.l0(onClick)
                    }
                    z0.p6_2.b(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        z0.u_2.a(AppTheme.buttonColor(composer), 0L, 0L, 0L, composer, 14),
                        null,
                        null,
                        null,
                        m1.l_2.d(334569343, ComposeBlock(7, decision), composer),
                        composer,
                        805306368,
                        494,
                    )
                } else {
                    composerImpl.W()
                }
            }
            19 -> {
                val decision = target as AutoPayDecision
                val autoPayReason = state as String
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    z0.l8_2.b(
                        Strings.translate(
                            "\"%s\" has %s up to today, %s each. Record them only if the money really moved. Skipping records nothing and moves to the next due date.",
                            decision.name,
                            FinanceUtils.pluralize(decision.dueCount, "due date"),
                            autoPayReason,
                        ),
                        null,
                        AppTheme.secondaryTextColor(composer),
                        cd.l_2.z(13),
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
                        24576,
                        0,
                        262122,
                    )
                } else {
                    composerImpl.W()
                }
            }
            20 -> {
                val format = target as SimpleDateFormat
                val goal = state as SavingsGoalEntity
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    z0.l8_2.b(
                        format.format(Date(goal.date!!)),
                        null,
                        0L,
                        cd.l_2.z(11),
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
                        24576,
                        0,
                        262126,
                    )
                } else {
                    composerImpl.W()
                }
            }
            21 -> {
                val impact = target as BatchCategoryImpact?
                val selected = state as Set<*>
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // Uses the impact's category count when it exists. If impact or its
                    // categoryIds is null, it uses the size of the selected set instead. For
                    // example, a null impact and 3 selected items show 3.
                    val count = impact?.categoryIds?.size ?: selected.size
                    z0.l8_2.b(
                        Strings.translate("Delete %s categories?", count),
                        null,
                        AppTheme.titleColor(composer),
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
            }
            22 -> {
                val summary = target as DebtSummary
                val selectedTab = state as c1.m1_2
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    val rowModifier = c0.b_2.z(s1.n_2.a, 4)
                    val measurePolicy = c0.z1_2.a(c0.h_2.a, s1.b_2.y, composer, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = s1.a_2.c(composer, rowModifier)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    c1.s_2.D(composer, compositeKeyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    // Adds lent and borrowed active counts. For example, 2 lent and 3 borrowed
                    // give "Active (5)".
                    val activeCount = summary.activeLentCount + summary.activeBorrowedCount
                    composerImpl.b0(1952944966)
                    val labels = arrayOf(
                        Strings.translate("Active (%s)", activeCount),
                        Strings.translate("Closed (%s)", summary.closedCount),
                    )
                    // Iterates the two labels with indexes 0 and 1, and each label becomes one tab
                    // button.
                    cd.l_2.J(labels).forEachIndexed { index, item ->
                        val label = item as String
                        // A tab counts as selected when g on selectedTab returns that tab's index.
                        val selected = selectedTab.g() == index
                        // Each tab's click handler is rebuilt when e reports its index as changed.
                        // IndexCallback receives that index and the selectedTab holder.
                        val indexChanged = composerImpl.e(index)
                        var onClick = composerImpl.Q()
                        if (indexChanged || onClick === empty) {
                            onClick = IndexCallback(index, selectedTab, 2)
                            composerImpl.l0(onClick)
                        }
                        val click = onClick as () -> Unit
                        if (!(1.0F > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Both tabs get an identical c0.j1_2(1.0F, true) value.
                        val weight = c0.j1_2(1.0F, true)
                        val shape = j0.e.a(10)
                        val containerColor: Long
                        // Each branch makes its own b0/q(false) pair, so the selected and
                        // unselected paths make the same number of calls.
                        if (selected) {
                            composerImpl.b0(212332739)
                            containerColor = AppTheme.selectedColor(composer)
                            composerImpl.q(false)
                        } else {
                            composerImpl.b0(212333475)
                            composerImpl.q(false)
                            containerColor = z1.t_2.f
                        }
                        // The tab label content is built from TabLabelContent with the same
                        // selected flag and label that chose the color.
                        z0.b8_2.c(
                            click,
                            weight,
                            false,
                            shape,
                            containerColor,
                            0L,
                            0.0F,
                            0.0F,
                            null,
                            null,
                            m1.l_2.d(-748457501, TabLabelContent(selected, label, 6), composer),
                            composer,
                            0,
                            996,
                        )
                    }
                    // The first q(false) closes the group opened by b0(1952944966) before the
                    // loop. The following q(true) closes the row block opened by e0.
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            23 -> {
                val format = target as SimpleDateFormat
                val debt = state as DebtEntity
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    z0.l8_2.b(
                        format.format(Date(debt.date!!)),
                        null,
                        0L,
                        cd.l_2.z(11),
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
                        24576,
                        0,
                        262126,
                    )
                } else {
                    composerImpl.W()
                }
            }
            // Called with the Long amount in arg1 and the nullable text in arg2. The last argument
            // is true exactly when arg2 is non-null, so null text passes false.
            24 -> (target as MainViewModel).updateDebt(
                arg1 as Long,
                (state as DebtEntity).id,
                arg2 as String?,
                arg2 != null,
            )
            25 -> {
                val viewmodel = target as MainViewModel
                val path = state as c1.z2_2
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // The button appears only when the path text is non-empty. The empty branch
                    // still makes its own b0 call so that the q(false) below closes a group on
                    // both paths.
                    if ((path.value as String).length > 0) {
                        composerImpl.b0(644099625)
                        val viewModelChanged = composerImpl.i(viewmodel)
                        var onClick = composerImpl.Q()
                        if (viewModelChanged || onClick === empty) {
                            // Wraps the view model with DashboardActionHandler code 10, and
                            // rebuilds it when i reports the view model as changed.
                            onClick = DashboardActionHandler(viewmodel, 10)
                            composerImpl.l0(onClick)
                        }
                        z0.p6_2.e(
                            onClick as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            DashboardScreenKt.pathButtonContent,
                            composer,
                            1572864,
                            62,
                        )
                    } else {
                        composerImpl.b0(636923652)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
            }
            26 -> return passwordPromptContent(arg1, arg2)
            27 -> {
                val textFieldDataProvider = target as r0.d_2
                val result = state as n0.g_2
                val composer = arg1 as c1.m_2
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(intValue and 1, changed)) {
                    val providerChanged = composerImpl.g(textFieldDataProvider)
                    var menuData = composerImpl.Q()
                    if (providerChanged || menuData === empty) {
                        // Builds, through c1.s_2.p, a holder around a reference to the provider's
                        // data() method, which returns TextContextMenuData. It is rebuilt only
                        // when g reports a new provider.
                        menuData = c1.s_2.p(
                            d.g0_2(
                                0,
                                textFieldDataProvider,
                                r0.d_2::class.java,
                                "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                0,
                                3,
                            ),
                        )
                        composerImpl.l0(menuData)
                    }
                    // The holder's value is read on every pass, so the menu data given to p0.k_2.a
                    // comes from the current value rather than the one seen when the holder was
                    // built.
                    p0.k_2.a(result, (menuData as c1.z2_2).value as n0.c_2, composer, 0)
                } else {
                    composerImpl.W()
                }
            }
            28 -> p0.k_2.a(
                target as n0.g_2,
                state as n0.c_2,
                arg1 as c1.m_2,
                c1.s_2.F(1),
            )
            else -> (target as p0.o_2).a(
                state as Drawable,
                arg1 as c1.m_2,
                c1.s_2.F(49),
            )
        }
        // Kinds without their own return end here. Results of expression branches such as 3, 24
        // and the else branch are dropped, and only Unit is returned.
        return Unit
    }
}
