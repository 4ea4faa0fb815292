/*
 * Has two roles chosen by variant: variant 0 formats a Long amount, and any other variant calls a
 * callback with enabled and returns a1.j0_2(5, onChange).
 */
package app.ledger.ui

import app.finance.CurrencyFormatter

class ValueLambda(val payload: Any?, val enabled: Boolean, val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val currencyCode = payload as String
                // payload is the currency code and enabled is the showDecimals flag. value must be
                // a Long, or the cast fails.
                return CurrencyFormatter.format(value as Long, currencyCode, showDecimals = enabled)
            }
            else -> {
                // effect body: report the flag now, dispose through the returned handle
                val onChange = payload as (Any?) -> Any?
                onChange(enabled)
                return a1.j0_2(5, onChange)
            }
        }
    }
}
