package locale

/** The app's localizer under the status card's package name for it. */
typealias Localizer = app.language.Localizer
