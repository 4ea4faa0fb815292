package app.style

/** The layout weights holder (package layout) under the edit sheet's name; `labelWeight()` its field labels' FontWeight. */
typealias Weights = layout.Weights
