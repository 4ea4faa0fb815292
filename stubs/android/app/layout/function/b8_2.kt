package app.layout.function

/** The invented-package name of R8's material3 holder `z0.b8_2` (its members there). */
typealias b8_2 = z0.b8_2
