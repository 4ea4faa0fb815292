/*
 * Forwards raw backup bytes to the view model's restore, second argument null.
 */
package app.ledger.actions

class ByteImportTask(private val repo: MainViewModel) {
  suspend fun run(bytes: ByteArray) { repo.restoreFromBytes(bytes, null) }
}
