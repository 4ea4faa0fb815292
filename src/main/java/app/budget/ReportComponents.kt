/*
 * Builds the budget report's on-screen pieces by driving a composer by hand: labeled bars, a
 * spending-by-category card, comparison, stat, legend and summary rows, a progress bar, a chart
 * card and an expandable list. Most composables here work the same way: they pack the result of
 * checking each parameter into a dirty mask, branch on that mask to either emit their layout or
 * take the else path, and end by storing a restart object built from their arguments. Cards nest,
 * since spendingByCategoryCard and chartCard both pass their content to reportCard, which wraps it
 * in CommonComponents.card, and labeledValue ends by calling progressBar. spendingByCategoryCard
 * is the only one that computes data. It builds breakdown items and pie slices and keeps them in
 * the composer between passes, rebuilding them when an input check reports a change.
 */
package app.budget

import c1.*
import s1.*
import app.category.textPrimary
import app.category.textSecondary
import app.ledger.model.parentId
import app.ledger.ui.amount
import app.ledger.ui.categoryIds
import app.ledger.ui.color
import app.ledger.ui.date
import app.ledger.ui.type
import app.ledger.ui.ActionButtonContent
import app.category.CommonComponents
import app.category.DelegatedComposable
import app.category.LegendRowRestart
import app.category.PieChartSlice
import app.finance.AnalyticsData
import app.finance.BreakdownItem
import app.finance.CurrencyConverter
import app.finance.TransactionRules
import app.language.Strings
import app.ledger.model.CategoryEntity
import app.ledger.model.SortComparator
import app.ledger.model.TransactionEntity
import app.ledger.ui.ComposeLambda
import app.ledger.ui.ExpandToggleLabel
import app.ledger.ui.FormLabelContent
import app.ledger.ui.ItemContentLambda
import app.ledger.ui.ReportCardContent
import app.ledger.ui.SlotContentLambda
import app.ledger.ui.SpendingBreakdownContent
import app.ledger.ui.StateFactoryLambda
import app.ledger.ui.ToggleStateAction
import app.theme.AppTheme

import app.layout.f2_2
import app.layout.j1_2
import app.layout.w_2
import app.layout.z1_2

import app.coroutine.g1_2
import app.coroutine.l0_2
import app.coroutine.m1_2
import app.coroutine.m_2
import app.coroutine.s_2

import s1.q_2

import t.s0_2

import app.layout.function.l8_2
import app.layout.function.p6_2

import z1.z_2

import java.util.Locale

/**
 * These three values are built once when the file's top-level values initialize, so every reader
 * shares the same instances.
 */
val headerSlotContent: m1.g_2 = m1.g_2(SlotContentLambda(14), false, 1154390780)

val footerSlotContent: m1.g_2 = m1.g_2(SlotContentLambda(15), false, 1263926714)

val itemSlotContent: m1.g_2 = m1.g_2(ItemContentLambda(23), false, -359674446)

/**
 * Draws a full-width column. A row holds the label, which takes the remaining width, with the
 * value at the row end. An optional subtitle follows, then a 6-unit gap and a progressBar filled
 * to fraction in barColor. In defaultMask, bit 0x10 means the subtitle is left at its default of
 * null and bit 0x20 means valueColor defaults to the theme's primary text color.
 */
