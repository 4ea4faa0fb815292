package app.layout.function

/** The invented-package name of R8's material3 holder `z0.l7_2` (its members there). */
typealias l7_2 = z0.l7_2
