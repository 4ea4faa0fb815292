package font

// Under the invented package names of app/category/ContentLambda2.kt.
/** The FontWeights holder (app.text.ButtonTheme): `EMPHASIS` the "New" chip's weight. */
typealias ButtonTheme = app.text.ButtonTheme
