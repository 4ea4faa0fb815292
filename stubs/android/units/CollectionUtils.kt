package units

// Under the invented package names of app/category/ContentLambda2.kt.
/** The unit and icon helpers (app.util.CollectionUtils). */
typealias CollectionUtils = app.util.CollectionUtils
