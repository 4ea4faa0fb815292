package app.ledger.model

/** An option a picker hands to its setter (CategorySetter variants 8, 9, 22 store its value). */
interface PickerOption {
    val value: Any?
}
