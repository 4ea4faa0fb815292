@file:Suppress("EXPOSED_RECEIVER_TYPE")

package app.background

import app.finance.Amount
import app.finance.ParsedDateRow
import app.finance.Raw
import app.finance.StatementRow

// The PDF statement reader's (PdfStatementImporter) names for the statement rows' fields.

/** An amount token's value in minor units. */
val Amount.value: Long get() = minor

/** A dated line's text after the date, and the continuation lines kept under it. */
val ParsedDateRow.text: String get() = note.orEmpty()
val ParsedDateRow.continuation: ArrayList<String> get() = entries

/** A row's description with its amounts removed. */
val Raw.description: String get() = text

/** A read transaction's balance, signed amount and whether its direction is certain. */
val StatementRow.balance: Long? get() = balanceMinor
val StatementRow.amount: Long get() = amountMinor
val StatementRow.amountCertain: Boolean get() = directionSure

/**
 * `Strings.createNavController(context)` (ConsentFormAction mode 0): a NavHostController for [context] with the Compose
 * and dialog navigators, as navigation-compose's rememberNavController builds it.
 */
fun app.language.Strings.createNavController(context: android.content.Context): androidx.navigation.NavHostController =
    androidx.navigation.NavHostController(context).apply {
        navigatorProvider.addNavigator(androidx.navigation.compose.ComposeNavigator())
        navigatorProvider.addNavigator(androidx.navigation.compose.DialogNavigator())
    }
