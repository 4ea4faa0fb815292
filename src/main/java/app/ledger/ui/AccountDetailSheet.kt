/*
 * Renders the detail sheet for one account as a function object that the caller invokes with a
 * scope, a composer and a change bitmask. One outer vertical column holds, in order: a header row
 * (type icon, name and subtitle, then balance and an optional limit), a summary card, a toggle for
 * excluding the account from statistics, a row of action buttons, and a recent-activity block.
 * Every nested layout repeats the same open and set-up sequence on the composer and reuses the
 * four setter values read at the top. Click handlers are read from the composer with Q and
 * replaced through l0 only when a change check returns true or the read value is the c1.l_2.a
 * marker.
 */
package app.ledger.ui

import c1.*
import components.AccountSheetAction
import components.ActivityListContent
import app.category.Card
import app.finance.AccountTypes
import app.finance.BalanceTrendReport
import finance.CurrencyFormatter
import finance.formatMoney
import app.language.Strings
import app.ledger.model.AccountEntity
import app.theme.AppTheme
import app.ledger.actions.MainViewModel
import java.text.SimpleDateFormat
import kotlin.math.abs

/**
 * The constructor values are the whole input: isCredit, isIncome and hasCreditLimit drive colours,
 * amount hiding, the limit line and which buttons appear. showActions is only forwarded to the
 * summary card, and each of the four g1_2 states goes to exactly one button handler.
 */
