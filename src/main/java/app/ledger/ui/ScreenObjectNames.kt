package app.ledger.ui

import androidx.compose.runtime.Composer
import app.ledger.actions.MainViewModel

// The analytics and budget screens' file-level members as the lowered route and category code reaches them: through
// the files' JVM names (`AnalyticsScreen.analyticsContent`, `BudgetScreensKt.categoryIcons`), which Kotlin does not
// see, so each is a value holding the same members.

object AnalyticsScreenCalls {
    /** The analytics screen, lowered (ScaffoldRouteLambda's "analytics" route): [analyticsContent]. */
    fun analyticsContent(vm: MainViewModel, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?, composer: Composer, changed: Int) =
        app.ledger.ui.analyticsContent(vm, onOpenDrawer, onOpenSettings, composer, changed)
}

val AnalyticsScreen: AnalyticsScreenCalls get() = AnalyticsScreenCalls

object BudgetScreensCalls {
    /** The icons a category can take (ScreenContentLambda's icon grid): [categoryIcons]. */
    val categoryIcons get() = app.ledger.ui.categoryIcons
}

val BudgetScreensKt: BudgetScreensCalls get() = BudgetScreensCalls