fun labeledValue(
    label: String,
    value: String,
    fraction: Float,
    barColor: Long,
    subtitle: String?,
    valueColor: Long,
    composer: m_2,
    changed: Int,
    defaultMask: Int
) {
    val composerImpl = composer as l0_2
    composerImpl.c0(-1884021258)
    // Each parameter gets a three-bit slot starting at bit 1, and each slot holds its higher value
    // when its check returns true. For example, label takes 4 or 2, value 32 or 16, fraction 256
    // or 128 and barColor 2048 or 1024.
    var dirty = changed or (if (composerImpl.g(label)) 4 else 2) or (if (composerImpl.g(value)) 32 else 16) or
            (if (composerImpl.d(fraction)) 256 else 128) or (if (composerImpl.f(barColor)) 2048 else 1024)
    val subtitleDefault = defaultMask and 0x10
    var currentSubtitle: String? = subtitle
    // A defaulted subtitle fills its slot with 0x6000 without checking the value, so the later
    // test treats that slot as having its lower value.
    if (subtitleDefault != 0) {
        dirty = dirty or 0x6000
    } else {
        dirty = dirty or (if (composerImpl.g(subtitle)) 16384 else 8192)
    }
    // The valueColor slot gets 131072 only when the caller supplied the color and its check
    // returns true. A defaulted color always takes 65536.
    dirty = dirty or (if ((defaultMask and 0x20) == 0 && composerImpl.f(valueColor)) 131072 else 65536)
    var currentValueColor = valueColor
    // The mask 0x12493 keeps bit 0 and the low bit of each of the six slots, and 74898 equals
    // 2+16+128+1024+8192+65536. The second argument is therefore false only when every slot holds
    // its lower value. If only value's check returned true, the value slot holds 32, bit 4 is
    // clear, and the comparison becomes true.
    if (composerImpl.T(dirty and 1, (0x12493 and dirty) != 74898)) {
        composerImpl.Y()
        // The caller's subtitle and color are kept as given on this path, and defaults are
        // resolved only in the else branch. Both paths clear the valueColor slot when it is
        // defaulted.
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.W()
            if ((defaultMask and 0x20) != 0) {
                // Clearing bits 16 to 18 matters because the value text call below shifts those
                // bits into its own color slot, so a defaulted color passes 0 there.
                dirty = dirty and 0x70000.inv()
            }
        } else {
            if (subtitleDefault != 0) {
                currentSubtitle = null
            }
            if ((defaultMask and 0x20) != 0) {
                currentValueColor = AppTheme.textPrimary(composerImpl)
                dirty = dirty and 0x70000.inv()
            }
        }
        composerImpl.r()
        val modifierCompanion = s1.n_2.a
        val columnModifier = c0.b_2.B(f2_2.d(modifierCompanion, 1.0f), 0.0f, 8f, 1)
        val columnMeasurePolicy = w_2.a(c0.h_2.c, s1.b_2.B, composerImpl, 0)
        val columnHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocals = composerImpl.m()
        val columnMaterialized = s1.a_2.c(composerImpl, columnModifier)
        val nodeFactory = s2.g_2.b
        // Each layout node goes through the same steps in the same order: open, create or reuse,
        // then apply the measure policy, locals, hash, the hash-if-needed step and the
        // materialized modifier. The row and the other composables below repeat this sequence, so
        // keep the steps paired when adding nodes.
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = s2.g_2.f_2
        s_2.D(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        val setLocals = s2.g_2.e_2
        s_2.D(composerImpl, columnLocals, setLocals)
        val setHash = s2.g_2.g
        s_2.D(composerImpl, columnHash, setHash)
        val setHashIfNeeded = s2.g_2.h
        s_2.z(composerImpl, setHashIfNeeded)
        val setModifier = s2.g_2.d
        s_2.D(composerImpl, columnMaterialized, setModifier)
        val rowModifier = f2_2.d(modifierCompanion, 1.0f)
        val rowMeasurePolicy = z1_2.a(c0.h_2.h(12f), s1.b_2.y, composerImpl, 6)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.m()
        val rowMaterialized = s1.a_2.c(composerImpl, rowModifier)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        s_2.D(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        s_2.D(composerImpl, rowLocals, setLocals)
        s0_2.t(rowHash, composerImpl, setHash, composerImpl, setHashIfNeeded)
        s_2.D(composerImpl, rowMaterialized, setModifier)
        val labelSize = cd.l_2.z(14)
        val labelColor = AppTheme.textPrimary(composerImpl)
        if (!(1.0f > 0.0)) {
            d0.a_2.a("invalid weight; must be greater than zero")
        }
        // (dirty and 0xe) passes label's slot unchanged as the text call's first slot.
        l8_2.b(label, j1_2(1.0f, true), labelColor, labelSize, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                composerImpl, (dirty and 0xe) or 0x6000, 24960, 241640)
        val amountFont = AppTheme.amountFont
        // Shifting right by 3 moves value's slot from bits 4 to 6 down to bits 1 to 3, so 32
        // becomes 4. Shifting right by 9 and masking with 0x380 moves valueColor's slot from bits
        // 16 to 18 up to bits 7 to 9.
        l8_2.b(value, null, currentValueColor, cd.l_2.z(14), h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null,
                amountFont, composerImpl, ((dirty shr 3) and 0xe) or 0x186000 or ((dirty shr 9) and 0x380),
                12582912, 130986)
        composerImpl.q(true)
        // The subtitle text is drawn only for a non-null subtitle. Its slot at bits 13 to 15 is
        // shifted right by 12 into the text call's first slot.
        if (currentSubtitle != null) {
            composerImpl.b0(-2051789020)
            val subtitleSize = cd.l_2.z(11)
            l8_2.b(currentSubtitle, null, AppTheme.textSecondary(composerImpl), subtitleSize, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, ((dirty shr 12) and 0xe) or 0x6000, 0, 262122)
        } else {
            composerImpl.b0(-2057921130)
        }
        composerImpl.q(false)
        c0.b_2.g(composerImpl, f2_2.f(modifierCompanion, 6f))
        // Shifting right by 6 and masking with 0x7e moves fraction's slot from bits 7 to 9 into
        // bits 1 to 3, and barColor's slot from bits 10 to 12 into bits 4 to 6. These match the 6
        // and 0x30 slots that progressBar reads from its changed argument.
        progressBar(fraction, barColor, null, composerImpl, (dirty shr 6) and 0x7e)
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart object receives the resolved subtitle and color together with the caller's
        // original changed value and defaultMask.
        scope.d = LabeledValueRestart(label, value, fraction, barColor, currentSubtitle, currentValueColor, changed,
                defaultMask)
    }
}

/**
 * Shows the "Spending by category" card for data.range. Categories come from source.c and
 * transactions from source.b. Two remembered states hold a mode value and a selected parent id.
 * Mode values 1 and 2 show precomputed breakdowns from data. With no parent selected, the card
 * shows the top-level breakdown. With a parent selected, it rebuilds the breakdown over that
 * parent's direct children from the raw transactions.
 */
fun spendingByCategoryCard(data: AnalyticsData, source: c2.a_2, settings: ReportSettings, composer: m_2, changed: Int) {
    val categories = source.c as List<CategoryEntity>
    val baseCurrency = settings.baseCurrency
    val composerImpl = composer as l0_2
    composerImpl.c0(-411138010)
    val dataDirty = changed or (if (composerImpl.i(data)) 4 else 2)
    val sourceChanged = composerImpl.i(source)
    // The mask 0x93 keeps bit 0 and the low bits of the data, source and settings slots, and 146
    // equals 2+16+128. So the else path is taken only when all three checks return false and bit 0
    // is clear.
    val dirty = dataDirty or (if (sourceChanged) 32 else 16) or (if (composerImpl.g(settings)) 256 else 128)
    if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
        // A factory is created only when the first read from the composer returns the empty
        // marker, and it is then written back, so later passes reuse the same factory object.
        var modeFactory: Any? = composerImpl.Q()
        val empty = c1.l_2.a
        if (modeFactory === empty) {
            modeFactory = StateFactoryLambda(16)
            composerImpl.l0(modeFactory)
        }
        val mode = p1.l_2.f(arrayOf<Any?>(), modeFactory as sb.a_2, composerImpl, 48) as m1_2
        var parentFactory: Any? = composerImpl.Q()
        if (parentFactory === empty) {
            parentFactory = StateFactoryLambda(17)
            composerImpl.l0(parentFactory)
        }
        val parentState = p1.l_2.f(arrayOf<Any?>(), parentFactory as sb.a_2, composerImpl, 48) as g1_2
        val transactions = source.b as List<TransactionEntity>
        val categoriesChanged = composerImpl.g(categories)
        var categoriesByIdCached: Any? = composerImpl.Q()
        // The id map is rebuilt only when the categories check returns true or nothing has been
        // stored yet. associateBy keeps the last category for any duplicate id.
        if (categoriesChanged || categoriesByIdCached === empty) {
            categoriesByIdCached = categories.associateBy { it.id }
            composerImpl.l0(categoriesByIdCached)
        }
        val categoriesById = categoriesByIdCached as Map<String, CategoryEntity>
        val range = data.range
        val modeValue = mode.g()
        val parentValue = parentState.getValue() as String?
        val inputsChanged = composerImpl.e(modeValue) or composerImpl.g(parentValue) or composerImpl.g(data) or
                composerImpl.g(transactions) or composerImpl.g(categoriesById) or composerImpl.g(baseCurrency)
        var itemsCached: Any? = composerImpl.Q()
        if (inputsChanged || itemsCached === empty) {
            // The selected parent is read again inside the rebuild, so the computation uses the
            // state's current value.
            val selectedParent = parentState.getValue() as String?
            itemsCached = if (mode.g() == 1) {
                data.secondBreakdown
            } else if (mode.g() == 2) {
                data.thirdBreakdown
            } else if (selectedParent == null) {
                data.topLevelBreakdown
            } else {
                // Only countable EXPENSE transactions whose date lies in range are kept, and both
                // range ends are inclusive.
                val expenses = transactions.filter { transaction ->
                    if (TransactionRules.isCountable(transaction) && transaction.type == "EXPENSE") {
                        val start = range.start
                        val end = range.end
                        val date = transaction.date
                        start <= date && date <= end
                    } else {
                        false
                    }
                }
                // The buckets are the selected parent's direct children that have no deletedAt
                // value.
                val children = categoriesById.values.filter { it.deletedAt == null && it.parentId == selectedParent }
                val amountByCategory = HashMap<String, Long>()
                val countByCategory = HashMap<String, Int>()
                var total = 0L
                // Splits each expense's converted amount evenly across its matching categories.
                for (transaction in expenses) {
                    // The comma list is trimmed and blank entries are dropped, so " a, ,b" yields
                    // [a, b]. An empty result falls back to the single categoryId.
                    val listedIds = transaction.categoryIds.split(',').map { it.trim() }.filter { it.length > 0 }
                    val categoryIds = if (listedIds.isEmpty()) listOf(transaction.categoryId) else listedIds
                    val matching = categoryIds.filter {
                        TransactionRules.matchesCategory(it, selectedParent, categoriesById)
                    }
                    // Transactions with no id under the selected parent are skipped. Converted
                    // amounts that come out as zero are also skipped and add nothing to total.
                    if (!matching.isEmpty()) {
                        val amount = Math.abs(CurrencyConverter.convert(transaction.amount, transaction.currency,
                                baseCurrency))
                        if (amount > 0L) {
                            total += amount
                            // Each matching id goes to the first child that it matches, or to the
                            // parent's own bucket when no child matches. Worked example: an amount
                            // of 100 with three matching ids adds 100 to total and 33 to each key,
                            // because the division is integer division. If two ids land on one
                            // key, that key gains 66 and its count rises by 2.
                            for (categoryId in matching) {
                                val child = children.firstOrNull {
                                    TransactionRules.matchesCategory(categoryId, it.id, categoriesById)
                                }
                                val key = child?.id ?: selectedParent
                                val previousAmount = amountByCategory[key] ?: 0L
                                amountByCategory[key] = amount / matching.size + previousAmount
                                var count = countByCategory[key] ?: 0
                                count++
                                countByCategory[key] = count
                            }
                        }
                    }
                }
                // A total of zero or less returns an empty list, which also means share below
                // never divides by zero.
                if (total <= 0L) {
                    emptyList<BreakdownItem>()
                } else {
                    amountByCategory.entries.sortedWith(SortComparator(5)).map { entry ->
                        val (key, amount) = entry
                        val category = categoriesById[key]
                        var fallbackName = "Other"
                        val name: String
                        // The parent's own bucket is labeled "%s (not in a subcategory)" using the
                        // parent's name, or "Other" when the parent or its name is missing. Child
                        // buckets use the child's name or the localized "Other".
                        if (key == selectedParent) {
                            if (category != null) {
                                val categoryName = category.name
                                if (categoryName != null) {
                                    fallbackName = categoryName
                                }
                            }
                            name = Strings.localized("%s (not in a subcategory)", fallbackName)
                        } else if (category != null) {
                            name = category.name ?: Strings.localized("Other")
                        } else {
                            name = Strings.localized("Other")
                        }
                        // Categories without a color fall back to #059669.
                        val color = category?.color ?: "#059669"
                        val count = countByCategory[key] ?: 0
                        // The share is computed against total, not against the sum of bucket
                        // amounts. For example, 300 out of a total of 1200 gives 0.25, and the
                        // value is clamped to the range 0 to 1.
                        val share = (amount.toFloat() / total).coerceIn(0.0f, 1.0f)
                        BreakdownItem(key, name, color, amount, count, share)
                    }
                }
            }
            // Whichever branch ran, its list is stored here, so mode 1 and 2 results are kept in
            // the composer as well.
            composerImpl.l0(itemsCached)
        }
        val items = itemsCached as List<BreakdownItem>
        // This sum comes from the displayed items rather than from the total computed above, and
        // it is passed to the content lambda.
        var totalAmount = 0L
        for (item in items) {
            totalAmount += item.amount
        }
        val accent = AppTheme.accent(composerImpl)
        // Slices are rebuilt when the items or the accent color change. The accent is passed to
        // parseColor together with each item's hex color.
        val slicesChanged = composerImpl.g(items) or composerImpl.f(accent)
        var slicesCached: Any? = composerImpl.Q()
        if (slicesChanged || slicesCached === empty) {
            slicesCached = items.map {
                PieChartSlice(it.id, it.name, it.amount, CommonComponents.parseColor(accent, it.colorHex), it.share)
            }
            composerImpl.l0(slicesCached)
        }
        val slices = slicesCached as List<PieChartSlice>
        // defaultMask 22 sets bits 2 and 4, so reportCard uses a null subtitle and the primary
        // text color for the title, while the range label is passed as the caption. changed 196608
        // equals 0x30000, which makes reportCard skip its own check on the content.
        reportCard(Strings.localized("Spending by category"), null, 0L, Strings.localized(range.label),
                m1.l_2.d(717978452, SpendingBreakdownContent(categoriesById, slices, totalAmount, settings, source,
                        items, mode, parentState), composerImpl), composerImpl, 196608, 22)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart object captures data, source and settings with the original changed value.
        scope.d = c0.u_2(data, source, settings, changed, 13)
    }
}