class AccountDetailSheet(
    val account: AccountEntity,
    val actions: MainViewModel,
    val transactions: List<*>,
    val currencyCode: String,
    val isCredit: Boolean,
    val isIncome: Boolean,
    val hasCreditLimit: Boolean,
    val navigation: BalanceTrendReport,
    val showActions: Boolean,
    val subcategories: List<*>,
    val vaultState: c1.g1_2,
    val expandedState: c1.g1_2,
    val selectedState: c1.g1_2,
    val editState: c1.g1_2,
    val dateFormat: SimpleDateFormat
) : (c0.z_2, c1.m_2, Int) -> Unit {

    /**
     * The body is built only when composerImpl.T returns true for the two computed flags;
     * otherwise the method only calls W, and no text, handler or child content is created on that
     * pass.
     */
    override fun invoke(scope: c0.z_2, composer: c1.m_2, changed: Int) {
        val account = this.account
        val balance = account.balanceMinor
        // Bits 0 and 4 of changed are tested together, and the result is false only when bit 4 is
        // set and bit 0 is clear. For example, 16 and 0x11 gives 16, so false, while 17 gives 17
        // and 0 gives 0, both true.
        val shouldRun = (changed and 0x11) != 16
        val runFlag = changed and 1
        val composerImpl = composer as c1.l0_2
        if (composerImpl.T(runFlag, shouldRun)) {
            val modifier = s1.n_2.a
            val sheetModifier = c0.b_2.C(
                c0.b_2.B(w.n_2.r(c0.f2_2.d(modifier, 1.0f), w.n_2.q(composer), true), 20f, 0.0f, 2),
                0.0f,
                0.0f,
                0.0f,
                32f,
                7
            )
            val sheetSpacing = c0.h_2.h(16f)
            val startAlignment = s1.b_2.B
            val sheetPolicy = c0.w_2.a(sheetSpacing, startAlignment, composer, 6)
            val sheetKeyHash = composerImpl.T.hashCode()
            val sheetLocals = composerImpl.m()
            val sheetMaterialized = s1.a_2.c(composer, sheetModifier)
            val nodeFactory = s2.g_2.b
            // Each layout block follows this shape: e0, then l(nodeFactory) when S is true or o0
            // when it is false, then the policy, locals, key hash and modifier are passed with
            // their matching setters; each block is paired with a later q call.
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            // The setter values are read once here and reused by every later block; from the
            // header on, the key-hash pair is applied through t.s0_2.r instead of the separate D
            // and z calls used here.
            val setMeasurePolicy = s2.g_2.f_2
            c1.s_2.D(composer, sheetPolicy, setMeasurePolicy)
            val setLocals = s2.g_2.e_2
            c1.s_2.D(composer, sheetLocals, setLocals)
            val setKeyHash = s2.g_2.g
            c1.s_2.D(composer, sheetKeyHash, setKeyHash)
            val setKeyHashIfChanged = s2.g_2.h
            c1.s_2.z(composer, setKeyHashIfChanged)
            val setModifier = s2.g_2.d
            c1.s_2.D(composer, sheetMaterialized, setModifier)

            // Header: icon, name and subtitle on the left, balance on the right
            val headerModifier = c0.f2_2.d(modifier, 1.0f)
            val headerArrangement = c0.h_2.f
            val rowAlignment = s1.b_2.z
            val headerPolicy = c0.z1_2.a(headerArrangement, rowAlignment, composer, 54)
            val headerKeyHash = composerImpl.T.hashCode()
            val headerLocals = composerImpl.m()
            val headerMaterialized = s1.a_2.c(composer, headerModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, headerPolicy, setMeasurePolicy)
            c1.s_2.D(composer, headerLocals, setLocals)
            t.s0_2.r(headerKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged)
            c1.s_2.D(composer, headerMaterialized, setModifier)

            val titleSpacing = c0.h_2.h(10f)
            val titleModifier = c0.c2_2.a(1.0f)
            val titlePolicy = c0.z1_2.a(titleSpacing, rowAlignment, composer, 54)
            val titleKeyHash = composerImpl.T.hashCode()
            val titleLocals = composerImpl.m()
            val titleMaterialized = s1.a_2.c(composer, titleModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, titlePolicy, setMeasurePolicy)
            c1.s_2.D(composer, titleLocals, setLocals)
            t.s0_2.r(titleKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged)
            c1.s_2.D(composer, titleMaterialized, setModifier)

            // The constructor's currencyCode serves as the type code for the icon name, the type
            // label and isOwed, while every money value is formatted with account.currency.
            val typeCode = currencyCode
            val typeName = AccountTypes.displayName(typeCode)
            val credit = isCredit
            // The first colour string is chosen only when isCredit is true and the balance is
            // below zero. A credit account at 0, or a non-credit account at -500, gets the second.
            Card.iconBadge(typeName, if (credit && balance < 0L) "#E11D48" else "#059669", 42, composer, 384)

            val topArrangement = c0.h_2.c
            val textPolicy = c0.w_2.a(topArrangement, startAlignment, composer, 0)
            val textKeyHash = composerImpl.T.hashCode()
            val textLocals = composerImpl.m()
            val textMaterialized = s1.a_2.c(composer, modifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, textPolicy, setMeasurePolicy)
            c1.s_2.D(composer, textLocals, setLocals)
            t.s0_2.r(textKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged)
            c1.s_2.D(composer, textMaterialized, setModifier)

            val name = account.name
            val nameSize = cd.l_2.z(18)
            val headingWeight = h3.k_2.u
            z0.l8_2.b(
                name, null, AppTheme.textPrimary(composer), nameSize, headingWeight, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 1597440, 0, 262058
            )

            val institutionText = account.institution
            // A blank institution or last-four value becomes null, so listOfNotNull drops it
            // instead of leaving an empty slot between separators.
            val institution = if (institutionText.isBlank()) null else institutionText
            val typeLabel = AccountTypes.typeLabel(typeCode)
            val lastFourText = account.lastFour
            val lastFour = if (lastFourText.isBlank()) null else lastFourText
            // With institution "Bank", a type label "Checking" and lastFour "1234", the subtitle
            // reads "Bank • Checking • ••1234"; with a blank institution it starts at the type
            // label.
            val subtitle = listOfNotNull(
                institution,
                typeLabel,
                if (lastFour != null) "\u2022\u2022" + lastFour else null
            ).joinToString(" \u2022 ")
            val subtitleSize = cd.l_2.z(12)
            z0.l8_2.b(
                subtitle, null, AppTheme.textSecondary(composer), subtitleSize, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 24576, 0, 262122
            )
            // These two q(true) calls pair with the title row's and text column's e0 calls, so the
            // balance column opened next sits beside the title row within the header.
            composerImpl.q(true)
            composerImpl.q(true)

            val balancePolicy = c0.w_2.a(topArrangement, s1.b_2.D, composer, 48)
            val balanceKeyHash = composerImpl.T.hashCode()
            val balanceLocals = composerImpl.m()
            val balanceMaterialized = s1.a_2.c(composer, modifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, balancePolicy, setMeasurePolicy)
            c1.s_2.D(composer, balanceLocals, setLocals)
            t.s0_2.r(balanceKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged)
            c1.s_2.D(composer, balanceMaterialized, setModifier)

            // When isOwed returns true, the amount is the absolute balance after an Owed prefix;
            // for example, -12345 is formatted from 12345. Otherwise the signed balanceMinor is
            // formatted as it is. In both cases isIncome is passed as hidden.
            val owed = AccountTypes.isOwed(balance, typeCode)
            val hideAmounts = isIncome
            val amountText: String
            if (owed) {
                amountText = Strings.formatArgs(
                    "Owed %s",
                    CurrencyFormatter.formatMoney(abs(balance), account.currency, hidden = hideAmounts)
                )
            } else {
                amountText = CurrencyFormatter.formatMoney(account.balanceMinor, account.currency, hidden = hideAmounts)
            }
            val amountStyle = AppTheme.amountStyle
            val amountSize = cd.l_2.z(18)
            // The -1, 0 or 1 sign decides the amount colour: only -1 takes the n_2.b result, so a
            // zero balance is coloured like a positive one.
            val balanceSign = if (balance < 0L) -1 else if (balance == 0L) 0 else 1
            z0.l8_2.b(
                amountText,
                null,
                if (balanceSign < 0) i3.n_2.b(composerImpl, -1715021609, composer, false)
                else i3.n_2.w(composerImpl, -1715021065, composer, false),
                amountSize, headingWeight, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 1597440,
                12582912, 130986
            )
            val withLimit = hasCreditLimit
            // The limit line needs both the hasCreditLimit flag and a creditLimit above 0; a limit
            // of 0 takes the else branch. Each branch opens a group with its own b0 key, and the
            // single q(false) after the if pairs with whichever ran.
            if (withLimit && account.creditLimit > 0L) {
                composerImpl.b0(-1625887919)
                val limitText = Strings.formatArgs(
                    "Limit %s",
                    CurrencyFormatter.formatMoney(account.creditLimit, account.currency, hidden = hideAmounts)
                )
                val limitSize = cd.l_2.z(11)
                z0.l8_2.b(
                    limitText, null, AppTheme.textSecondary(composer), limitSize, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 24576, 0, 262122
                )
            } else {
                composerImpl.b0(-1659380970)
            }
            // After the limit group is paired, the two q(true) calls pair with the balance column
            // and the header row.
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(true)

            // The summary card receives navigation, showActions, the account and the same
            // isIncome-derived hideAmounts flag used for the header amounts.
            Card.section(
                null,
                AppTheme.cardColor(composer),
                0L,
                14,
                null,
                m1.l_2.d(4017099, AccountSummaryContent(navigation, showActions, account, hideAmounts), composer),
                composer,
                199680,
                21
            )

            val excluded = account.excludeFromStats
            val viewModel = actions
            // The check uses or rather than ||, so i(viewModel) and g(account) are both called on
            // every pass even when the first is already true. A new handler c0.n1_2(29, viewModel,
            // account) is stored when either check is true or the slot holds the marker.
            val toggleKeysChanged = composerImpl.i(viewModel) or composerImpl.g(account)
            var onExcludeChange = composerImpl.Q()
            val emptySlot = c1.l_2.a
            if (toggleKeysChanged || onExcludeChange === emptySlot) {
                onExcludeChange = c0.n1_2(29, viewModel, account)
                composerImpl.l0(onExcludeChange)
            }
            Card.toggleRow(
                excluded,
                onExcludeChange as (Boolean) -> Unit,
                Strings.format("Exclude from statistics and analytics"),
                null,
                Strings.format("Leaves this account out of Analytics, reports and spending summaries."),
                composer,
                0
            )

            // Action buttons
            val buttonsModifier = c0.f2_2.d(modifier, 1.0f)
            val buttonsPolicy = c0.z1_2.a(c0.h_2.h(8f), s1.b_2.y, composer, 6)
            val buttonsKeyHash = composerImpl.T.hashCode()
            val buttonsLocals = composerImpl.m()
            val buttonsMaterialized = s1.a_2.c(composer, buttonsModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, buttonsPolicy, setMeasurePolicy)
            c1.s_2.D(composer, buttonsLocals, setLocals)
            t.s0_2.r(buttonsKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged)
            c1.s_2.D(composer, buttonsMaterialized, setModifier)

            // The primary and outlined buttons always appear. Each handler is an
            // AccountSheetAction of the account, one state and a distinct number from 3 to 6,
            // rebuilt only when g(account) is true or the slot holds the marker.
            val primaryChanged = composerImpl.g(account)
            var onPrimary = composerImpl.Q()
            if (primaryChanged || onPrimary === emptySlot) {
                onPrimary = AccountSheetAction(account, vaultState, 3)
                composerImpl.l0(onPrimary)
            }
            val onPrimaryClick = onPrimary as () -> Unit
            val primaryModifier = c0.c2_2.a(1.0f)
            val cornerRadius = 12f
            z0.p6_2.h(
                onPrimaryClick, primaryModifier, false, j0.e.a(cornerRadius), null, null, null,
                AccountSheetButtons.primaryLabel, composer, 805306368, 500
            )
            // This button depends only on hasCreditLimit, unlike the limit line, which also needs
            // creditLimit above 0. An account with the flag set and a zero limit therefore gets
            // this button but no limit line.
            if (withLimit) {
                composerImpl.b0(883167387)
                val creditChanged = composerImpl.g(account)
                var onCredit = composerImpl.Q()
                if (creditChanged || onCredit === emptySlot) {
                    onCredit = AccountSheetAction(account, expandedState, 4)
                    composerImpl.l0(onCredit)
                }
                z0.p6_2.h(
                    onCredit as () -> Unit, c0.c2_2.a(1.0f), false, j0.e.a(cornerRadius), null, null, null,
                    AccountSheetButtons.creditLabel, composer, 805306368, 500
                )
            } else {
                composerImpl.b0(846908981)
            }
            composerImpl.q(false)
            // The repay button needs a credit account, a negative balance and a non-empty
            // subcategories list. For example, a credit account at -5000 with no subcategories
            // shows none. It is coloured from AppTheme.negative.
            if (credit && balanceSign < 0 && !subcategories.isEmpty()) {
                composerImpl.b0(883708027)
                val repayChanged = composerImpl.g(account)
                var onRepay = composerImpl.Q()
                if (repayChanged || onRepay === emptySlot) {
                    onRepay = AccountSheetAction(account, selectedState, 5)
                    composerImpl.l0(onRepay)
                }
                val onRepayClick = onRepay as () -> Unit
                val repayModifier = c0.c2_2.a(1.0f)
                val repayShape = j0.e.a(cornerRadius)
                z0.p6_2.b(
                    onRepayClick, repayModifier, false, repayShape,
                    z0.u_2.a(AppTheme.negative(composer), 0L, 0L, 0L, composer, 14), null, null, null,
                    AccountSheetButtons.repayLabel, composer, 805306368, 484
                )
            } else {
                composerImpl.b0(846908981)
            }
            composerImpl.q(false)
            // The last button gets editState and a thin border built from the theme outline colour
            // at 0.4f.
            val outlinedChanged = composerImpl.g(account)
            var onOutlined = composerImpl.Q()
            if (outlinedChanged || onOutlined === emptySlot) {
                onOutlined = AccountSheetAction(account, editState, 6)
                composerImpl.l0(onOutlined)
            }
            z0.p6_2.h(
                onOutlined as () -> Unit, null, false, j0.e.a(cornerRadius), null,
                w.n_2.a(1f, z1.t_2.b(0.4f, AppTheme.outline(composer))), null, AccountSheetButtons.outlinedLabel,
                composer, 805306368, 438
            )
            // This q(true) pairs with the button row's e0; later children return to the outer
            // column.
            composerImpl.q(true)

            val recent = transactions
            // The heading takes the size of transactions as its argument, so three entries give a
            // count of 3, and an empty list gives 0 followed by the empty-state text.
            val recentTitle = Strings.formatArgs("Recent Activity (%s)", recent.size)
            val recentTitleSize = cd.l_2.z(14)
            z0.l8_2.b(
                recentTitle, null, AppTheme.textPrimary(composer), recentTitleSize, headingWeight, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 1597440, 0, 262058
            )
            // An empty list shows a single secondary-coloured line. Otherwise the entries go into
            // a card through ActivityListContent, together with the account, hideAmounts and
            // dateFormat; each branch opens a group with its own b0 key and closes it with
            // q(false).
            if (recent.isEmpty()) {
                composerImpl.b0(2110464081)
                val emptyText = Strings.format("No transactions recorded on this account yet.")
                val emptyTextSize = cd.l_2.z(12)
                z0.l8_2.b(
                    emptyText, null, AppTheme.textSecondary(composer), emptyTextSize, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24576, 0, 262122
                )
                composerImpl.q(false)
            } else {
                composerImpl.b0(2110650112)
                Card.section(
                    null,
                    AppTheme.cardColor(composer),
                    0L,
                    4,
                    null,
                    m1.l_2.d(
                        1757603951,
                        ActivityListContent(recent, account, hideAmounts, dateFormat, 1),
                        composer
                    ),
                    composer,
                    199680,
                    21
                )
                composerImpl.q(false)
            }
            // This q(true) pairs with the outer column's e0 from the start of the body.
            composerImpl.q(true)
        } else {
            // When the T check is false this is the only call made, and every handler read above
            // is left as it was.
            composerImpl.W()
        }
    }
}
