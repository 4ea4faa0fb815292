package app.ledger.actions

class ByteImportTask(private val repo: MainViewModel) {
  /**
   * Exceptions from restoreBackup propagate unchanged to the caller.
   */
  suspend fun run(bytes: ByteArray) { repo.restoreBackup(bytes, null) }
}
