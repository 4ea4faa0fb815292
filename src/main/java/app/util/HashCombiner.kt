package app.util

/** The app's id and message helper under the name the edit sheet's save uses (t.HashCombiner). */
typealias HashCombiner = t.HashCombiner
