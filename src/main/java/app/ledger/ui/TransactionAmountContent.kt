/*
 * Draws the amount section of a transaction form: a label naming the currency, the signed amount,
 * then a row of amount chips. The transaction-type state picks both the sign and the colour. The
 * compact flag chooses plain text or an editable field with a sign prefix. The amount state is
 * shared by that field's callback and the chips.
 */
package app.ledger.ui

import c1.*
import app.finance.CurrencyFormatter
import app.language.Strings
import app.theme.AppTheme
import app.ui.StringBuilderUtil

class TransactionAmountContent(
    val currencyCode: String,
    val compact: Boolean,
    val amount: c1.g1_2,
    val transactionType: c1.g1_2,
    val epochMillis: Long
) : sb.g_2 {
    override fun invoke(columnScope: Any?, composerArg: Any?, int: Any?): Any? {
        val composer = composerArg as c1.m_2
        val changed = int as Int
        val composerImpl = composer as c1.l0_2
        // Runs the body unless the group can be skipped
        if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
            z0.l8_2.b(Strings.format("Amount in %s", currencyCode), null, AppTheme.labelColor(composer), cd.l_2.z(12), h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
            c0.b_2.g(composer, c0.f2_2.f(s1.n_2.a, 6f))
            // Any type but "EXPENSE" or "INCOME", null included, gets no sign; a non-String value
            // makes the cast throw.
            val sign = when (transactionType.value as String?) {
                "EXPENSE" -> "-"
                "INCOME" -> "+"
                else -> ""
            }
            val signState = when {
                transactionType.value as String? == "EXPENSE" -> StringBuilderUtil.expenseColor(composerImpl, -5859895, composer, false)
                transactionType.value as String? == "INCOME" -> StringBuilderUtil.incomeColor(composerImpl, -5858583, composer, false)
                else -> StringBuilderUtil.neutralColor(composerImpl, -5858042, composer, false)
            }
            if (compact) {
                composerImpl.b0(-181528527)
                // The cast binds before the additions. An EXPENSE of "250" reads "-", then the
                // currency symbol, then "250". A null amount prints as the text null.
                z0.l8_2.b(sign + CurrencyFormatter.currencySymbol(currencyCode) + amount.value as String?, null, signState, cd.l_2.z(34), h3.k_2.u, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.amountDisplayTextStyle, composer, 1597440, 12582912, 130986)
                composerImpl.q(false)
            } else {
                composerImpl.b0(-181163285)
                // A plain zero shows as an empty field
                val value = if (amount.value as String? != "0") amount.value as String? else ""
                val keyboardOptions = k0.n0_2(9, 0, 123)
                val textStyle = d3.n0_2.a(AppTheme.amountDisplayTextStyle, signState, cd.l_2.z(24), h3.k_2.u, null, 0L, 0L, null, 16777208)
                val modifier = c0.f2_2.d(s1.n_2.a, 1.0f)
                // Remembered change callback, rebuilt when the amount state or currency changes
                val changedInstance = composerImpl.g(amount) or composerImpl.g(currencyCode)
                var pat1 = composerImpl.Q()
                // A new holder is stored when either input changed or the slot holds the c1.l_2.a
                // marker.
                if (changedInstance || pat1 === c1.l_2.a) {
                    pat1 = ComposeCallbackHolder(currencyCode, amount, 1)
                    composerImpl.l0(pat1)
                }
                // The prefix gets the same colour, sign and currency as the compact text, so both
                // modes show the same sign.
                z0.c6_2.b(
                    value,
                    pat1 as sb.d_2,
                    modifier,
                    false,
                    textStyle,
                    null,
                    LedgerComposables.amountPlaceholder,
                    null,
                    null,
                    m1.l_2.d(941933547, AmountPrefix(signState, sign, currencyCode), composer),
                    null,
                    false,
                    null,
                    keyboardOptions,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    12583296,
                    12779526,
                    8223576
                )
                composerImpl.q(false)
            }
            c0.b_2.g(composer, c0.f2_2.f(s1.n_2.a, 10f))
            val symbol = CurrencyFormatter.currencySymbol(currencyCode)
            // The chips get the amount state, the transaction time and the symbol computed just
            // above.
            c0.b_2.c(null, c0.h_2.h(8f), c0.h_2.h(8f), null, 0, 0, m1.l_2.d(-43016125, AmountChipsContent(currencyCode, amount, epochMillis, symbol), composer), composer, 1573296, 57)
        } else {
            // Reached only when the check at the top is false, so nothing above is emitted.
            composerImpl.W()
        }
        return eb.a0_2.a
    }
}
