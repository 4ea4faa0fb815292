package app.layout.function

/** R8's invented-package name for material3's button holder: the same bridge as `z0.p6_2` (IconButton, Button, TextButton, HorizontalDivider, OutlinedButton). */
typealias p6_2 = z0.p6_2
