/*
 * Draws one of four list or card pieces from a single three-argument function object, and
 * caseIndex chooses which one. The untyped fields primary, secondary and tertiary hold that case's
 * inputs and are cast inside invoke, so the constructor used must match the case. The two
 * secondary constructors set cases 2 and 3; cases 0 and 1 need the primary constructor with
 * caseIndex given explicitly. Every case reads p2 as the composer and p3 as an Int of change bits,
 * draws only when composerImpl.T agrees, and otherwise calls W. Case 0 builds a bordered card,
 * case 1 lists signed transaction rows, case 2 sums a filtered list into a net line, and the last
 * case builds a conversion label for a shopping list.
 */
package app.category

import c1.*
import app.common.ActionLambda
import app.finance.CurrencyFormatter
import app.finance.CurrencyRates
import app.finance.FinanceUtils
import app.finance.ShoppingListSummary
import app.finance.TransactionFilters
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import app.theme.AppTheme
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Cases 0, 1 and 2 are matched by value; any other caseIndex falls into the last branch, which
 * expects a List in primary, a ShoppingListSummary in secondary and a String in tertiary.
 */
class TransactionScreenLambda(
    val primary: Any?,
    val secondary: Any?,
    val flag: Boolean,
    val tertiary: Serializable?,
    val caseIndex: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Sets the slots for case 2: the list to net, the caption in secondary and the currency code
     * in tertiary; the parameter order differs from the slot order.
     */
    constructor(primary: List<*>, tertiary: String, secondary: String, flag: Boolean) : this(primary, secondary, flag, tertiary, 2)
    /**
     * Sets the slots for the last case; flag later hides the estimated amount behind a fixed mask.
     */
    constructor(primary: List<*>, flag: Boolean, secondary: ShoppingListSummary, tertiary: String) : this(primary, secondary, flag, tertiary, 3)

    /**
     * p1 is never read. If a slot holds the wrong type for the chosen case, the cast fails with
     * ClassCastException, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only case 2 adds to total, and it starts at 0 on each invoke, so repeated calls do not
        // add up.
        var total = 0L
        // Passed as the starting argument to the first layout helper in cases 0, 1 and 2; the last
        // case does not use it.
        val modifier = s1.n_2.a
        return when (caseIndex) {
            0 -> {
                val onClick = primary as Function0<*>
                val onLongClick = secondary as Function0<*>
                val label = tertiary as String
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                // T gets the low bit of changed and whether bits 0 and 4 differ from exactly 16:
                // changed = 16 gives 16 & 0x11 = 16, so the flag is false, while 0 or 17 gives
                // true.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // A new ActionLambda wrapping both callbacks is built only when g reports a
                    // change or Q yields c1.l_2.a; that instance is passed to l0, and otherwise
                    // the value from Q is reused.
                    val invalid = composerImpl.g(onClick) or composerImpl.g(onLongClick)
                    var handler = composerImpl.Q()
                    if (invalid || handler === c1.l_2.a) {
                        handler = ActionLambda(11, onClick, onLongClick)
                        composerImpl.l0(handler)
                    }
                    val cardModifier = c0.f2_2.d(modifier, 1.0f)
                    val shape = j0.e.a(12)
                    val surfaceColor: Long
                    // Each flag branch calls b0 with its own constant, and both paths end in the
                    // same q(false) so they stay paired.
                    if (flag) {
                        composerImpl.b0(-1136976338)
                        surfaceColor = AppTheme.highlightedSurface(composer)
                    } else {
                        composerImpl.b0(-1136975796)
                        surfaceColor = AppTheme.surface(composer)
                    }
                    composerImpl.q(false)
                    val borderWidth = 1f
                    val borderColor: Long
                    if (flag) {
                        composerImpl.b0(-1136973071)
                        borderColor = AppTheme.highlightedBorder(composer)
                    } else {
                        composerImpl.b0(-1136972433)
                        borderColor = AppTheme.outline(composer)
                    }
                    composerImpl.q(false)
                    // The handler, cast to () -> Unit, goes first; the border is built from width
                    // 1 and the chosen color, and the content is a CardLabelLambda made from flag
                    // and label.
                    z0.b8_2.c(
                        handler as () -> Unit, cardModifier, false, shape, surfaceColor, 0L, 0.0f, 0.0f,
                        w.n_2.a(borderWidth, borderColor), null,
                        m1.l_2.d(-2112498706, CardLabelLambda(flag, label, 0), composer), composer, 48, 740
                    )
                } else {
                    composerImpl.W()
                }
                Unit
            }
            1 -> {
                val items = primary as List<*>
                val account = secondary as AccountEntity
                val format = tertiary as SimpleDateFormat
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2

                // Every row amount is converted into the account's own currency before it is
                // signed and formatted.
                val currentName = account.currency

                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Rows come out in list order, and each element must be a TransactionEntity.
                    items.forEachIndexed { index, any ->
                        val entity = any as TransactionEntity
                        // Divider between consecutive rows
                        if (index > 0) {
                            composerImpl.b0(1735447329)
                            val dividerColor = AppTheme.outline(composer)
                            // A divider is drawn only before rows after the first, so n rows give
                            // n - 1 dividers.
                            z0.p6_2.d(c0.b_2.B(modifier, 10f, 0.0f, 2), 0.0f, dividerColor, composer, 6, 2)
                        } else {
                            composerImpl.b0(1697175225)
                        }
                        composerImpl.q(false)
                        // Incoming transfers and income count positive, everything else negative
                        val abs: Long = if (entity.txType == "TRANSFER" && entity.transferAccountId == account.id) {
                            // The three branches convert in the same way and differ only in sign.
                            // A TRANSFER counts as positive only when transferAccountId equals
                            // this account's id, and other transfers fall through to the negative
                            // branch. abs drops the stored sign, so the direction comes only from
                            // txType.
                            val amountBase = CurrencyRates.convert(entity.amountMinor, entity.currency, currentName)
                            kotlin.math.abs(amountBase)
                        } else if (entity.txType == "INCOME") {
                            val amountBase = CurrencyRates.convert(entity.amountMinor, entity.currency, currentName)
                            kotlin.math.abs(amountBase)
                        } else {
                            val amountBase = CurrencyRates.convert(entity.amountMinor, entity.currency, currentName)
                            -kotlin.math.abs(amountBase)
                        }

                        val rowModifier = c0.b_2.A(c0.f2_2.d(modifier, 1.0f), 10f, 9)
                        val rowPolicy = c0.z1_2.a(c0.h_2.f, s1.b_2.z, composer, 54)
                        val rowKeyHash = composerImpl.T.hashCode()
                        val rowLocals = composerImpl.m()
                        val rowMaterialized = s1.a_2.c(composer, rowModifier)
                        val nodeFactory = s2.g_2.b
                        // The row is opened by e0, followed by l(nodeFactory) when S is true or o0
                        // otherwise; the D and z calls then apply each computed value, and the
                        // final q(true) in this loop ends the row.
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
                        val applyReuse = s2.g_2.h
                        c1.s_2.z(composer, applyReuse)
                        val setModifier = s2.g_2.d
                        c1.s_2.D(composer, rowMaterialized, setModifier)

                        if (!(1.0f > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weightModifier = c0.j1_2(1.0f, true)
                        val columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                        val columnKeyHash = composerImpl.T.hashCode()
                        val columnLocals = composerImpl.m()
                        // This column, given weight 1.0, holds the merchant and date lines and
                        // ends at the first q(true), so the amount text after it goes into the
                        // outer row.
                        val columnMaterialized = s1.a_2.c(composer, weightModifier)
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
                        c1.s_2.D(composer, columnLocals, setLocals)
                        // Here t.s0_2.r takes the place of the separate key-hash and reuse calls
                        // used for the row, with the same arguments.
                        t.s0_2.r(columnKeyHash, composer, setKeyHash, composer, applyReuse)
                        c1.s_2.D(composer, columnMaterialized, setModifier)

                        z0.l8_2.b(
                            entity.merchant, null, AppTheme.textPrimary(composer), cd.l_2.z(13), h3.k_2.t, 0L, null, null,
                            0L, 2, false, 1, 0, null, null, composer, 1597440, 24960, 241578
                        )
                        // The date is rendered with the pattern and locale of the SimpleDateFormat
                        // passed in tertiary.
                        val dateText = format.format(Date(entity.occurredAtEpochMs))
                        z0.l8_2.b(
                            dateText, null, AppTheme.textSecondary(composer), cd.l_2.z(11), null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                        )
                        composerImpl.q(true)

                        // The third argument is true only for amounts above zero, so zero is
                        // formatted like a negative. The color choice below uses abs >= 0 instead,
                        // so zero still gets the first color.
                        val formatted = CurrencyFormatter.formatMoney(abs, currentName, abs > 0L, flag)
                        val amountStyle = AppTheme.amountTextStyle
                        val amountSize = cd.l_2.z(13)
                        z0.l8_2.b(
                            formatted, null,
                            if (abs >= 0L) i3.n_2.w(composerImpl, 985587672, composer, false)
                            else i3.n_2.b(composerImpl, 985588216, composer, false),
                            amountSize, h3.k_2.u, 0L, null, null, 0L, 0, false, 0, 0,
                            null, amountStyle, composer, 1597440, 12582912, 130986
                        )
                        composerImpl.q(true)
                    }
                } else {
                    composerImpl.W()
                }
                Unit
            }
            2 -> {
                val items = primary as List<*>
                val currency = tertiary as String
                val caption = secondary as String?
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Only entities for which TransactionFilters.matches(entity, 0L, 6) holds are
                    // summed; despite the name, the sum below also subtracts EXPENSE.
                    val income = items.filter {
                        TransactionFilters.matches(it as TransactionEntity, 0L, 6)
                    }

                    income.forEach {
                        val entity = it as TransactionEntity
                        // INCOME adds its absolute value, EXPENSE subtracts it and any other type
                        // adds 0. Example: INCOME 1000 and EXPENSE 300, both already in the target
                        // currency, give a total of 700 minor units.
                        val amount = when (entity.txType) {
                            "INCOME" -> kotlin.math.abs(entity.amountMinor)
                            "EXPENSE" -> -kotlin.math.abs(entity.amountMinor)
                            else -> 0L
                        }
                        total += CurrencyRates.convert(amount, entity.currency, currency)
                    }

                    val rowModifier = c0.b_2.C(c0.f2_2.d(modifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13)
                    val rowPolicy = c0.z1_2.a(c0.h_2.f, s1.b_2.y, composer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = s1.a_2.c(composer, rowModifier)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, rowPolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, rowLocals, s2.g_2.e_2)
                    c1.s_2.D(composer, rowKeyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, rowMaterialized, s2.g_2.d)

                    // caption!! throws NullPointerException when secondary is null, even though
                    // the field is typed String?. Locale.US keeps the uppercasing the same on
                    // every device locale.
                    val upperCaption = caption!!.uppercase(Locale.US)
                    z0.l8_2.b(
                        upperCaption, null, AppTheme.textSecondary(composer), cd.l_2.z(11), h3.k_2.u, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058
                    )
                    // formatMoney always gets true as its third argument here, whatever the sign
                    // of total.
                    val net = Strings.format("Net %s", CurrencyFormatter.formatMoney(total, currency, true, flag))
                    val amountStyle = AppTheme.amountTextStyle
                    z0.l8_2.b(
                        net, null, AppTheme.textSecondary(composer), cd.l_2.z(11), h3.k_2.t, 0L, null, null,
                        0L, 0, false, 0, 0, null, amountStyle, composer, 1597440, 12582912, 130986
                    )
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            else -> {
                val items = primary as List<*>
                val summary = secondary as ShoppingListSummary
                val currency = tertiary as String
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The count uses items.size, while the amount comes from
                    // summary.estimatedTotalMinor rather than from the items themselves.
                    val countText = FinanceUtils.formatCount(items.size, "item")
                    val amountText = if (flag) {
                        "••••"
                    } else {
                        CurrencyFormatter.formatAmount(summary.estimatedTotalMinor, currency, false, false, 12)
                    }
                    val label = Strings.format("Or convert entire list (%s • %s)", countText, amountText)
                    // This branch builds no row or column, only a single text in the accent color.
                    z0.l8_2.b(
                        label, null, AppTheme.accent(composer), cd.l_2.z(11), h3.k_2.t, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058
                    )
                } else {
                    composerImpl.W()
                }
                Unit
            }
        }
    }
}
