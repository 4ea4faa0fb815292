package localization

/** The app's translator (app.language.Localizer) under the package the share launcher imports it from. */
typealias Localizer = app.language.Localizer
