package app.db

/**
 * The priority of a mutation run through [ZeroHolder] or app.ui.CurrencyConverter: a request of a
 * lower priority than the running one is refused, an equal or higher one cancels it.
 */
enum class UserInputLock {
    Default,
    UserInput,
    PreventUserInput,
}
