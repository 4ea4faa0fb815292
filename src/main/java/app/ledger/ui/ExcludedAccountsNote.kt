/*
 * Draws a muted summary line made of the translated range label, the account name and, when
 * positive, a count of excluded accounts. It then adds a warning in the warning colour when some
 * amounts have no exchange rate.
 */
package app.ledger.ui

import c1.*
import app.finance.ActionController
import app.finance.FinanceUtils
import app.language.Strings
import app.theme.AppTheme
import app.layout.function.l8_2

class ExcludedAccountsNote(
    val excludedCount: Int,
    val reasonInfo: ActionController,
    val accountName: String,
    val unconvertedAmounts: List<String>
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c1.m_2
        val changed = changedArg as Int
        val composerImpl = composer as c1.l0_2
        if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
            // extra stays empty unless excludedCount is positive, so with zero excluded accounts
            // the summary ends at the account name.
            val extra = if (excludedCount > 0) Strings.translate(" • %s excluded", FinanceUtils.pluralize(excludedCount, "account")) else ""
            val summary = Strings.translate(reasonInfo.range.labelKey) + " • " + accountName + extra
            val summarySize = cd.l_2.z(12)
            l8_2.b(summary, null, AppTheme.mutedColor(composer), summarySize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                24576, 0, 262122)
            // joinToString uses its default comma-and-space separator, so a list of "a" and "b" is
            // inserted as "a, b". Each branch calls b0 with its own constant before the shared
            // q(false).
            if (!unconvertedAmounts.isEmpty()) {
                composerImpl.b0(-2049809337)
                val unconverted = Strings.translate(
                    "No exchange rate for %s: those amounts are counted as US dollars. Connect to the internet to fetch rates, or change those entries.",
                    unconvertedAmounts.joinToString()
                )
                val warningSize = cd.l_2.z(12)
                l8_2.b(unconverted, null, AppTheme.warningColor(composer), warningSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 24576, 0, 262122)
            } else {
                composerImpl.b0(-2058839017)
            }
            composerImpl.q(false)
        } else {
            composerImpl.W()
        }
        return Unit
    }
}
