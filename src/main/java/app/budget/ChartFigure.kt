/*
 * Holds one chart figure: a label, its value text and an optional t_2 colour.
 */
package app.budget

import z1.t_2

data class Figure(
    val label: String,
    val value: String,
    val color: t_2?,
)