/**
 * Wraps content in a CommonComponents.card. The content lambda receives the resolved subtitle,
 * title color and caption along with the title. In defaultMask, bit 2 means the subtitle defaults
 * to null, bit 4 means the title color defaults to primary text, and bit 8 means the caption
 * defaults to null.
 */
fun reportCard(
    title: String?,
    subtitle: String?,
    titleColor: Long,
    caption: String?,
    content: sb.g_2?,
    composer: m_2,
    changed: Int,
    defaultMask: Int
) {
    val composerImpl = composer as l0_2
    composerImpl.c0(856101987)
    var dirty = (if (composerImpl.g(title)) 4 else 2) or changed
    val subtitleDefault = defaultMask and 2
    var currentSubtitle: String? = subtitle
    if (subtitleDefault != 0) {
        dirty = dirty or 0x30
    } else {
        dirty = dirty or (if (composerImpl.g(subtitle)) 32 else 16)
    }
    dirty = dirty or (if ((defaultMask and 4) == 0 && composerImpl.f(titleColor)) 256 else 128)
    val captionDefault = defaultMask and 8
    var currentCaption: String? = caption
    // The caption is checked only when it is not defaulted and the caller left its 0xc00 slot
    // empty. Otherwise the slot keeps the caller's bits or is set to 0xc00.
    if (captionDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(caption)) 2048 else 1024)
    }
    // Slot 0x6000 is fixed and holds no parameter of this function.
    dirty = dirty or 0x6000
    // content is checked only when the caller left its 0x30000 slot empty. chartCard and
    // spendingByCategoryCard both fill that slot.
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 131072 else 65536)
    }
    var currentTitleColor = titleColor
    if (composerImpl.T(dirty and 1, (0x12493 and dirty) != 74898)) {
        composerImpl.Y()
        // On this path the caller's arguments are kept as given. The else branch replaces each
        // defaulted argument.
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.W()
        } else {
            if (subtitleDefault != 0) {
                currentSubtitle = null
            }
            if ((defaultMask and 4) != 0) {
                currentTitleColor = AppTheme.textPrimary(composerImpl)
            }
            if (captionDefault != 0) {
                currentCaption = null
            }
        }
        composerImpl.r()
        CommonComponents.card(null, 0L, 0L, 18f, null,
                m1.l_2.d(-270802454, ReportCardContent(currentSubtitle, currentTitleColor, currentCaption, content,
                        title), composerImpl), composerImpl, 199680, 23)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart object receives the resolved subtitle, title color and caption with the
        // original changed value and defaultMask.
        scope.d = ReportCardRestart(title, currentSubtitle, currentTitleColor, currentCaption, content, changed,
                defaultMask)
    }
}

