@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.material

/** Invented name for material3's internal DateInputValidator (app/background/ValueUpdateLambda.kt). */
typealias DateInputValidator = androidx.compose.material3.DateInputValidator

