package app.message

/** The app's own merged helper (t.HashCombiner: ids, user messages) under the invented package the sign-up body imports it from. */
typealias HashCombiner = t.HashCombiner
