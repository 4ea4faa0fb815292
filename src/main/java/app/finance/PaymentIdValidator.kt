package app.finance

/** A payment (UPI) id's check as the pay dialog calls it (app/category/RecordDialogContent.kt): [UpiLinks.isValidUpiId]. */
object PaymentIdValidator {
    @JvmStatic
    fun isValid(id: String): Boolean = UpiLinks.isValidUpiId(id)
}
