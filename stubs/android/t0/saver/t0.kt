package t0.saver

/**
 * `t0.m_2` (see `t0/m_2.kt`, ComposeInputMethodManager) as app/ledger/ui/ExpenseDialog.kt writes it for the type of a
 * Saver (`p1.l_2.b`'s result, compose-runtime-saveable's Saver): a file importing this object (`import t0.saver.t0`)
 * reads `t0.m_2` as `Saver<Any?, Any>`.
 */
object t0 {
    typealias m_2 = androidx.compose.runtime.saveable.Saver<Any?, Any>
}
