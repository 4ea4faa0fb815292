package app.ledger.text

/** The settings' translator under the package ButtonContentRenderer names it from. */
typealias Localizer = app.language.Localizer
