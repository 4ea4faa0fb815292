package model

/** The category row as androidx/activity/result/DefaultValueProvider.kt names it. */
typealias CategoryEntity = app.ledger.model.CategoryEntity
