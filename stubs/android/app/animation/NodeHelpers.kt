package app.animation

/** The node key-hash outline under ScreenContentLambda's name: helpers.NodeHelpers (setKeyHash). */
typealias NodeHelpers = helpers.NodeHelpers
