package localization

/** The app's translator (app.language.Localizer) under the package the share launcher imports it from. */
typealias Localizer = app.language.Localizer

/** [app.language.Strings.translate] under the name the auto-backup group imports. */
fun tr(text: String, vararg args: Any?): String = app.language.Strings.translate(text, *args)