/**
 * Draws one comparison line. On the left, a weighted column shows the label with "Before: %s"
 * under it. On the right, an end-aligned column shows the current value and, when changePercent is
 * not null, a colored direction glyph with the absolute percentage.
 */
fun comparisonRow(
    label: String?,
    currentValue: String?,
    previousValue: String?,
    changePercent: Float?,
    higherIsBetter: Boolean,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as l0_2
    composerImpl.c0(817877772)
    var dirty = (if (composerImpl.g(label)) 4 else 2) or changed or (if (composerImpl.g(currentValue)) 32 else 16) or
            (if (composerImpl.g(previousValue)) 256 else 128)
    // changePercent is checked only when the caller left its 0xc00 slot empty.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(changePercent)) 2048 else 1024)
    }
    // The mask 0x2493 also reads bit 13, which comes only from changed because higherIsBetter is
    // never checked here.
    if (composerImpl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val modifierCompanion = s1.n_2.a
        val rowModifier = c0.b_2.B(f2_2.d(modifierCompanion, 1.0f), 0.0f, 10f, 1)
        val rowMeasurePolicy = z1_2.a(c0.h_2.h(12f), s1.b_2.y, composerImpl, 6)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.m()
        val rowMaterialized = s1.a_2.c(composerImpl, rowModifier)
        val nodeFactory = s2.g_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = s2.g_2.f_2
        s_2.D(composerImpl, rowMeasurePolicy, setMeasurePolicy)
        val setLocals = s2.g_2.e_2
        s_2.D(composerImpl, rowLocals, setLocals)
        val setHash = s2.g_2.g
        s_2.D(composerImpl, rowHash, setHash)
        val setHashIfNeeded = s2.g_2.h
        s_2.z(composerImpl, setHashIfNeeded)
        val setModifier = s2.g_2.d
        s_2.D(composerImpl, rowMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
            d0.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = j1_2(1.0f, true)
        val verticalArrangement = c0.h_2.c
        val labelColumnPolicy = w_2.a(verticalArrangement, s1.b_2.B, composerImpl, 0)
        val labelColumnHash = java.lang.Long.hashCode(composerImpl.T)
        val labelColumnLocals = composerImpl.m()
        val labelColumnMaterialized = s1.a_2.c(composerImpl, weight)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        s_2.D(composerImpl, labelColumnPolicy, setMeasurePolicy)
        s_2.D(composerImpl, labelColumnLocals, setLocals)
        s0_2.t(labelColumnHash, composerImpl, setHash, composerImpl, setHashIfNeeded)
        s_2.D(composerImpl, labelColumnMaterialized, setModifier)
        val labelSize = cd.l_2.z(14)
        l8_2.b(label, null, AppTheme.textPrimary(composerImpl), labelSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composerImpl, (dirty and 0xe) or 0x6000, 0, 262122)
        val previousText = Strings.localized("Before: %s", previousValue)
        val amountFont = AppTheme.amountFont
        val previousSize = cd.l_2.z(11)
        l8_2.b(previousText, null, AppTheme.textSecondary(composerImpl), previousSize, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, amountFont, composerImpl, 24576, 12582912, 131050)
        composerImpl.q(true)
        val valueColumnPolicy = w_2.a(verticalArrangement, s1.b_2.D, composerImpl, 48)
        val valueColumnHash = java.lang.Long.hashCode(composerImpl.T)
        val valueColumnLocals = composerImpl.m()
        val valueColumnMaterialized = s1.a_2.c(composerImpl, modifierCompanion)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        s_2.D(composerImpl, valueColumnPolicy, setMeasurePolicy)
        s_2.D(composerImpl, valueColumnLocals, setLocals)
        s0_2.t(valueColumnHash, composerImpl, setHash, composerImpl, setHashIfNeeded)
        s_2.D(composerImpl, valueColumnMaterialized, setModifier)
        val valueSize = cd.l_2.z(14)
        val semiBold = h3.k_2.t
        l8_2.b(currentValue, null, AppTheme.textPrimary(composerImpl), valueSize, semiBold, 0L, null, null, 0L, 0,
                false, 0, 0, null, amountFont, composerImpl, ((dirty shr 3) and 0xe) or 0x186000, 12582912, 130986)
        if (changePercent != null) {
            composerImpl.b0(559630443)
            // Zero counts as an increase. For example, -4.56 gives the second glyph, a space and
            // "4.6%", and Locale.US keeps the decimal point a dot.
            val increased = changePercent >= 0.0f
            val changeText = (if (increased) "\u25b2" else "\u25bc") + " " +
                    String.format(Locale.US, "%.1f", Math.abs(changePercent)) + "%"
            val changeSize = cd.l_2.z(11)
            val changeColor: Long
            // The change counts as good when its direction matches the preferred one.
            if (increased == higherIsBetter) {
                composerImpl.b0(156610696)
                changeColor = AppTheme.positive(composerImpl)
            } else {
                composerImpl.b0(156611240)
                changeColor = AppTheme.negative(composerImpl)
            }
            composerImpl.q(false)
            l8_2.b(changeText, null, changeColor, changeSize, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null,
                    amountFont, composerImpl, 1597440, 12582912, 130986)
        } else {
            composerImpl.b0(554226213)
        }
        composerImpl.q(false)
        composerImpl.q(true)
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart object carries all five values and changed, including higherIsBetter, which
        // gets no slot in the mask.
        scope.d = DelegatedComposable(label, currentValue, previousValue, changePercent, higherIsBetter, changed)
    }
}

