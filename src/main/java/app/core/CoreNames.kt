package app.core

import java.util.Locale

/** String.lowercase under the older name BudgetProgress's category key calls (the standard one is withdrawn). */
internal fun String.toLowerCase(locale: Locale): String = lowercase(locale)
