/*
 * Supplies two composable bodies behind one three-argument function type, chosen by switchId
 * according to the constructor used. Branch 0 renders a save button's label from the transaction
 * type and the chosen account, followed by the formatted amount. Branch 1 lays out a titled column
 * with an optional amount, an optional detail line and optional nested content. The fields amount,
 * currencyCode and detail are shared by both branches, while first and second hold different
 * objects per branch and are cast back in invoke.
 */
package app.ledger.ui

import c1.*
import androidx.compose.runtime.MutableState
import app.category.Card
import app.language.Strings
import app.finance.AccountTypes
import app.finance.CurrencyFormatter
import app.ledger.model.AccountEntity
import app.ledger.model.isDebtLike
import app.theme.AppTheme

class SaveButtonContent : (Any?, Any?, Any?) -> Any? {
    val switchId: Int
    val amount: Long
    val currencyCode: String?
    val first: Any?
    val detail: String?
    val second: Any?

    constructor(
        amount: Long,
        currencyCode: String,
        accountsState: MutableState<List<AccountEntity>>,
        accountId: String?,
        typeState: MutableState<String>
    ) {
        switchId = 0
        this.amount = amount
        this.currencyCode = currencyCode
        first = accountsState
        // In this constructor, detail holds the account id that branch 0 matches against
        // accountsState.
        detail = accountId
        second = typeState
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (switchId) {
            0 -> {
                val accountsState = first as MutableState<List<AccountEntity>>
                val typeState = second as MutableState<String>
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as c1.l0_2
                // The body only runs when T returns true for these bits of changed; otherwise only
                // W is called.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // An id that matches no account, or a null id, gives a null account, which
                    // drops a TRANSFER to the plain Save Transfer label.
                    val account = accountsState.value.firstOrNull { it.id == detail }
                    val label = when {
                        typeState.value == "INCOME" -> Strings.get("Save Income")
                        // The order matters: the debt-like check must come before the generic
                        // TRANSFER case. For example, a TRANSFER from a debt-like account reads
                        // Repay plus that type's display name, while any type other than INCOME or
                        // TRANSFER falls through to Save Expense.
                        typeState.value == "TRANSFER" && account != null
                            && AccountTypes.isDebtLike(account.accountType) ->
                            Strings.get("Repay %s", AccountTypes.displayName(account.accountType))
                        typeState.value == "TRANSFER" -> Strings.get("Save Transfer")
                        else -> Strings.get("Save Expense")
                    }
                    // For example, a Save Income label gives text of the form Save Income
                    // (formatted amount), with currencyCode passed straight to CurrencyFormatter.
                    val text = label + " (" + CurrencyFormatter.formatMoney(amount, currencyCode) + ")"
                    val weight = h3.k_2.u
                    z0.l8_2.b(
                        text, null, 0L, cd.l_2.z(15), weight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597440, 0, 262062
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val content = first as ((Any?, Any?, Any?) -> Any?)?
                val title = second as String
                val columnScope = scope as c0.z_2
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                // When the bits masked by 6 are clear, 4 or 2 is OR-ed in depending on
                // g(columnScope); otherwise changed is used as given. The result feeds both the T
                // check and the bits passed on to content.
                val flags = if ((changed and 6) == 0) {
                    changed or (if ((composer as c1.l0_2).g(columnScope)) 4 else 2)
                } else {
                    changed
                }
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x13) != 18)) {
                    // Title row across the full width.
                    val modifierCompanion = s1.n_2.a
                    val rowModifier = c0.f2_2.d(modifierCompanion, 1.0f)
                    val alignment = s1.b_2.z
                    val measurePolicy = c0.z1_2.a(c0.h_2.a, alignment, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = s1.a_2.c(composer, rowModifier)
                    val factory = s2.g_2.b
                    // The row is set up in a fixed order. First e0 runs, then l(factory) or o0
                    // depending on S. Next the measure policy, locals and key hash go through
                    // c1.s_2.D, then the z call, and last the materialized modifier.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, locals, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    val titleSize = cd.l_2.z(13)
                    val titleWeight = h3.k_2.t
                    val titleColor = AppTheme.secondaryTextColor(composer)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title gets c0.j1_2(1.0f, true) so it takes a weighted share of the row,
                    // and it is drawn at size 13 in the secondary text colour.
                    z0.l8_2.b(
                        title, c0.j1_2(1.0f, true), titleColor, titleSize, titleWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597440, 0, 262056
                    )
                    composerImpl.b0(1026014219)
                    composerImpl.q(false)
                    composerImpl.q(true)
                    val currency = currencyCode
                    // Each optional part (amount, detail and content) is wrapped by its own b0 key
                    // and a closing q(false). The absent case uses the same b0 key, -1530234760,
                    // in all three places.
                    if (currency != null) {
                        composerImpl.b0(-1526928734)
                        c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 4.0f))
                        val amountStyle = AppTheme.amountTextStyle
                        val amountSize = cd.l_2.z(28)
                        val amountModifier = c0.f2_2.d(modifierCompanion, 1.0f)
                        // The amount is shown at size 28 across the full width after a spacer of
                        // 4, and only when a currency code was given.
                        Card.AmountText(currency, amountStyle, amountSize, amount, amountModifier, null, 0L, composer, 25008)
                    } else {
                        composerImpl.b0(-1530234760)
                    }
                    composerImpl.q(false)
                    val detailText = detail
                    if (detailText != null) {
                        composerImpl.b0(-1526720445)
                        // The detail line follows a spacer of 2 and is drawn at size 12 in the
                        // secondary text colour.
                        c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 2.0f))
                        val detailSize = cd.l_2.z(12)
                        z0.l8_2.b(
                            detailText, null, AppTheme.secondaryTextColor(composer), detailSize, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                        )
                    } else {
                        composerImpl.b0(-1530234760)
                    }
                    composerImpl.q(false)
                    if (content != null) {
                        composerImpl.b0(-1526575892)
                        c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 18.0f))
                        // Nested content receives the same column scope and composer, with only
                        // the flags and 0xe bits of the flags computed above.
                        content.invoke(columnScope, composer, flags and 0xe)
                    } else {
                        composerImpl.b0(-1530234760)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }

    constructor(
        currencyCode: String?,
        amount: Long,
        detail: String?,
        content: ((Any?, Any?, Any?) -> Any?)?,
        title: String
    ) {
        // Here currencyCode may be null, unlike in the branch 0 constructor, and first holds
        // content rather than an accounts state.
        switchId = 1
        this.currencyCode = currencyCode
        this.amount = amount
        this.detail = detail
        first = content
        second = title
    }
}
