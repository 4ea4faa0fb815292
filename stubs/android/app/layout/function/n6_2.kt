package app.layout.function

/** The invented-package name of R8's material3 holder `z0.n6_2` (its members there). */
typealias n6_2 = z0.n6_2
