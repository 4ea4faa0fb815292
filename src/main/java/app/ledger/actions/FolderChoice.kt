/*
 * Carries three strings together: a folder, a passphrase and a found value.
 */
package app.ledger.actions

internal data class FolderChoice(val folder: String, val passphrase: String, val found: String) { }
