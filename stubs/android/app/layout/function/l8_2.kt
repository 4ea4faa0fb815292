package app.layout.function

/** The invented package's name for material3 Text's R8 shape: the same bridge as `z0.l8_2`. */
typealias l8_2 = z0.l8_2
