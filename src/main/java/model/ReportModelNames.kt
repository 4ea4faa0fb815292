package model

// The report and settings types app/ui/screens/ComposeContentLambda.kt imports from this package.

/** The report filter chips' category groups: the categories' essentiality (Must, Need, Want). */
typealias ReportGroup = app.finance.Essentiality

/** The voice of the app's texts the settings row shows. */
typealias Language = app.finance.Language

/** A chip of the category chips row (kind 21): a category, drawn with its icon and name. */
typealias CategoryChip = app.ledger.model.CategoryEntity
