/*
 * Feeds pasted bank messages to TransactionParser.parseWithDefaults and checks what it reads from
 * them. It checks the kind of message and, for a payment, the signed amount in minor units,
 * currency, type, counterparty, account digits, reference and source label. A message about a
 * failed payment comes back as FAILURE_OR_DECLINED.
 */
package app.finance

import org.junit.Assert.assertEquals
import org.junit.Test

/** J15: a pasted bank SMS becomes a payment with amount, merchant, account and reference; a failed one is flagged. */
class TransactionParserTest {
    @Test
    fun bankSmsGivesAmountMerchantAccountAndReference() {
        val sms = "Rs.1,250.50 debited from A/c XX1234 to SWIGGY on 12-05-24. UPI Ref No 412345678901. Avl Bal Rs 12,500.00"
        // The default currency passed in is USD, yet the result is INR, so a currency marker in
        // the text wins over the default.
        val inspection = TransactionParser.parseWithDefaults(0, "", sms, "USD")

        assertEquals(ParseKind.PAYMENT, inspection.kind)
        val payment = inspection.payment!!
        assertEquals(-125050L, payment.amountMinor)
        assertEquals("INR", payment.currency)
        assertEquals("EXPENSE", payment.txType)
        assertEquals("SWIGGY", payment.merchant)
        assertEquals("1234", payment.accountLastFour)
        assertEquals("412345678901", payment.referenceId)
        assertEquals("Smart Paste", payment.sourceApp)
    }

    @Test
    fun failedPaymentIsNotBookedAndIncomeNamesThePayer() {
        val failed = TransactionParser.parseWithDefaults(0, "", "Payment of Rs 500 to Zomato failed. Ref 99887766", "INR")
        assertEquals(ParseKind.FAILURE_OR_DECLINED, failed.kind)

        val income = TransactionParser.parseWithDefaults(0, "", "Ravi Kumar paid you ₹2,000", "INR").payment!!
        assertEquals(200000L, income.amountMinor)
        assertEquals("INCOME", income.txType)
        assertEquals("Ravi Kumar", income.merchant)
    }
}
