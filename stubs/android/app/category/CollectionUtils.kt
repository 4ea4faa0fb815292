package app.category

/** Stand-in for R8's merged statics under the invented name app.category.CollectionUtils: the same holder as
 * app.util.CollectionUtils (`sp(n)` packed TextUnit, `listOf(array)` kotlin's listOf(vararg)). */
typealias CollectionUtils = app.util.CollectionUtils
