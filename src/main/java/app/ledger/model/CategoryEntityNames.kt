package app.ledger.model

/** The names the category dialogs read: the parent link and the stored Must/Need/Want key (spendingPriority). */
val CategoryEntity.parentId: String? get() = parentCategoryId

val CategoryEntity.essentiality: String get() = spendingPriority
