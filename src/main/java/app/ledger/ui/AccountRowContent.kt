/*
 * Renders one row of a lazy list as a clickable card, either for an Account or for a Holding. The
 * two constructors take the same four values in different orders, and that order alone sets
 * variant to 0 for accounts or 1 for holdings; d branches on it. For each call, d derives dirty
 * bits from changed and reads the item at the given index. It then works out display values and
 * colors and hands a content lambda plus a click action to Cards.CleanCard. The click action
 * passes the item and selectedState to SelectItemAction, with code 3 for accounts and 9 for
 * holdings.
 */
package app.ledger.ui

import c1.*
import actions.SelectItemAction
import colors.ColorGroups
import components.Cards
import finance.AccountTypes
import finance.CurrencyConverter
import finance.Valuation
import model.Account
import model.Holding
import theme.Palette
import java.util.ArrayList

class AccountRowContent : sb.h_2 {
    /**
     * 0 selects the account path in d and any other value selects the holding path; only the
     * constructors set it.
     */
    val variant: Int
    /**
     * Indexed by the index argument of d; entries must be Account for variant 0 and Holding
     * otherwise, or the cast in d throws.
     */
    val items: List<*>
    val selectedState: c1.g1_2
    val maskAmounts: Boolean
    /**
     * Display currency: holding values are converted into it, and it is passed to both card
     * contents.
     */
    val currency: String

    /**
     * The order ArrayList, state, mask, currency picks the account variant; the second
     * constructor's order (List, currency, state, mask) picks holdings instead.
     */
    constructor(
        items: ArrayList<*>,
        selectedState: c1.g1_2,
        maskAmounts: Boolean,
        currency: String
    ) {
        this.variant = 0
        this.items = items
        this.selectedState = selectedState
        this.maskAmounts = maskAmounts
        this.currency = currency
    }
    constructor(
        items: List<*>,
        currency: String,
        selectedState: c1.g1_2,
        maskAmounts: Boolean
    ) {
        this.variant = 1
        this.items = items
        this.currency = currency
        this.selectedState = selectedState
        this.maskAmounts = maskAmounts
    }