/**
 * Draws text as a 13-size label in the secondary text color. The mask 3 compared with 2 means the
 * text is redrawn unless its check returned false and bit 0 is clear.
 */
fun sectionLabel(text: String?, composer: m_2, changed: Int) {
    val composerImpl = composer as l0_2
    composerImpl.c0(1205302474)
    val dirty = changed or (if (composerImpl.g(text)) 4 else 2)
    if (composerImpl.T(dirty and 1, (dirty and 3) != 2)) {
        val textSize = cd.l_2.z(13)
        l8_2.b(text, null, AppTheme.textSecondary(composerImpl), textSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composerImpl, (dirty and 0xe) or 0x6000, 0, 262122)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = FormLabelContent(changed, text)
    }
}

fun statRow(items: Array<StatItem>, composer: m_2, changed: Int) {
    val composerImpl = composer as l0_2
    composerImpl.c0(778157307)
    // items.size and then each item are checked inside their own group. Any true check sets 4 in
    // the first slot.
    composerImpl.X(484862993, 0, items.size, null)
    var dirty = changed or (if (composerImpl.e(items.size)) 4 else 0)
    for (item in items) {
        dirty = dirty or (if (composerImpl.g(item)) 4 else 0)
    }
    composerImpl.q(false)
    // When neither the caller nor the checks set a bit in the first slot, 2 is written there, so
    // an unchanged array takes the else path.
    if ((dirty and 0xe) == 0) {
        dirty = dirty or 2
    }
    if (composerImpl.T(dirty and 1, (dirty and 3) != 2)) {
        val modifierCompanion = s1.n_2.a
        val rowModifier = f2_2.d(modifierCompanion, 1.0f)
        val rowMeasurePolicy = z1_2.a(c0.h_2.h(12f), s1.b_2.y, composerImpl, 6)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.m()
        val rowMaterialized = s1.a_2.c(composerImpl, rowModifier)
        val nodeFactory = s2.g_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        s_2.D(composerImpl, rowMeasurePolicy, s2.g_2.f_2)
        s_2.D(composerImpl, rowLocals, s2.g_2.e_2)
        s_2.D(composerImpl, rowHash, s2.g_2.g)
        s_2.z(composerImpl, s2.g_2.h)
        s_2.D(composerImpl, rowMaterialized, s2.g_2.d)
        composerImpl.b0(-713186111)
        // Each item gets an equal-weight column with its label at size 11, a 2-unit gap and its
        // value at size 16 in the amount font. The number of columns follows the array size.
        for (item in items) {
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = j1_2(1.0f, true)
            val columnMeasurePolicy = w_2.a(c0.h_2.c, s1.b_2.B, composerImpl, 0)
            val columnHash = java.lang.Long.hashCode(composerImpl.T)
            val columnLocals = composerImpl.m()
            val columnMaterialized = s1.a_2.c(composerImpl, weight)
            val columnNodeFactory = s2.g_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(columnNodeFactory)
            } else {
                composerImpl.o0()
            }
            s_2.D(composerImpl, columnMeasurePolicy, s2.g_2.f_2)
            s_2.D(composerImpl, columnLocals, s2.g_2.e_2)
            s_2.D(composerImpl, columnHash, s2.g_2.g)
            s_2.z(composerImpl, s2.g_2.h)
            s_2.D(composerImpl, columnMaterialized, s2.g_2.d)
            val itemLabel = item.label
            val labelSize = cd.l_2.z(11)
            l8_2.b(itemLabel, null, AppTheme.textSecondary(composerImpl), labelSize, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, 24576, 0, 262122)
            c0.b_2.g(composerImpl, f2_2.f(modifierCompanion, 2f))
            val itemValue = item.value
            val amountFont = AppTheme.amountFont
            val valueSize = cd.l_2.z(16)
            val itemColor = item.color
            val valueColor: Long
            // A null item color falls back to primary text. Otherwise the color's field a is used.
            if (itemColor == null) {
                composerImpl.b0(-1840116332)
                valueColor = AppTheme.textPrimary(composerImpl)
                composerImpl.q(false)
            } else {
                composerImpl.b0(-1840116828)
                composerImpl.q(false)
                valueColor = itemColor.a
            }
            CommonComponents.amountText(itemValue, amountFont, valueSize, valueColor,
                    f2_2.d(modifierCompanion, 1.0f), null, 0L, composerImpl, 25008)
            composerImpl.q(true)
        }
        composerImpl.q(false)
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart object captures the array itself, so later changes to the array's elements
        // are visible when it is replayed.
        scope.d = ac.y_2(items, changed, 25)
    }
}

