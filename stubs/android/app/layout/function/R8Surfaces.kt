package app.layout.function

/**
 * R8's invented-package names for material3's Surface (`b8_2`) and divider/icon-button (`p6_2`) holders: the same
 * bridges as `z0.b8_2` and `z0.p6_2`, for the lowered Kotlin files that import them from app.layout.function.
 */
typealias b8_2 = z0.b8_2
typealias p6_2 = z0.p6_2
typealias e8_2 = z0.e8_2

/** `t2_2`: the same bridge as `z0.t2_2` (material3's private HorizontalMonthsList), as app/voice/PickerContentLambda.kt imports it. */
typealias t2_2 = z0.t2_2