    override fun d(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val done = eb.a0_2.a
        val empty = c1.l_2.a
        when (variant) {
            0 -> {
                val itemScope = receiver as e0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                // When the bits 6 of changed are clear, g(itemScope) decides whether 4 or 2 is
                // added; the 0x30 bits are filled the same way from e(index) below.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as c1.l0_2).g(itemScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as c1.l0_2).e(index)) 32 else 16)
                }
                // Example: dirty = 2 | 16 | 128 = 146 gives 146 & 0x93 = 146, so shouldCompose is
                // false; a set bit 1, or 4 in place of 2 (148 & 0x93 = 144), or 32 in place of 16
                // (162 & 0x93 = 130), makes it true.
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(dirty and 1, shouldCompose)) {
                    // The index must lie within items; an out-of-range index throws here before
                    // anything is drawn.
                    val account = items[index] as Account
                    composerImpl.b0(-2109339847)
                    val type = AccountTypes.normalize(account.type)
                    val isAsset = AccountTypes.isAssetType(type)
                    // True for any debt type even with a positive balance, and for any type whose
                    // balance is below zero, e.g. a CASH account at -500.
                    val isAnyRising = AccountTypes.isDebtType(type) || account.balance < 0L
                    // Keyed on the normalized type, so raw spellings that normalize to the same
                    // string get the same color; unknown types take the else branch.
                    val amountColorHex = when (type) {
                        "CREDIT_CARD" -> "#E11D48"
                        "LOAN" -> "#D97706"
                        "CASH" -> "#475569"
                        "DEBIT_CARD", "CARD" -> "#059669"
                        else -> "#059669"
                    }
                    val cornerRadius = 14f
                    // The click action is reused while g reports the account unchanged and Q does
                    // not return the empty marker; otherwise a new SelectItemAction is built and
                    // passed to l0.
                    val accountChanged = composerImpl.g(account)
                    var onClick = composerImpl.Q()
                    if (accountChanged || onClick == empty) {
                        onClick = SelectItemAction(3, account, selectedState)
                        composerImpl.l0(onClick)
                    }
                    // AccountCardContent receives the account itself plus the derived type, asset
                    // flag, color hex and rising flag, along with the mask and currency.
                    Cards.CleanCard(null, 0L, 0L, cornerRadius, onClick as sb.a_2, m1.l_2.d(2082083313, AccountCardContent(isAsset, account, type, amountColorHex, maskAmounts, isAnyRising, currency), composer), composer, 199680, 7)
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return done
            }
            else -> {
                val itemScope = receiver as e0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as c1.l0_2).g(itemScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as c1.l0_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(dirty and 1, shouldCompose)) {
                    // Same index precondition as the account path, but each entry must be a
                    // Holding.
                    val holding = items[index] as Holding
                    composerImpl.b0(1378176627)
                    val quantity = holding.quantity
                    val typeStr = holding.assetType
                    val holdingCurrency = holding.currency
                    // Value and cost both use holding.quantity and differ only in the price
                    // passed, so profit reflects only the change from buyPrice to currentPrice.
                    val currentValue = Valuation.marketValue(quantity, holding.currentPrice)
                    val costValue = Valuation.marketValue(holding.quantity, holding.buyPrice)
                    // Both amounts are converted from the holding's own currency into the display
                    // currency before subtracting, so profit is in display currency.
                    val convertedValue = CurrencyConverter.convert(currentValue, holdingCurrency, currency)
                    val convertedCost = CurrencyConverter.convert(costValue, holdingCurrency, currency)
                    val profit = convertedValue - convertedCost
                    // Percent is relative to converted cost: cost 2000 and profit 500 give 500.0 /
                    // 2000 * 100 = 25.0. A cost of zero or below yields 0.0 and skips the
                    // division.
                    val profitPercent = if (convertedCost > 0L) profit.toDouble() / convertedCost * 100.0 else 0.0

                    // CRYPTO and FOREX get their own icon colors, and every other asset type gets
                    // the accent color; each branch brackets its lookup between b0 with its own
                    // key and q(false).
                    val iconColor: Long
                    if (typeStr == "CRYPTO") {
                        composerImpl.b0(1707040571)
                        iconColor = Palette.cryptoColor(composer)
                        composerImpl.q(false)
                    } else if (typeStr == "FOREX") {
                        composerImpl.b0(1707041821)
                        iconColor = Palette.neutralColor(composer)
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(1707043039)
                        iconColor = Palette.accentColor(composer)
                        composerImpl.q(false)
                    }
                    // Container colors follow the same three-way split; the FOREX and default
                    // lookups take composerImpl and their key as arguments instead of the inline
                    // b0 and q(false) bracket used for CRYPTO.
                    val containerColor: Long
                    if (typeStr == "CRYPTO") {
                        composerImpl.b0(1707046683)
                        containerColor = Palette.cryptoContainerColor(composer)
                        composerImpl.q(false)
                    } else {
                        containerColor = if (typeStr == "FOREX") ColorGroups.forexContainerColor(composerImpl, 1707047934, composer, false)
                                else ColorGroups.defaultContainerColor(composerImpl, 1707049183, composer, false)
                    }

                    val cornerRadius = 14f
                    // Same reuse rule as the account click action, keyed on the holding and built
                    // with code 9.
                    val holdingChanged = composerImpl.g(holding)
                    var onClick = composerImpl.Q()
                    if (holdingChanged || onClick == empty) {
                        onClick = SelectItemAction(9, holding, selectedState)
                        composerImpl.l0(onClick)
                    }
                    // HoldingCardContent receives value and profit figures already converted to
                    // the display currency, alongside the holding itself and both colors.
                    Cards.CleanCard(null, 0L, 0L, cornerRadius, onClick as sb.a_2, m1.l_2.d(-1913578981, HoldingCardContent(iconColor, holding, containerColor, convertedValue, currency, maskAmounts, profit, profitPercent), composer), composer, 199680, 7)
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return done
            }
        }
    }
}
