package app.locale

/** R8's name for Compose's text LocaleList (app/decode/ValueDecoder.kt). */
typealias LocaleGroup = androidx.compose.ui.text.intl.LocaleList
