package app.layout.function

/** The listed files' invented package for R8's merged material3 button/divider holder: the bridge `z0.p6_2`. */
typealias p6_2 = z0.p6_2
