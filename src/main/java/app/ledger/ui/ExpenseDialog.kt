/*
 * Builds the add-expense sheet from MainViewModel's accounts, categories, debts and category
 * suggester, keeping each form field in its own state holder. Every pass derives the currency, the
 * parsed amount, the category to show, each person's share and up to 8 name suggestions. These
 * derived values and all the holders are handed to AddExpenseDialogContent, and values set on
 * those holders are read again at the top of the next pass. addParticipant is the guarded way to
 * grow the payer list.
 */
@file:JvmName("AddExpenseDialogKt")

package app.ledger.ui

import c1.*
import model.*
import t0.saver.t0
import components.ParticipantsSaveFunction
import app.finance.CategorySuggester
import domain.Formatters
import domain.SplitCalculator
import domain.SplitShare
import model.Account
import model.Category
import model.Debt
import theme.AppColors
import app.ledger.actions.MainViewModel

/**
 * Pairs ParticipantsSaveFunction with ParticipantsRestoreFunction. AddExpenseDialog uses it only
 * for the payer list, the one field whose value is a list of names.
 */
@JvmField
val ParticipantsSaver: t0.m_2 = p1.l_2.b(ParticipantsSaveFunction(26, 0.toByte()), ParticipantsRestoreFunction(6))

fun AddExpenseDialog(vm: MainViewModel, onDismiss: sb.a_2, composer: c1.m_2?, changed: Int) {
    val composerImpl = composer as c1.l0_2
    composerImpl.c0(-306222495)
    // Mark which parameters differ from the previous composition
    val dirtyVm = if ((changed and 6) == 0) {
        changed or (if (composerImpl.i(vm)) 4 else 2)
    } else {
        changed
    }
    val dirty = if ((changed and 0x30) == 0) dirtyVm or (if (composerImpl.i(onDismiss)) 32 else 16) else dirtyVm
    // The second argument is false only when (dirty and 0x13) equals 18. That means both parameter
    // pairs carry the 2 and 16 bits and bit 1 is clear, as in the example above.
    if (composerImpl.T(dirty and 1, (dirty and 0x13) != 18)) {
        val accounts = c1.s_2.k(vm.accounts, composerImpl)
        val categories = c1.s_2.k(vm.categories, composerImpl)
        val debts = c1.s_2.k(vm.debts, composerImpl)
        val suggester = c1.s_2.k(vm.suggester, composerImpl)
        val empty = c1.l_2.a

        // Each field repeats this pattern. The initializer is made only when composerImpl.Q()
        // returns the empty marker, and is then handed to composerImpl.l0; otherwise the returned
        // object is used as it is.
        var titleInit = composerImpl.Q()
        if (titleInit === empty) {
            titleInit = ExpenseDialogStateInit(7)
            composerImpl.l0(titleInit)
        }
        val title = p1.l_2.f(arrayOfNulls<Any>(0), titleInit as sb.a_2, composerImpl, 48) as c1.g1_2

        var amountInit = composerImpl.Q()
        if (amountInit === empty) {
            amountInit = ExpenseDialogStateInit(8)
            composerImpl.l0(amountInit)
        }
        val amount = p1.l_2.f(arrayOfNulls<Any>(0), amountInit as sb.a_2, composerImpl, 48) as c1.g1_2

        var accountInit = composerImpl.Q()
        if (accountInit === empty) {
            accountInit = ExpenseDialogStateInit(9)
            composerImpl.l0(accountInit)
        }
        val selectedAccountId = p1.l_2.f(arrayOfNulls<Any>(0), accountInit as sb.a_2, composerImpl, 48) as c1.g1_2

        var categoryInit = composerImpl.Q()
        if (categoryInit === empty) {
            categoryInit = ExpenseDialogStateInit(10)
            composerImpl.l0(categoryInit)
        }
        val selectedCategoryId = p1.l_2.f(arrayOfNulls<Any>(0), categoryInit as sb.a_2, composerImpl, 48) as c1.g1_2

        var payerOptionsInit = composerImpl.Q()
        if (payerOptionsInit === empty) {
            payerOptionsInit = ExpenseDialogStateInit(11)
            composerImpl.l0(payerOptionsInit)
        }
        val payerOptions = p1.l_2.c(arrayOfNulls<Any>(0), ParticipantsSaver, payerOptionsInit as sb.a_2, composerImpl, 384)

        var participantInputInit = composerImpl.Q()
        if (participantInputInit === empty) {
            participantInputInit = ExpenseDialogStateInit(12)
            composerImpl.l0(participantInputInit)
        }
        val participantInput = p1.l_2.f(arrayOfNulls<Any>(0), participantInputInit as sb.a_2, composerImpl, 48) as c1.g1_2

        var includeSelfInit = composerImpl.Q()
        if (includeSelfInit === empty) {
            includeSelfInit = ExpenseDialogStateInit(13)
            composerImpl.l0(includeSelfInit)
        }
        val includeSelf = p1.l_2.f(arrayOfNulls<Any>(0), includeSelfInit as sb.a_2, composerImpl, 48) as c1.g1_2

        var customSplitInit = composerImpl.Q()
        if (customSplitInit === empty) {
            customSplitInit = ExpenseDialogStateInit(14)
            composerImpl.l0(customSplitInit)
        }
        val customSplit = p1.l_2.f(arrayOfNulls<Any>(0), customSplitInit as sb.a_2, composerImpl, 48) as c1.g1_2

        // Maps a participant name to the text typed for it. It is built under the same
        // empty-marker condition but used directly rather than passed through p1.l_2.f.
        var customAmountsState = composerImpl.Q()
        if (customAmountsState === empty) {
            customAmountsState = c1.s_2.v(emptyMap<String, String>())
            composerImpl.l0(customAmountsState)
        }
        val customAmounts = customAmountsState as c1.g1_2

        // An id that matches no account, null included, falls back to the first account. With no
        // accounts at all, selectedAccount is null and the currency defaults to INR.
        val matchedAccount = (accounts.value as List<*>).firstOrNull {
            (it as Account).id == selectedAccountId.value as String?
        } as Account?
        val selectedAccount = matchedAccount ?: (accounts.value as List<*>).firstOrNull() as Account?
        val currencyCode = selectedAccount?.currencyCode ?: "INR"

        // Empty or unparseable input counts as 0.
        val amountLong = Formatters.parseAmount(amount.value as String, currencyCode) ?: 0L

        val filteredCategories = (categories.value as List<*>).filter {
            val category = it as Category
            category.type == "EXPENSE" && category.parentId == null
        }

        val suggesterValue = suggester.value as CategorySuggester?
        val titleValue = title.value as String
        // Uses or rather than || so both comparisons run on every pass. suggest is called only
        // when the suggester or the title differs, or when Q() returns the empty marker; otherwise
        // the returned id is reused.
        val keysChanged = composerImpl.g(suggesterValue) or composerImpl.g(titleValue)
        var suggestedCategoryId = composerImpl.Q()
        if (keysChanged || suggestedCategoryId === empty) {
            suggestedCategoryId = (suggester.value as CategorySuggester?)
                ?.suggest(title.value as String, "EXPENSE", "")
                ?.categoryId
            composerImpl.l0(suggestedCategoryId)
        }
        // Precedence: the user's own pick, then the suggestion, then an offered category named
        // General in any letter case, then the first offered one. The result is null only when no
        // category is offered.
        var categoryId = suggestedCategoryId as String?
        val chosenCategoryId = selectedCategoryId.value as String?
        if (chosenCategoryId == null) {
            if (categoryId == null) {
                categoryId = (filteredCategories.firstOrNull {
                    (it as Category).name.equals("General", ignoreCase = true)
                } as Category?)?.id
                    ?: (filteredCategories.firstOrNull() as Category?)?.id
            }
        } else {
            categoryId = chosenCategoryId
        }

        // Split Calculation
        val splitCount = (payerOptions.value as List<*>).size + (if (includeSelf.value as Boolean) 1 else 0)
        // Leftover units go to the earliest slots: 1000 over 3 gives base 333 and remainder 1, so
        // [334, 333, 333]. A zero amount or nobody in the split gives an empty list, so every
        // equal share becomes 0.
        val equalSplitAmounts: List<Long> = if (amountLong > 0L && splitCount > 0) {
            val base = amountLong / splitCount
            val remainder = (amountLong % splitCount).toInt()
            List(splitCount) { i ->
                base + if (i < remainder) 1L else 0L
            }
        } else {
            emptyList()
        }
        val participants = (payerOptions.value as List<*>).mapIndexed { index, participant ->
            val participantId = participant as String
            // Custom mode parses the text typed for this name in the account currency. A missing
            // or unparseable entry counts as 0.
            val share = if (customSplit.value as Boolean) {
                val typed = (customAmounts.value as Map<*, *>)[participantId] as String? ?: ""
                Formatters.parseAmount(typed, currencyCode) ?: 0L
            } else {
                // Slot 0 of the equal split belongs to the payer when included
                val shareIndex = (if (includeSelf.value as Boolean) 1 else 0) + index
                // Without self, person i takes slot i: 1001 split between two people gives 501 and
                // 500.
                equalSplitAmounts.getOrElse(shareIndex) {
                    0L
                }
            }
            SplitShare(share, participantId)
        }
        var selfShare = 0L
        if (includeSelf.value as Boolean) {
            if (customSplit.value as Boolean) {
                // Self takes what the typed shares leave: a total of 1000 with 300 and 200 typed
                // gives 500.
                selfShare = amountLong - participants.sumOf { it.amount }
            } else {
                val first = equalSplitAmounts.firstOrNull()
                if (first != null) {
                    selfShare = first
                }
            }
        }
        val splitResults = SplitCalculator.summarize(amountLong, selfShare, participants)

        // Names from debts that are not yet among the participants
        val suggestedNames = (debts.value as List<*>).map { (it as Debt).personName }.distinct().filter { candidate ->
            (payerOptions.value as List<*>).none { (it as String).equals(candidate as String?, ignoreCase = true) }
        }.take(8)

        z0.a5_2.a(
            onDismiss, null, z0.a5_2.f(6, composerImpl, 2), 0.0f, false, null,
            AppColors.sheetContainerColor(composerImpl), AppColors.sheetContentColor(composerImpl), 0.0f, 0L,
            null, null, null,
            m1.l_2.d(
                1095800771,
                AddExpenseDialogContent(
                    title, amount, currencyCode, suggestedNames, selfShare, participants, splitResults, amountLong,
                    selectedAccount, vm, categoryId, onDismiss, accounts, selectedAccountId, filteredCategories,
                    selectedCategoryId, payerOptions, participantInput, includeSelf, customSplit, customAmounts
                ),
                composerImpl
            ),
            composerImpl, (dirty shr 3) and 0xe, 7994
        )
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = c1.u_2(changed, 6, vm, onDismiss)
    }
}

/**
 * Rejects a name that is blank after Formatters.cleanName, that arrives when 20 names are already
 * listed, or that matches an existing name ignoring case (e.g. 'alice' when 'Alice' is present).
 * The input field is cleared in every case.
 */
fun addParticipant(participants: c1.g1_2, input: c1.g1_2, name: String) {
    val cleaned = Formatters.cleanName(name)
    if (!cleaned.isBlank() && (participants.value as List<*>).size < 20) {
        if ((participants.value as List<*>).any { (it as String).equals(cleaned, ignoreCase = true) }) {
            input.value = ""
            return
        }
        participants.value = (participants.value as List<*>) + cleaned
    }
    input.value = ""
}
