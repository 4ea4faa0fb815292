package app.finance

import app.language.translate
import java.util.Locale
import kotlin.math.abs

/**
 * Normalizes legacy and expanded account-type labels for filtering and grouping.
 */
object AccountTypes {

    /** Canonical account types. */
    @JvmField
    val TYPES = listOf(
        "CASH",
        "DEBIT_CARD",
        "CREDIT_CARD",
        "LOAN",
        "CHECKING",
        "SAVINGS",
        "OVERDRAFT",
        "INVESTMENT",
        "INSURANCE",
    )

    /**
     * Blank or unknown labels become CHECKING. SHARED and CARD survive normalization though absent
     * from TYPES; grouping puts LOAN with SHARED and OVERDRAFT with CHECKING.
     */
    @JvmStatic
    fun normalize(raw: String): String = when (raw.trim().uppercase(Locale.US)) {
        "CHECKING" -> "CHECKING"
        "DEBIT_CARD", "DEBIT" -> "DEBIT_CARD"
        "CREDIT_CARD", "CREDIT" -> "CREDIT_CARD"
        "LOAN", "MORTGAGE", "EMI", "LOAD" -> "LOAN"
        "SAVINGS" -> "SAVINGS"
        "OVERDRAFT", "OD", "OVER_DRAFT" -> "OVERDRAFT"
        "INVESTMENT" -> "INVESTMENT"
        "INSURANCE" -> "INSURANCE"
        "CASH" -> "CASH"
        "SHARED" -> "SHARED"
        "CARD" -> "CARD"
        else -> "CHECKING"
    }

    /**
     * Normalization happens before lookup, so "debit" shows as "Debit Card"; the label is then
     * translated.
     */
    fun displayName(accountType: String): String = when (normalize(accountType)) {
        "CHECKING" -> "Checking"
        "SAVINGS" -> "Savings"
        "OVERDRAFT" -> "Overdraft"
        "INVESTMENT" -> "Investment"
        "INSURANCE" -> "Insurance"
        "CASH" -> "Cash"
        "DEBIT_CARD" -> "Debit Card"
        "CREDIT_CARD" -> "Credit Card"
        "LOAN" -> "Loan"
        "CARD" -> "Card"
        "SHARED" -> "Shared"
        else -> accountType
    }.translate()

    /** Debt accounts: credit cards and loans. */
    @JvmStatic
    fun isLiabilityType(accountType: String): Boolean = when (normalize(accountType)) {
        "CREDIT_CARD", "LOAN" -> true
        else -> false
    }

    /** Credit-style accounts: credit cards, legacy cards and overdrafts. */
    fun isCreditAccount(accountType: String): Boolean = when (normalize(accountType)) {
        "CREDIT_CARD", "CARD", "OVERDRAFT" -> true
        else -> false
    }

    /** Card accounts: debit, credit and legacy card. */
    fun isCardType(accountType: String): Boolean = when (normalize(accountType)) {
        "CREDIT_CARD", "DEBIT_CARD", "CARD" -> true
        else -> false
    }

    /** Grouping bucket for an account type. */
    fun groupType(accountType: String): String = when (normalize(accountType)) {
        "CASH" -> "CASH"
        "DEBIT_CARD", "CREDIT_CARD", "CARD" -> "CARD"
        "LOAN" -> "SHARED"
        "SHARED" -> "SHARED"
        "INVESTMENT", "INSURANCE" -> "INVESTMENT"
        "SAVINGS" -> "SAVINGS"
        else -> "CHECKING"
    }

    /**
     * OVERDRAFT, SAVINGS, CHECKING and SHARED all share the "bank" icon.
     */
    fun iconName(accountType: String): String = when (normalize(accountType)) {
        "CASH" -> "payments"
        "DEBIT_CARD", "CREDIT_CARD", "CARD" -> "credit_card"
        "LOAN" -> "loan"
        "INVESTMENT" -> "trending"
        "INSURANCE" -> "shield"
        else -> "bank"
    }

    /**
     * Applies the account type's sign convention: LOAN/CREDIT_CARD amounts are negative,
     * asset accounts positive, and the remaining types keep the sign as entered.
     */
    fun signedAmount(amount: Long, accountType: String): Long = when (normalize(accountType)) {
        "CHECKING", "SAVINGS", "INSURANCE", "INVESTMENT", "CASH", "DEBIT_CARD" -> abs(amount)
        "CREDIT_CARD", "LOAN" -> if (amount == 0L) 0L else -abs(amount)
        else -> amount
    }

    /** The account form's names (SettingsActions.saveAccountAction): cards keep the last four digits, credit accounts a limit. */
    fun usesLastFour(accountType: String) = isCardType(accountType)
    fun signedBalance(amount: Long, accountType: String) = signedAmount(amount, accountType)
    fun hasCreditLimit(accountType: String) = isCreditAccount(accountType)

    /** Whether a negative amount counts as overdrawn (debt accounts and overdrafts). */
    fun isOverdrawn(amount: Long, accountType: String): Boolean {
        // Zero is never overdrawn, even on a debt account.
        if (amount >= 0) return false
        // OVERDRAFT counts here although isLiabilityType excludes it.
        return isLiabilityType(accountType) || normalize(accountType) == "OVERDRAFT"
    }
}
