package spending

import app.finance.MonthlyHeatmapData
import app.finance.RollingHeatmapData

/** The spending tab's sources (R8's c2.a_2): the records, categories and both heatmaps; `a` the hide-amounts flag. */
fun SpendingInputs(transactions: List<*>, categories: List<*>, monthly: MonthlyHeatmapData, rolling: RollingHeatmapData,
                   hideBalances: Boolean) = c2.a_2(hideBalances, transactions, categories, monthly, rolling)
