/*
 * Wraps tr as a plain String-to-String function, with one shared instance in translate.
 */
package app.ledger.ui

import i18n.tr

class TranslateFunction : (String) -> String {
    override fun invoke(input: String): String {
        return tr(input)
    }
    companion object {
        val translate = TranslateFunction()
    }
}
