package z0

/** R8's lambda group `j8_2` (a `() -> Any?` chosen by its kind), the same class the invented package names
 * app.layout.function.j8_2 (see there; kind 2 the view-model owner default). */
typealias j8_2 = app.layout.function.j8_2
