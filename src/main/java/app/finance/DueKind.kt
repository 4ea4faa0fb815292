package app.finance

/**
 * What an upcoming [DueItem] is: planned bills and income, the reminder kinds (matched by name with
 * ReminderEntity.kind), debts and goal dates. The order matters: the reminder dispatcher picks its
 * nudge steps by ordinal.
 */
enum class DueKind {
    BILL,
    AUTO_BILL,
    INCOME,
    CARD_DUE,
    EMI,
    INSURANCE,
    TAX,
    SUBSCRIPTION,
    DOCUMENT,
    OTHER,
    PAY_DEBT,
    COLLECT_DEBT,
    GOAL,
    ;

    /** The names ReminderScreen's getCategoryStyle gives six of the kinds. */
    companion object {
        @JvmField val CARD = CARD_DUE
        @JvmField val SALARY = INCOME
        @JvmField val FEE = AUTO_BILL
        @JvmField val LOAN_OPENING = COLLECT_DEBT
        @JvmField val REMINDER = OTHER
        @JvmField val LOAN_EMI = PAY_DEBT
    }
}
