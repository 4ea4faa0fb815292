package app.category.blank

/**
 * isBlank as TransactionEditSheet's notice check calls it on a currency that may be null: none counts as blank
 * ([isNullOrBlank]); the sheet imports it by name.
 */
fun String?.isBlank(): Boolean = isNullOrBlank()
