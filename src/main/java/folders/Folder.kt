package folders

import app.ledger.model.CategoryEntity

/** A category under the name androidx/activity/compose/b_2.kt (parent pick, delete) gives it: key, label, accent and symbol. */
typealias Folder = CategoryEntity

val CategoryEntity.key: String get() = id
val CategoryEntity.label: String get() = name
val CategoryEntity.accent: String get() = colorHex
val CategoryEntity.symbol: String get() = iconKey
