package app.model

import app.finance.FinanceUtils

/** The day's forecast (its `today`) under the name app/ui/screens/ScreenLambda.kt (kind 3, the story strip) reads it by. */
typealias DateContext = app.finance.Forecast

/** Count wording under the name app/ui/screens/ScreenLambda.kt calls. */
object TextFormat {
    @JvmStatic
    fun pluralize(count: Int, singular: String): String = FinanceUtils.pluralize(count, singular)
}
