/*
 * Fills a list receiver with a debt screen's sections in a fixed order. First come a records
 * section and a header, then an optional second block, then two blocks built from currency. Last
 * comes either an empty state or one entry per item. Each block is wrapped by m1.g_2 with its own
 * integer key and passed to e0.j_2.p, while the items go through lazyScope.q instead. The state
 * holders are only passed on, except expandedState, whose value is read once per invoke.
 */
package app.ledger.ui

import e0.*
import app.category.ListItemAccessor
import app.category.ScreenContentLambda
import app.category.SplitItemRenderer
import app.ui.screens.ComposeContentLambda
import app.ui.screens.ContentLambda
import app.ui.screens.ValueExtractor
import app.finance.DebtSummary
import java.text.SimpleDateFormat
import app.ui.ItemsBlock

class LazyListBuilder(
    val items: List<Any>,
    val scope: sb.a_2,
    val expandedState: c1.g1_2,
    val secondaryState: c1.g1_2,
    val headerContent: c1.g1_2,
    val currency: DebtSummary,
    val viewModel: c1.m1_2,
    val currencyCode: String,
    val isEditable: Boolean,
    val firstState: c1.g1_2,
    val secondState: c1.g1_2,
    val labels: Map<Any?, Any?>,
    val thirdState: c1.g1_2,
    val fourthState: c1.g1_2,
    val dateFormat: SimpleDateFormat,
    val fifthState: c1.g1_2
) : sb.d_2 {
    override fun invoke(receiver: Any?): Any {
        val lazyScope = receiver as e0.j_2
        e0.j_2.p(lazyScope, null, m1.g_2(DebtRecordsSection(scope, expandedState, secondaryState, 0), true, 711610241), 3)
        e0.j_2.p(lazyScope, null, m1.g_2(ScreenContentLambda(13, headerContent), true, -901016982), 3)
        // The value is cast to Boolean and throws if it holds anything else. When it is false, the
        // secondaryState block is left out of this pass.
        if ((expandedState.value) as Boolean) {
            val second = ScreenContentLambda(14, secondaryState)
            e0.j_2.p(lazyScope, null, m1.g_2(second, true, -1141043258), 3)
        }
        e0.j_2.p(lazyScope, null, m1.g_2(ComposeContentLambda(6, currency, viewModel), true, -139135671), 3)
        val contentLambda = ContentLambda(1, currency, currencyCode, isEditable)
        e0.j_2.p(lazyScope, null, m1.g_2(contentLambda, true, 622745640), 3)
        // An empty list shows only DebtEmptyStateContent and never creates the per-item renderer.
        if (items.isEmpty()) {
            e0.j_2.p(lazyScope, null, m1.g_2(DebtEmptyStateContent(viewModel, firstState, secondState, 1), true, 1110398319), 3)
        } else {
            val size = items.size
            val extractor = ValueExtractor(19)
            val itemList = items
            val itemsBlock = ItemsBlock(15, extractor, itemList)
            val accessor = ListItemAccessor(6, itemList)
            val renderer = SplitItemRenderer(items, labels, firstState, secondState, thirdState, fourthState, dateFormat, isEditable, fifthState)
            // The count comes from items.size, and the same list backs itemsBlock, accessor and
            // renderer, so all of them see identical entries.
            lazyScope.q(size, itemsBlock, accessor, m1.g_2(renderer, true, 802480018))
        }
        return eb.a0_2.a
    }
}
