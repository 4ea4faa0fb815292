package app.backup

import android.provider.DocumentsContract
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.IsoFields
import java.util.Locale

object BackupManager {

    private const val CURRENT_BASE = "RalteZo-backup"
    private const val PREVIOUS_BASE = "RalteZo-backup-previous"
    private const val CURRENT_ENCRYPTED = "$CURRENT_BASE.lfb"
    private const val CURRENT_PLAIN = "$CURRENT_BASE.json"
    private const val PREVIOUS_ENCRYPTED = "$PREVIOUS_BASE.lfb"
    private const val PREVIOUS_PLAIN = "$PREVIOUS_BASE.json"
    private const val WEEK_PREFIX = "RalteZo-week"

    // Number of weekly copies kept in the folder.
    private const val WEEKLY_KEPT = 4

    /**
     * Returns null when the folder cannot be listed or no candidate passes isValidBackup.
     * Candidates are the current file (encrypted before plain), then the previous copy, then
     * weekly copies. The zero-padded week number makes string order match time order, so W09 sorts
     * before W10.
     */
    fun findRestorableBackup(folder: SliderStateUpdater): RestorableBackup? {
        val files = folder.listFiles() ?: return null
        val names = files.toSet()
        // The current file first, then the previous copy, then the weekly
        // copies.
        val order = listOf(CURRENT_ENCRYPTED, CURRENT_PLAIN, PREVIOUS_ENCRYPTED, PREVIOUS_PLAIN) +
            names.filter { it.startsWith("$WEEK_PREFIX-") }
                .sortedWith(Comparator { a, b ->
                    // Newest first.
                    -a.substringAfter(WEEK_PREFIX).compareTo(
                        b.substringAfter(WEEK_PREFIX),
                    )
                })
        for (name in order) {
            if (name !in names) continue
            // An unreadable file is skipped, and the next candidate is tried.
            val bytes = folder.readFile(name) ?: continue
            // Only files that look like a backup are offered.
            if (isValidBackup(bytes)) {
                return RestorableBackup(name, bytes)
            }
        }
        return null
    }

    /**
     * An encrypted backup must be longer than its magic, salt, IV and tag
     * (48 bytes together); a plain one must look like a single JSON object.
     */
    fun isValidBackup(bytes: ByteArray): Boolean = when {
        bytes.isEmpty() -> false
        // 4 magic + 16 salt + 12 IV + 16 tag = 48 bytes, so a file of exactly 48 bytes has no
        // ciphertext and is rejected.
        BackupCrypto.hasMagic(bytes) -> bytes.size > 48
        else -> {
            // A text backup begins and ends like one JSON object; anything
            // else is somebody else's file.
            val first = bytes[0].toInt()
            var last = bytes.size - 1
            // Only trailing whitespace is skipped; the first byte itself must be '{'. A lone "{"
            // fails because its last byte is the same '{'.
            while (last > 0 && bytes[last].toInt().toChar().isWhitespace()) last--
            first == '{'.code && bytes[last].toInt() == '}'.code
        }
    }

