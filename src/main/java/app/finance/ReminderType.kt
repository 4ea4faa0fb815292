/*
 * The entries are bare constants with no fields, so each one carries only its name and ordinal.
 * Inserting an entry shifts the ordinals of every entry after it.
 */
package app.finance

/** The kinds of notification text in [ReminderTexts]. */
enum class ReminderType {
    DUE_LATER,
    DUE_TOMORROW,
    DUE_TODAY,
    OVERDUE,
    AUTO_BILL,
    CARD_DUE,
    INSURANCE,
    TAX,
    SUBSCRIPTION,
    INCOME_DAY,
    PAY_DEBT,
    COLLECT_DEBT,
    GOAL_DATE,
    BUDGET_WARNING,
    BUDGET_OVER,
    CAPTURED,
    CAPTURED_ASK,
    PENDING_PILE,
    WEEK_LESS,
    WEEK_MORE,
    WEEK_SAME,
    IDLE,
    BACKUP_FAILED,
    TEST,
}
