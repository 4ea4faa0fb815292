/*
 * Fills a lazy list for the ledger screen. Four fixed items come first: header, summary, filter
 * and period. After them comes either a single empty-list item or, for each entry in groups, a
 * header item followed by a rows item. Groups appear in the iteration order of the map's entries,
 * so the caller's map decides their order on screen.
 */
package app.ledger.ui

import components.GroupHeaderContent
import content.SummaryItemContent
import state.ScreenState
import java.text.SimpleDateFormat

class LedgerListContent2(
    val groups: Map<String, List<*>>,
    val onAction: sb.a_2,
    val headerState: c1.g1_2,
    val headerStyle: c1.g1_2,
    val resources: ScreenState,
    val totalState: c1.g1_2,
    val filterState: c1.g1_2,
    val sortState: c1.g1_2,
    val startTime: Long,
    val currency: String,
    val expanded: Boolean,
    val endTime: Long,
    val selections: Map<*, *>,
    val colorState: c1.g1_2,
    val labelState: c1.g1_2,
    val dateFormat: SimpleDateFormat
) : sb.d_2 {
    override fun invoke(receiver: Any?): Any {
        val listScope = receiver as e0.j_2
        // The four fixed items are added with a null key.
        e0.j_2.p(listScope, null, m1.g_2(HeaderItemContent(onAction, headerState, headerStyle, 1), true, -707721652), 3)
        e0.j_2.p(listScope, null, m1.g_2(SummaryItemContent(10, resources, totalState), true, 890513525), 3)
        e0.j_2.p(listScope, null, m1.g_2(FilterItemContent(filterState, resources, sortState, 7), true, 475186708), 3)
        e0.j_2.p(listScope, null, m1.g_2(PeriodItemContent(startTime, currency, expanded, endTime, 0), true, 59859891), 3)
        // An empty map yields exactly one placeholder after the fixed items.
        if (groups.isEmpty()) {
            e0.j_2.p(listScope, null, LedgerSingletons.emptyListItem, 3)
        } else {
            val entries = groups.entries
            // Each group gets a keyed header item and a keyed rows item
            for (element in entries) {
                val monthYear = element.key
                val items = element.value
                // Map keys are unique and the two prefixes differ, so a group key k gives the
                // distinct keys hdr_k and grp_k and no two items share a key.
                val header = "hdr_" + monthYear
                e0.j_2.p(listScope, header, m1.g_2(GroupHeaderContent(items, currency, monthYear, expanded), true, 783851373), 2)
                val rows = "grp_" + monthYear
                e0.j_2.p(listScope, rows, m1.g_2(GroupRowsContent(items, selections, colorState, labelState, dateFormat, expanded, currency, 0), true, 1871702230), 2)
            }
        }
        return eb.a0_2.a
    }
}