/**
 * Draws a legend line: a colored swatch, the name taking the remaining width, then share in the
 * secondary color and value in semi-bold, both in the amount font. Note that share is placed
 * before value.
 */
fun legendRow(color: Long, name: String, value: String, share: String, composer: m_2, changed: Int) {
    val composerImpl = composer as l0_2
    composerImpl.c0(-698735035)
    val dirty = changed or (if (composerImpl.f(color)) 4 else 2) or (if (composerImpl.g(name)) 32 else 16) or
            (if (composerImpl.g(value)) 256 else 128) or (if (composerImpl.g(share)) 2048 else 1024)
    // The mask 0x493 keeps bit 0 and the low bits of the color, name and value slots, and 1170
    // equals 2+16+128+1024. The share slot's low bit, bit 10, is part of 0x493.
    if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val modifierCompanion = s1.n_2.a
        val rowModifier = c0.b_2.B(f2_2.d(modifierCompanion, 1.0f), 0.0f, 6f, 1)
        val verticalAlignment = s1.b_2.z
        val rowMeasurePolicy = z1_2.a(c0.h_2.h(8f), verticalAlignment, composerImpl, 54)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.m()
        val rowMaterialized = s1.a_2.c(composerImpl, rowModifier)
        val nodeFactory = s2.g_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        s_2.D(composerImpl, rowMeasurePolicy, s2.g_2.f_2)
        s_2.D(composerImpl, rowLocals, s2.g_2.e_2)
        s_2.D(composerImpl, rowHash, s2.g_2.g)
        s_2.z(composerImpl, s2.g_2.h)
        s_2.D(composerImpl, rowMaterialized, s2.g_2.d)
        c0.o_2.a(w.n_2.f(w1.g_2.a(f2_2.m(modifierCompanion, 10f), j0.e.a), color, z_2.b), composerImpl, 0)
        val nameSize = cd.l_2.z(13)
        val nameColor = AppTheme.textPrimary(composerImpl)
        if (!(1.0f > 0.0)) {
            d0.a_2.a("invalid weight; must be greater than zero")
        }
        // Each text call takes its slot from the mask: shifting right by 3 gives name, shifting
        // right by 9 gives share, and shifting right by 6 gives value, each landing in bits 1 to
        // 3.
        l8_2.b(name, j1_2(1.0f, true), nameColor, nameSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, ((dirty shr 3) and 0xe) or 0x6000, 0, 262120)
        val amountFont = AppTheme.amountFont
        val shareSize = cd.l_2.z(12)
        l8_2.b(share, null, AppTheme.textSecondary(composerImpl), shareSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, amountFont, composerImpl, ((dirty shr 9) and 0xe) or 0x6000, 12582912, 131050)
        val valueSize = cd.l_2.z(13)
        val semiBold = h3.k_2.t
        l8_2.b(value, null, AppTheme.textPrimary(composerImpl), valueSize, semiBold, 0L, null, null, 0L, 0, false, 0,
                0, null, amountFont, composerImpl, ((dirty shr 6) and 0xe) or 0x186000, 12582912, 130986)
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = LegendRowRestart(color, name, value, share, changed)
    }
}

