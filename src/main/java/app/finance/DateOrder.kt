package app.finance

/** Whether a numeric date such as 04/05/2024 reads day first or month first. */
enum class DateOrder {
    DAY_FIRST,
    MONTH_FIRST,
}
