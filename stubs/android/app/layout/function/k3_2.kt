package app.layout.function

/** The invented-package name of R8's material3 holder `z0.k3_2` (its members there). */
typealias k3_2 = z0.k3_2
