package app.builder

/** The app's own merged helper (t.HashCombiner: ids, user messages) under the package DashboardActionHandler imports it from. */
typealias HashCombiner = t.HashCombiner
