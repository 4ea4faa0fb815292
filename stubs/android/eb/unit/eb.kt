package eb.unit

/**
 * R8's Unit name (`eb.a0_2`, see `eb/a0_2.kt`) written as a TYPE, as app/ledger/ui/ItemEditorSheet.kt writes it
 * (`sb.g_2<..., eb.a0_2>`, `): eb.a0_2`): a file importing this object and [a] (`import eb.unit.eb`, `import eb.unit.a`)
 * reads `eb.a0_2` as kotlin.Unit and `eb.a0_2.a` as its instance.
 */
object eb {
    typealias a0_2 = Unit
}

/** `eb.a0_2.a`: Unit's instance. */
val Unit.a: Unit get() = this
