package app.ui.lambda

/** The collection/unit helpers (`sp` ...) under the package the edit sheet imports them from. */
typealias CollectionUtils = app.util.CollectionUtils
