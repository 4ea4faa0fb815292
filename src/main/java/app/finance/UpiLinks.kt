package app.finance

import java.math.BigDecimal
import java.net.URLEncoder

/** Builds `upi://pay` deep links for a UPI-shaped payee id. */
object UpiLinks {

    /** VPA shape: `localpart@handle`, bounded, no spaces. */
    val UPI_ID_PATTERN = Regex(
        "^[A-Za-z0-9._\\-]{2,256}@[A-Za-z][A-Za-z0-9.\\-]{1,63}$",
    )

    /**
     * Trims first, so padded ids pass. buildUpiLink trims again before writing pa.
     */
    fun isValidUpiId(id: String): Boolean = UPI_ID_PATTERN.matches(id.trim())

    /** Returns null if the payee id is not UPI-shaped or the amount is not positive. */
    fun buildUpiLink(
        amountMinor: Long,
        payeeId: String,
        payeeName: String,
        note: String?,
    ): String? {
        if (!isValidUpiId(payeeId) || amountMinor <= 0) return null
        // Scale 2 reads the Long as hundredths, so 12345 becomes "123.45". toPlainString avoids
        // exponent form.
        val amount = BigDecimal.valueOf(amountMinor, 2).toPlainString()
        return buildString {
            append("upi://pay?pa=").append(payeeId.trim())
            if (payeeName.isNotBlank()) {
                // URLEncoder emits '+' for spaces; UPI apps want %20.
                append("&pn=").append(URLEncoder.encode(payeeName.trim().take(50), "UTF-8").replace("+", "%20"))
            }
            append("&am=").append(amount)
            append("&cu=INR")
            if (!note.isNullOrBlank()) {
                append("&tn=").append(URLEncoder.encode(note.trim().take(80), "UTF-8").replace("+", "%20"))
            }
        }
    }
}
