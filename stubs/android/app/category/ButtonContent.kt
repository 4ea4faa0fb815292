package app.category

/** The invented name of a lowered slot lambda `(scope, composer, changed) -> Unit` as FlowRowContent implements it. */
typealias ButtonContent = (Any?, Any?, Any?) -> Any?
