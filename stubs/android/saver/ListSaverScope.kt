package saver

// Under the invented package names of app/category/ContentLambda2.kt.
typealias ListSaverScope = androidx.compose.runtime.saveable.SaverScope
