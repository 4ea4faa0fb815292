package domain

import app.finance.CategoryResolver
import app.finance.FinanceUtils

/** The category row card's essentiality lookup: the priority along the category's parent chain. */
typealias PeriodSummary = CategoryResolver

fun formatCount(count: Int, singular: String, plural: String): String = FinanceUtils.formatCount(count, singular, plural)
