package app.collection

/** Invented name for androidx.collection's MutableObjectFloatMap keyed by String (the nav host's z-indices, app/background/ValueUpdateLambda.kt). */
typealias FloatStore = androidx.collection.MutableObjectFloatMap<String>
