/*
 * Renders the body of one of three record dialogs as a function of a composer and change flags,
 * with the branch picked by kind, which each secondary constructor fixes. Kind 0 lays out a
 * scrolling column with a recipient id field, an amount field checked against a debt, and a row of
 * account chips. Kind 1 shows an owed chip, a pay-from account row and an amount field. Any other
 * kind shows a warning notice with dismiss and confirm buttons. The target, payload and items
 * slots hold different types per kind, so each branch casts them back, and those casts only hold
 * when the matching constructor filled the slots.
 */
package app.category

import c1.*
import c1.generic.c1
import app.finance.CurrencyFormatter
import app.finance.PaymentIdValidator
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import app.records.AmountChangeHandler
import app.records.ConvertConfirmAction
import app.records.RecordDialogSingletons
import app.theme.AppTheme
import app.layout.function.c6_2
import app.layout.function.l8_2
import app.layout.function.p6_2

/**
 * The private constructor takes a kind tag plus untyped slots; the three public constructors set
 * kind to 0, 1 or 2 and place their arguments so that the matching branch of invoke can cast them.
 */
class RecordDialogContent private constructor(
    private val kind: Int,
    private val amount: Long,
    private val target: Any,
    private val firstState: c1.g1_2<*>,
    private val payload: Any,
    private val items: Any,
    private val secondState: c1.g1_2<*>,
) : (Any?, Any?) -> Unit {
    /**
     * Every branch casts composer to c1.m_2 and changed to Int, so any other argument types throw
     * ClassCastException; a branch lays out its content only when composerImpl.T returns true and
     * otherwise calls W.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        // empty is compared by identity (===) with the value stored in the composer to decide
        // whether a remembered callback still has to be built.
        val empty = c1.l_2.a
        val base = s1.n_2.a
        when (kind) {
            0 -> {
                // Per the first secondary constructor, payload is the DebtEntity, items the
                // ArrayList of accounts and target the state holding the selected account id.
                val debt = payload as DebtEntity
                val accounts = items as ArrayList<*>
                val selectedAccountId = target as c1.g1_2<*>
                val currentComposer = composer as c1.m_2
                val flags = changed as Int
                val composerImpl = currentComposer as c1.l0_2
                // The second argument is false only when the two lowest flag bits equal 2; for
                // example flags 2 gives false, while flags 3 gives true because 3 and 3 is 3.
                if (composerImpl.T(flags and 1, (flags and 3) != 2)) {
                    // The column's scroll modifier passes true where the account row below passes
                    // false to the same w.n_2.r call.
                    val scrollModifier = w.n_2.r(base, w.n_2.q(currentComposer), true)
                    val columnPolicy = c0.w_2.a(c0.h_2.h(10), s1.b_2.B, currentComposer, 6)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val columnModifier = s1.a_2.c(currentComposer, scrollModifier)
                    val factory = s2.g_2.b
                    // Each node start (e0, then l(factory) or o0 depending on S) is paired with a
                    // q(true) later; for this column it is the last call of the branch, so moving
                    // or removing either end unbalances the structure.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    val setPolicy = s2.g_2.f_2
                    // The five setters run in a fixed order: policy, locals, key hash,
                    // applyKeyHash, modifier; the row below repeats this order.
                    c1.s_2.D(currentComposer, columnPolicy, setPolicy)
                    val setLocals = s2.g_2.e_2
                    c1.s_2.D(currentComposer, locals, setLocals)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(currentComposer, keyHash, setKeyHash)
                    val applyKeyHash = s2.g_2.h
                    c1.s_2.z(currentComposer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(currentComposer, columnModifier, setModifier)
                    val recipientId = firstState.value as String
                    // A non-empty id is flagged when it fails validation
                    val isRecipientInvalid = if ((firstState.value as String).isNotEmpty()) {
                        // Empty input gives false, so a blank field is never flagged; a non-empty
                        // id that fails PaymentIdValidator goes into the twelfth argument of
                        // c6_2.b, the same slot that exceedsDebt fills for the amount field.
                        !PaymentIdValidator.isValid(firstState.value as String)
                    } else {
                        false
                    }
                    val recipientKeyboard = k0.n0_2(6, 0, 123)
                    val recipientWidth = c0.f2_2.d(base, 1.0f)
                    val recipientChanged = composerImpl.g(firstState)
                    var onRecipientChange = composerImpl.Q()
                    // The handler stored through l0 is reused on later calls and rebuilt only when
                    // recipientChanged is true or the stored value is still the empty sentinel.
                    if (recipientChanged || onRecipientChange === empty) {
                        // k0.c1_2 takes tag 14 here and tag 15 for the amount field, each bound to
                        // its own state object.
                        onRecipientChange = k0.c1_2(14, firstState)
                        composerImpl.l0(onRecipientChange)
                    }
                    c6_2.b(
                        recipientId, onRecipientChange as (String) -> Unit, recipientWidth, false, null,
                        CategoryWidgets.recipientLabel, CategoryWidgets.recipientPlaceholder, null, null, null, null,
                        isRecipientInvalid, null, recipientKeyboard, null, true, 0, 0, null, null, currentComposer,
                        14156160, 12779520, 8216376,
                    )
                    val amountText = secondState.value as String
                    val debtAmount = debt.amount
                    // The comparison uses the constructor's amount, not the text in secondState,
                    // and is strict: with a debt.amount of 4000, an amount of 5000 flags the field
                    // while 4000 does not.
                    val exceedsDebt = amount > debtAmount
                    val amountKeyboard = k0.n0_2(9, 0, 123)
                    val amountWidth = c0.f2_2.d(base, 1.0f)
                    val amountChanged = composerImpl.g(secondState)
                    var onAmountChange = composerImpl.Q()
                    if (amountChanged || onAmountChange === empty) {
                        onAmountChange = k0.c1_2(15, secondState)
                        composerImpl.l0(onAmountChange)
                    }
                    c6_2.b(
                        amountText, onAmountChange as (String) -> Unit, amountWidth, false, null,
                        CategoryWidgets.amountLabel, null, null, null, null, null, exceedsDebt, null, amountKeyboard,
                        null, true, 0, 0, null, null, currentComposer, 1573248, 12779520, 8216504,
                    )
                    val sourceLabel = Strings.localized("Record it from")
                    val labelSize = cd.l_2.z(12)
                    l8_2.b(
                        sourceLabel, null, AppTheme.mutedText(currentComposer), labelSize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, currentComposer, 24576, 0, 262122,
                    )
                    // Horizontally scrolling row of account chips
                    val rowScroll = w.n_2.r(base, w.n_2.q(currentComposer), false)
                    val rowPolicy = c0.z1_2.a(c0.h_2.h(8), s1.b_2.y, currentComposer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = s1.a_2.c(currentComposer, rowScroll)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(currentComposer, rowPolicy, setPolicy)
                    c1.s_2.D(currentComposer, rowLocals, setLocals)
                    // Unlike the column, the row sets its key hash through t.s0_2.r, which
                    // receives setKeyHash and applyKeyHash in one call.
                    t.s0_2.r(rowKeyHash, currentComposer, setKeyHash, currentComposer, applyKeyHash)
                    c1.s_2.D(currentComposer, rowModifier, setModifier)
                    // b0 opens a group around the chip loop; the q(false) after the loop closes it
                    // before q(true) closes the row.
                    composerImpl.b0(614726471)
                    for (entry in accounts) {
                        val account = entry as AccountEntity
                        // A chip is selected when the state's value equals its account id, so
                        // several chips show as selected only if accounts holds duplicate ids.
                        val selected = (selectedAccountId.value as String) == account.id
                        // The infix or evaluates both operands, so g runs for both the state and
                        // the account on every pass, unlike ||.
                        val selectionChanged = composerImpl.g(selectedAccountId) or composerImpl.g(account)
                        var onSelect = composerImpl.Q()
                        if (selectionChanged || onSelect === empty) {
                            // AccountSelection takes the account, selectedAccountId and tag 2;
                            // kind 1 builds the same class with tag 7.
                            onSelect = AccountSelection(account, selectedAccountId, 2)
                            composerImpl.l0(onSelect)
                        }
                        // onSelect is cast to () -> Unit, so whatever is stored for it must be a
                        // function with no arguments; the chip label is AccountChipLabel wrapped
                        // by m1.l_2.d under a fixed key.
                        z0.u0_2.e(
                            selected, onSelect as () -> Unit,
                            m1.l_2.d(-1448079237, AccountChipLabel(account, 2), currentComposer), null, false, null,
                            null, null, null, currentComposer, 384, 4088,
                        )
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                    val hint = Strings.localized("Check the name your payment app shows before you pay.")
                    val hintSize = cd.l_2.z(12)
                    l8_2.b(
                        hint, null, AppTheme.mutedText(currentComposer), hintSize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, currentComposer, 24576, 0, 262122,
                    )
                    composerImpl.q(true)
                } else {
                    // When the check fails, W is called and nothing in this branch is laid out.
                    composerImpl.W()
                }
            }

            1 -> {
                // Per the second secondary constructor, target is the account being paid, payload
                // the currency string and items the list of accounts; firstState holds the amount
                // text and secondState the chosen account id.
                val account = target as AccountEntity
                val currency = payload as String
                val accounts = items as List<*>
                val currentComposer = composer as c1.m_2
                val flags = changed as Int
                val composerImpl = currentComposer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 3) != 2)) {
                    // The column is built on base without a scroll modifier, unlike kind 0.
                    val columnPolicy = c0.w_2.a(c0.h_2.h(10), s1.b_2.B, currentComposer, 6)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val columnModifier = s1.a_2.c(currentComposer, base)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    val setPolicy = s2.g_2.f_2
                    c1.s_2.D(currentComposer, columnPolicy, setPolicy)
                    val setLocals = s2.g_2.e_2
                    c1.s_2.D(currentComposer, locals, setLocals)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(currentComposer, keyHash, setKeyHash)
                    val applyKeyHash = s2.g_2.h
                    c1.s_2.z(currentComposer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(currentComposer, columnModifier, setModifier)
                    // The owed chip formats the constructor amount in account.currency, not in the
                    // currency string that the amount field uses.
                    CategoryWidgets.infoChip(
                        Strings.localized("Owed: %s", CurrencyFormatter.format(amount, account.currency, false, false, 12)),
                        AppTheme.owedChipContainer(currentComposer),
                        AppTheme.onOwedChipContainer(currentComposer),
                        null, null, currentComposer, 0, 24,
                    )
                    val payFromLabel = Strings.localized("Pay From")
                    val labelSize = cd.l_2.z(12)
                    val labelWeight = h3.k_2.t
                    l8_2.b(
                        payFromLabel, null, AppTheme.mutedText(currentComposer), labelSize, labelWeight, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, currentComposer, 1597440, 0, 262058,
                    )
                    // Horizontally scrolling row of account chips
                    val rowScroll = w.n_2.r(base, w.n_2.q(currentComposer), false)
                    // The chip spacing here is 6, against 8 in kind 0.
                    val rowPolicy = c0.z1_2.a(c0.h_2.h(6), s1.b_2.y, currentComposer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = s1.a_2.c(currentComposer, rowScroll)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(currentComposer, rowPolicy, setPolicy)
                    c1.s_2.D(currentComposer, rowLocals, setLocals)
                    t.s0_2.r(rowKeyHash, currentComposer, setKeyHash, currentComposer, applyKeyHash)
                    c1.s_2.D(currentComposer, rowModifier, setModifier)
                    composerImpl.b0(414109154)
                    for (entry in accounts) {
                        val option = entry as AccountEntity
                        // Selection reads secondState, so the chips and the amount field work on
                        // different states.
                        val selected = (secondState.value as String) == option.id
                        val selectionChanged = composerImpl.g(secondState) or composerImpl.g(option)
                        var onSelect = composerImpl.Q()
                        if (selectionChanged || onSelect === empty) {
                            onSelect = AccountSelection(option, secondState, 7)
                            composerImpl.l0(onSelect)
                        }
                        z0.u0_2.e(
                            selected, onSelect as () -> Unit,
                            m1.l_2.d(-1441549339, AccountChipLabel(option, 4), currentComposer), null, false, null,
                            null, null, null, currentComposer, 384, 4088,
                        )
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                    val amountText = firstState.value as String
                    // The handler is rebuilt when firstState or the currency string changes, since
                    // AmountChangeHandler is constructed with both.
                    val amountChanged = composerImpl.g(firstState) or composerImpl.g(currency)
                    var onAmountChange = composerImpl.Q()
                    if (amountChanged || onAmountChange === empty) {
                        onAmountChange = AmountChangeHandler(currency, firstState, 0)
                        composerImpl.l0(onAmountChange)
                    }
                    // The field's width argument is null, unlike the full-width fields in kind 0,
                    // and its label is TextLabel(6, currency) wrapped by m1.l_2.d.
                    c6_2.b(
                        amountText, onAmountChange as (String) -> Unit, null, false, null,
                        m1.l_2.d(-1079182833, TextLabel(6, currency), currentComposer), null, null, null, null, null,
                        false, null, k0.n0_2(9, 0, 123), null, true, 0, 0, null, null, currentComposer,
                        1572864, 12779520, 8224700,
                    )
                    // This closes the column; the row was already closed after the chip loop.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }

            else -> {
                // Per the third secondary constructor, payload is the dismiss callback, items the
                // convert action and target a third state passed on to the confirm action.
                val onDismiss = payload as () -> Unit
                val onConvert = items as sb.j_2
                val thirdState = target as c1.g1_2<*>
                val currentComposer = composer as c1.m_2
                val flags = changed as Int
                val composerImpl = currentComposer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 3) != 2)) {
                    // The column is padded by 12 before the scroll-free layout is applied.
                    val padded = c0.b_2.z(base, 12)
                    val columnPolicy = c0.w_2.a(c0.h_2.h(6), s1.b_2.B, currentComposer, 6)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val columnModifier = s1.a_2.c(currentComposer, padded)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    val setPolicy = s2.g_2.f_2
                    c1.s_2.D(currentComposer, columnPolicy, setPolicy)
                    val setLocals = s2.g_2.e_2
                    c1.s_2.D(currentComposer, locals, setLocals)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(currentComposer, keyHash, setKeyHash)
                    val applyKeyHash = s2.g_2.h
                    c1.s_2.z(currentComposer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(currentComposer, columnModifier, setModifier)
                    val notice = Strings.localized("This exact checklist conversion is already saved in Records.")
                    val noticeSize = cd.l_2.z(12)
                    val noticeWeight = h3.k_2.t
                    l8_2.b(
                        notice, null, AppTheme.warning(currentComposer), noticeSize, noticeWeight, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, currentComposer, 1597440, 0, 262058,
                    )
                    // Row holding the dismiss and confirm buttons
                    val rowPolicy = c0.z1_2.a(c0.h_2.h(8), s1.b_2.y, currentComposer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = s1.a_2.c(currentComposer, base)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(currentComposer, rowPolicy, setPolicy)
                    c1.s_2.D(currentComposer, rowLocals, setLocals)
                    t.s0_2.r(rowKeyHash, currentComposer, setKeyHash, currentComposer, applyKeyHash)
                    c1.s_2.D(currentComposer, rowModifier, setModifier)
                    // The dismiss button gets onDismiss directly, with no remembered wrapper.
                    p6_2.j(
                        onDismiss, null, false, null, null, null, RecordDialogSingletons.dismissLabel,
                        currentComposer, 805306368, 510,
                    )
                    // The confirm button's colors start from AppTheme.warning, the same color as
                    // the notice above.
                    val buttonColors = z0.u_2.a(AppTheme.warning(currentComposer), 0L, 0L, 0L, currentComposer, 14)
                    val buttonShape = j0.e.a(10)
                    val recipientState = firstState
                    // Each value that ConvertConfirmAction receives takes part in the change
                    // check: the two text states, onConvert, the amount (checked through f, not g)
                    // and thirdState; a change in any of them rebuilds the action.
                    val inputsChanged = composerImpl.g(recipientState) or composerImpl.g(onConvert)
                    val amountState = secondState
                    val moreChanged = inputsChanged or composerImpl.g(amountState)
                    val convertAmount = amount
                    val anyChanged = moreChanged or composerImpl.f(convertAmount) or composerImpl.g(thirdState)
                    var onConfirm = composerImpl.Q()
                    if (anyChanged || onConfirm === empty) {
                        onConfirm = ConvertConfirmAction(recipientState, onConvert, convertAmount, amountState, thirdState)
                        composerImpl.l0(onConfirm)
                    }
                    p6_2.b(
                        onConfirm as () -> Unit, null, false, buttonShape, buttonColors, null, null, null,
                        RecordDialogSingletons.confirmLabel, currentComposer, 805306368, 486,
                    )
                    // The first q(true) closes the button row and the second closes the padded
                    // column.
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
        }
    }

    /**
     * Kind 0: selectedAccountId goes into target, debt into payload and accounts into items.
     */
    constructor(
        firstState: c1.g1_2<*>,
        amount: Long,
        debt: DebtEntity,
        secondState: c1.g1_2<*>,
        accounts: ArrayList<AccountEntity>,
        selectedAccountId: c1.g1_2<*>,
    ) : this(0, amount, selectedAccountId, firstState, debt, accounts, secondState)

    /**
     * Kind 1: account goes into target, currency into payload and accounts into items.
     */
    constructor(
        amount: Long,
        account: AccountEntity,
        firstState: c1.g1_2<*>,
        currency: String,
        accounts: List<AccountEntity>,
        secondState: c1.g1_2<*>,
    ) : this(1, amount, account, firstState, currency, accounts, secondState)

    /**
     * Kind 2: thirdState goes into target, onDismiss into payload and onConvert into items.
     */
    constructor(
        onDismiss: () -> Unit,
        firstState: c1.g1_2<*>,
        onConvert: sb.j_2,
        secondState: c1.g1_2<*>,
        amount: Long,
        thirdState: c1.g1_2<*>,
    ) : this(2, amount, thirdState, firstState, onDismiss, onConvert, secondState)
}
