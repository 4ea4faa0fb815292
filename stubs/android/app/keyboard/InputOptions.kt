package app.keyboard

/** foundation's `KeyboardOptions(keyboardType, imeAction)` with its default mask (`k0.n0_2`), under the edit sheet's name. */
fun InputOptions(keyboardType: Int, imeAction: Int, defaults: Int) = k0.n0_2(keyboardType, imeAction, defaults)
