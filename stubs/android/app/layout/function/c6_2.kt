package app.layout.function

/** The invented-package name of R8's material3 holder `z0.c6_2` (its members there). */
typealias c6_2 = z0.c6_2
