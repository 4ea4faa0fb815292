@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package c0

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.budget.ReportSettings
import app.budget.spendingByCategoryCard
import app.finance.AnalyticsData
import kotlin.jvm.internal.t_2

/**
 * R8's lambda group `u_2`; [kind] picks the body. Only the kinds the compiling callers build are here: 17,
 * the step of the semantics scroll's animation (RecordUpdateTask's last case): each animated value scrolls by
 * its distance from the value reached so far, through [scope], and what was consumed is added to [previous];
 * 13, the restart of ReportComponents' spendingByCategoryCard (data, source, settings, changed).
 */
class u_2(val first: Any?, val second: Any?, val third: Any?, val changed: Int, val kind: Int) : (Any?, Any?) -> Unit {
    constructor(previous: t_2, logic: ScrollingLogic, scope: NestedScrollScope, kind: Int) : this(previous, logic, scope, 0, kind)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            17 -> with(first as t_2) {
                with(second as ScrollingLogic) {
                    val delta = p1 as Float - element
                    val consumed = (third as NestedScrollScope).scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput)
                        .toFloat().reverseIfNeeded()
                    element += consumed
                }
            }
            13 -> spendingByCategoryCard(first as AnalyticsData, second as c2.a_2, third as ReportSettings, p1 as Composer,
                c1.s_2.F(changed or 1))
            else -> error("c0.u_2 kind $kind")
        }
    }
}