/**
 * Draws a rounded track in the theme track color, with an inner fill in color whose width follows
 * fraction. Values outside 0 to 1 are clamped.
 */
fun progressBar(fraction: Float, color: Long, modifier: q_2?, composer: m_2, changed: Int) {
    val composerImpl = composer as l0_2
    composerImpl.c0(-873630561)
    var dirty: Int
    // fraction and color are checked only when the caller left their slots empty. labeledValue
    // passes both slots filled from its own mask.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composerImpl.d(fraction)) 4 else 2)
    } else {
        dirty = changed
    }
    // Slot 0x180 is fixed, so the modifier argument never forces the first branch.
    dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(color)) 32 else 16) else dirty) or 0x180
    val currentModifier: q_2?
    if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
        val modifierCompanion = s1.n_2.a
        currentModifier = modifierCompanion
        val trackModifier = f2_2.f(f2_2.d(modifierCompanion, 1.0f), 6f)
        val cornerRadius = 999f
        val clippedTrack = w1.g_2.a(trackModifier, j0.e.a(cornerRadius))
        val trackColor = AppTheme.track(composerImpl)
        val rectangle = z_2.b
        val trackBackground = w.n_2.f(clippedTrack, trackColor, rectangle)
        val boxMeasurePolicy = c0.o_2.d(s1.b_2.p, false)
        val boxHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocals = composerImpl.m()
        val boxMaterialized = s1.a_2.c(composerImpl, trackBackground)
        val nodeFactory = s2.g_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        s_2.D(composerImpl, boxMeasurePolicy, s2.g_2.f_2)
        s_2.D(composerImpl, boxLocals, s2.g_2.e_2)
        s_2.D(composerImpl, boxHash, s2.g_2.g)
        s_2.z(composerImpl, s2.g_2.h)
        s_2.D(composerImpl, boxMaterialized, s2.g_2.d)
        // Worked examples: 1.4 clamps to 1, which gives a full fill. -0.2 clamps to 0, and no fill
        // is drawn. 0.004 is raised to 0.01, so a tiny non-zero value still shows.
        val clamped = fraction.coerceIn(0.0f, 1.0f)
        if (clamped > 0.0f) {
            composerImpl.b0(1907830842)
            // Very small non-zero fractions still show a visible sliver.
            c0.o_2.a(w.n_2.f(w1.g_2.a(f2_2.d(modifierCompanion, if (clamped < 0.01f) 0.01f else clamped)
                    .d(f2_2.b), j0.e.a(cornerRadius)), color, rectangle), composerImpl, 0)
        } else {
            composerImpl.b0(1902800937)
        }
        composerImpl.q(false)
        composerImpl.q(true)
    } else {
        composerImpl.W()
        currentModifier = modifier
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart object gets the modifier value chosen by whichever branch ran, together with
        // fraction, color and changed.
        scope.d = ProgressBarRestart(fraction, color, currentModifier, changed)
    }
}

/**
 * Puts a chart into a reportCard. The title and caption go to the card, and the items and the two
 * actions go to the content lambda. onDownload and onShare are checked by identity in the 2048 and
 * 16384 slots.
 */
