package app.ui.colors

/** The item row's colours (app/ledger/ui/CleanCardContent.kt) are read from the shared colour groups. */
typealias ColorGroups = colors.ColorGroups