    /**
     * One backup pass: the existing current file is kept as the previous
     * copy, the new current file is written, a weekly copy is added, plain
     * copies are encrypted when a passphrase is set, and at most
     * [WEEKLY_KEPT] weekly copies stay in the folder.
     */
    fun writeAutoBackup(
        folder: SliderStateUpdater,
        snapshot: BackupSnapshot?,
        passphrase: String,
        lastDigest: String,
        nowMillis: Long,
    ): BackupResult {
        val zone = ZoneId.systemDefault()
        // A null snapshot returns before the folder is even listed, so an unreachable folder is
        // not reported here.
        snapshot ?: return BackupResult.NothingToBackup
        val digest = snapshot.digest
        val files = folder.listFiles()
            ?: return Failed("The backup folder can no longer be opened. Choose it again.")
        val names = files.toSet()
        val encrypted = passphrase.isNotEmpty()
        val currentName = CURRENT_BASE + if (encrypted) ".lfb" else ".json"
        // Skips only when the data is unchanged and the current file already has the wanted
        // format. Setting or clearing the passphrase forces a write.
        if (digest == lastDigest && currentName in names) {
            return BackupResult.AlreadyBackedUp
        }
        val plain = snapshot.json.toByteArray(Charsets.UTF_8)
        // Built before any file is touched, so an encryption error leaves the folder as it was.
        val fresh = if (encrypted) BackupCrypto.encrypt(passphrase, plain) else plain
        val otherName = CURRENT_BASE + if (encrypted) ".json" else ".lfb"

        // The existing current file, in either format, is kept as the
        // previous copy before the new one is written.
        val oldCurrent = listOf(currentName, otherName)
            .firstOrNull { it in names }
        if (oldCurrent != null) {
            // An unreadable or invalid old file is not kept as the previous copy.
            val bytes = folder.readFile(oldCurrent)
                ?.takeIf(BackupManager::isValidBackup)
            if (bytes != null) {
                // A plain old file is encrypted once a passphrase is set. An encrypted old file
                // stays encrypted even without one, so the extension follows the actual bytes.
                val keptUnderNewFormat = if (encrypted && !BackupCrypto.hasMagic(bytes)) {
                    BackupCrypto.encrypt(passphrase, bytes)
                } else {
                    bytes
                }
                val previousName = PREVIOUS_BASE + if (BackupCrypto.hasMagic(keptUnderNewFormat)) {
                    ".lfb"
                } else {
                    ".json"
                }
                // Returns before the current file is overwritten, so the last good copy survives.
                if (!writeBackupFile(folder, previousName, keptUnderNewFormat)) {
                    return Failed("Could not keep the earlier copy, so nothing was changed.")
                }
            }
        }
        if (!writeBackupFile(folder, currentName, fresh)) {
            return Failed("The backup could not be written. Check free space and the folder.")
        }
        // The file in the other format is removed only after the new current file was verified.
        // The check uses the listing taken at the start.
        if (otherName in names) {
            folder.deleteFile(otherName)
        }

        // One weekly copy per ISO week, whichever format it already has.
        val today = Instant.ofEpochMilli(nowMillis).atZone(zone).toLocalDate()
        // Uses the ISO week-based year, which near New Year can differ from the calendar year.
        // Locale.US keeps the digits ASCII, e.g. week 5 gives "-W05".
        val week = "$WEEK_PREFIX-${
            String.format(
                Locale.US,
                "%d-W%02d",
                today.get(IsoFields.WEEK_BASED_YEAR),
                today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR),
            )
        }"
        // The week already has a copy if either extension exists. The result of this write does
        // not affect the returned outcome.
        if ("$week.json" !in names && "$week.lfb" !in names) {
            val weekName = week + if (encrypted) ".lfb" else ".json"
            writeBackupFile(folder, weekName, fresh)
        }

        // With a passphrase set, plain previous and weekly copies are
        // encrypted; an existing encrypted copy is never overwritten, and the
        // plain file is deleted only once its encrypted twin exists.
        if (encrypted) {
            // Relisted because files changed above. The current file never matches, since
            // "RalteZo-backup.json" does not start with PREVIOUS_BASE.
            folder.listFiles()
                ?.toSet()
                ?.filter {
                    (it.startsWith("$PREVIOUS_BASE") || it.startsWith("$WEEK_PREFIX-"))
                        && it.endsWith(".json")
                }
                ?.forEach { plainName ->
                    val bytes = folder.readFile(plainName) ?: return@forEach
                    val encryptedName = plainName.removeSuffix(".json") + ".lfb"
                    // Relisted for each file, so a twin written earlier in this loop is seen.
                    val existing = folder.listFiles().orEmpty()
                    if (encryptedName !in existing &&
                        !writeBackupFile(folder, encryptedName, BackupCrypto.encrypt(passphrase, bytes))
                    ) {
                        // If the encrypted write fails, the plain file stays.
                        return@forEach
                    }
                    folder.deleteFile(plainName)
                }
        }

        // At most WEEKLY_KEPT weekly copies stay, whatever their extension;
        // the oldest are deleted.
        folder.listFiles().orEmpty()
            .filter { it.startsWith("$WEEK_PREFIX-") }
            .sortedWith(Comparator { a, b ->
                a.substringAfter(WEEK_PREFIX).compareTo(
                    b.substringAfter(WEEK_PREFIX),
                )
            })
            .dropLast(WEEKLY_KEPT)
            .forEach(folder::deleteFile)
        return Written(digest, nowMillis)
    }

    /**
     * Writes a single file into the folder, creating the document if it does
     * not exist yet. Returns true only if reading the file back gives the
     * same bytes.
     */
    fun writeBackupFile(
        folder: SliderStateUpdater,
        name: String,
        bytes: ByteArray,
    ): Boolean {
        // Read back what was written: only a byte-for-byte copy counts.
        val resolver = folder.resolver
        val treeUri = folder.treeUri
        return runCatching {
            // A folder whose documents cannot be listed counts as a failed write.
            val documents = folder.documentUris() ?: return false
            // An existing document is reused. A new one is created at the tree root with a MIME
            // type chosen by extension.
            val uri = documents[name] ?: DocumentsContract.createDocument(
                resolver,
                DocumentsContract.buildDocumentUriUsingTree(
                    treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri),
                ),
                if (name.endsWith(".json")) "application/json" else "application/octet-stream",
                name,
            ) ?: return false
            // "wt" truncates, so a shorter payload leaves no old tail behind. Any exception inside
            // runCatching yields false.
            resolver.openOutputStream(uri, "wt")
                ?.use { it.write(bytes) }
                ?: return false
        }.isSuccess && folder.readFile(name)?.contentEquals(bytes) == true
    }
}