fun chartCard(
    title: String?,
    caption: String,
    items: List<*>?,
    onDownload: sb.a_2,
    onShare: sb.a_2,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as l0_2
    composerImpl.c0(910968994)
    val dirty = changed or (if (composerImpl.g(title)) 4 else 2) or (if (composerImpl.g(caption)) 32 else 16) or
            (if (composerImpl.i(items)) 256 else 128) or (if (composerImpl.i(onDownload)) 2048 else 1024) or
            (if (composerImpl.i(onShare)) 16384 else 8192)
    if (composerImpl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Shifting left by 6 and masking with 0x1c00 moves caption's slot from bits 4 to 6 up to
        // reportCard's caption slot at bits 10 to 12. 0x30000 makes reportCard skip its content
        // check, and 22 defaults the subtitle and title color.
        reportCard(title, null, 0L, caption,
                m1.l_2.d(2040085456, ComposeLambda(items, onDownload, onShare, 10), composerImpl), composerImpl,
                (dirty and 0xe) or 0x30000 or ((dirty shl 6) and 0x1c00), 22)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ActionButtonContent(title, caption, items, onDownload, onShare, changed)
    }
}

/**
 * Lists items through itemContent. While the list is collapsed, only the first visibleCount items
 * are shown. When there are more items than that, a full-width toggle button below the list flips
 * a remembered expanded state. In defaultMask, bit 4 means showDividers defaults to false.
 */
fun expandableList(
    items: List<*>,
    visibleCount: Int,
    showDividers: Boolean,
    itemContent: m1.g_2,
    composer: m_2,
    changed: Int,
    defaultMask: Int
) {
    val composerImpl = composer as l0_2
    composerImpl.c0(1422951835)
    var dirty = (if (composerImpl.i(items)) 4 else 2) or changed
    val dividersDefault = defaultMask and 4
    if (dividersDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(showDividers)) 256 else 128)
    }
    var currentShowDividers = showDividers
    if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        if (dividersDefault != 0) {
            currentShowDividers = false
        }
        var expandedFactory: Any? = composerImpl.Q()
        val empty = c1.l_2.a
        if (expandedFactory === empty) {
            expandedFactory = StateFactoryLambda(15)
            composerImpl.l0(expandedFactory)
        }
        val expanded = p1.l_2.f(arrayOf<Any?>(), expandedFactory as sb.a_2, composerImpl, 48) as g1_2
        // take returns every item when visibleCount is at least the list size, and throws
        // IllegalArgumentException when visibleCount is negative.
        val visibleItems = if ((expanded.getValue() as Boolean)) items else items.take(visibleCount)
        composerImpl.b0(1657121852)
        visibleItems.forEachIndexed { index, item ->
            if (currentShowDividers && index > 0) {
                composerImpl.b0(986475055)
                p6_2.d(null, 0.0f, AppTheme.divider(composerImpl), composerImpl, 0, 3)
            } else {
                composerImpl.b0(508569978)
            }
            composerImpl.q(false)
            itemContent.invoke(item, composerImpl, 48)
        }
        composerImpl.q(false)
        // The toggle appears only when items.size exceeds visibleCount. Its action is rebuilt when
        // the check on expanded returns true or nothing has been stored yet.
        if (items.size > visibleCount) {
            composerImpl.b0(-168670860)
            val expandedChanged = composerImpl.g(expanded)
            var toggle: Any? = composerImpl.Q()
            if (expandedChanged || toggle === empty) {
                toggle = ToggleStateAction(15, expanded)
                composerImpl.l0(toggle)
            }
            p6_2.j(toggle as sb.a_2, f2_2.d(s1.n_2.a, 1.0f), false, null, null, null,
                    m1.l_2.d(-1022751933, ExpandToggleLabel(items, expanded, 3), composerImpl), composerImpl,
                    805306416, 508)
        } else {
            composerImpl.b0(-176153113)
        }
        composerImpl.q(false)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart object gets the resolved divider flag with the caller's visibleCount,
        // itemContent, changed and defaultMask.
        scope.d = ExpandableList(items, visibleCount, currentShowDividers, itemContent, changed, defaultMask)
    }
}

// Positive, negative and zero amounts each get their own color.
fun amountColor(amount: Long, composer: m_2): Long {
    if (amount > 0L) {
        return i3.n_2.w(composer as l0_2, 1345962220, composer, false)
    }
    if (amount < 0L) {
        return i3.n_2.b(composer as l0_2, 1345963180, composer, false)
    }
    return i3.n_2.x(composer as l0_2, 1345963945, composer, false)
}

/**
 * The value is formatted as given and not multiplied by 100, with one decimal rounded half up and
 * a dot decimal point. For example, 12.5f gives "12.5%" and 0.25f gives "0.3%".
 */
fun formatPercent(value: Float): String {
    return String.format(Locale.US, "%.1f", value).plus("%")
}

/**
 * A summary row (SectionActions' default case redraws it): [label], [value] and [note] side by side; [amount]
 * travels with the restart lambda.
 */
fun showSummaryRow(amount: Long, label: String, value: String, note: String, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.category.restartGroup(composer, -1264409387, app.category.SectionActions(amount, label, value, note, changed)) {
        androidx.compose.foundation.layout.Row {
            // The label takes the row's remaining width, which pushes the value and the note to
            // the end.
            androidx.compose.material3.Text(label, androidx.compose.ui.Modifier.weight(1f))
            androidx.compose.material3.Text(value)
            // The leading space keeps the note from running into the value.
            androidx.compose.material3.Text(" $note")
        }
    }
