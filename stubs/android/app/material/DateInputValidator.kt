@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.material

/** Invented name for material3's internal DateInputValidator (app/background/ValueUpdateLambda.kt). */
typealias DateInputValidator = androidx.compose.material3.DateInputValidator


/** R8's two-argument validate: the input identifier it dropped is the single-date field's. */
fun DateInputValidator.validate(date: androidx.compose.material3.internal.CalendarDate?, locale: java.util.Locale): String =
    validate(date, androidx.compose.material3.InputIdentifier.SingleDateInput, locale)
