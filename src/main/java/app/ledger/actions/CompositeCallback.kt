/*
 * Collects flow values and reacts according to caseIndex: it forwards a session's base currency
 * downstream, starts stylus handwriting on a view, or hands the value on as a float.
 */
package app.ledger.actions

import android.os.Build
import android.view.View
import com.raltezo.app.security.VaultSessionState
import kotlinx.coroutines.flow.FlowCollector
import t2.e2_2
import c1.*
import t0.*
import t2.*

class CompositeCallback(val caseIndex: Int, val captured: Any?) : FlowCollector<Any?> {

    override suspend fun emit(arg: Any?): Unit{
      // Any index other than 0 or 1 takes the float branch, and arg must then be a Number.
      when (caseIndex) {
        0 -> (captured as FlowCollector<String>).emit((arg as VaultSessionState).baseCurrency)
        1 -> {
          val manager = captured as t0.m_2
          // Stylus handwriting is only available from API 34 on.
          if (Build.VERSION.SDK_INT >= 34) {
            manager.r().startStylusHandwriting(manager.p as View)
          }
        }
        else -> (captured as e2_2).r.h((arg as Number).toFloat())
      }
    }
}
