// Build placeholder, not a stand-in for outside code: the app's own app.category.UiActionLambda
// (src/main/java/app/category/UiActionLambda.kt) does not compile yet; its other kinds need WorkManager
// internals, the app lock's result types and helpers that are still missing. tools/live-sources.sh puts
// this file in the build only while that path is listed in tools/not-compiling.txt. It has only the kinds
// compiling callers use, with the real file's bodies: 0, the lock screen's PIN check (wrong PINs counted, from
// the fifth on a doubling delay from 30 s up to 15 min, the right PIN clears them and unlocks), 1, FilePickers' "open a file" action (each picker
// tried in turn, the last failure reported to the caller's failure callback), and 5, the backup screen's
// "Change folder" (the folder picker opened with the stored backup password staged).
package app.category

import android.content.Intent
import android.os.SystemClock
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.ui.BackupSettings
import app.vault.PinHasher
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import java.security.MessageDigest
import java.util.Base64

class UiActionLambda(
    val owner: Any?,
    val param: Any?,
    val stateValue: Any?,
    val extraState: Any?,
    val caseIndex: Int
) : () -> Unit {
    /** Builds case 5, the backup folder row's "Change". */
    constructor(
        stateValue: State<*>,
        extraState: MutableState<*>,
        owner: ManagedActivityResultLauncher<*, *>,
        param: MainViewModel
    ) : this(owner, param, stateValue, extraState, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (caseIndex == 0) {
            val vaultStore = this.owner as VaultStore
            val onUnlocked = this.param as () -> Unit
            val unlockStatus = this.stateValue as MutableState<String>
            val passcodeError = this.extraState as MutableState<String?>
            val entered = unlockStatus.value
            val nowMs = System.currentTimeMillis()
            val elapsedMs = SystemClock.elapsedRealtime()
            val state = vaultStore.load()

            // With no stored duration, only the wall-clock deadline applies. Otherwise the
            // wait is measured on the elapsed clock, so changing the device time does not
            // shorten it.
            val waitMs: Long = if (state.pinLockDurationMs <= 0L) {
                (state.pinLockedUntilEpochMs - nowMs).coerceAtLeast(0L)
            } else {
                val locked = elapsedMs - state.pinLockStartedElapsedMs
                if (locked < 0L) {
                    // The elapsed clock went back (reboot): restart the lock from now.
                    vaultStore.update { it.copy(pinLockStartedElapsedMs = elapsedMs) }
                    state.pinLockDurationMs
                } else {
                    (state.pinLockDurationMs - locked).coerceAtLeast(0L)
                }
            }

            val result: Any = if (waitMs > 0L) {
                Locked(nowMs + waitMs)
            } else {
                // Reloaded so the PIN check sees the store after the possible update above.
                val fresh = vaultStore.load()
                val saltPresent = fresh.pinSaltBase64
                // A missing salt or hash means no PIN matches, and the attempt counts as a
                // failure.
                val isValid = if (saltPresent != null) {
                    val hashPresent = fresh.pinHashBase64
                    if (hashPresent != null) {
                        val salt = Base64.getDecoder().decode(saltPresent)
                        val storedHash = Base64.getDecoder().decode(hashPresent)
                        // MessageDigest.isEqual compares the whole digest instead of stopping
                        // at the first differing byte.
                        MessageDigest.isEqual(PinHasher.hash(entered, salt), storedHash)
                    } else false
                } else false

                if (isValid) {
                    // A correct PIN clears the failure count and every lock field.
                    vaultStore.update {
                        it.copy(
                            pinFailedAttempts = 0,
                            pinLockedUntilEpochMs = 0L,
                            pinLockStartedElapsedMs = 0L,
                            pinLockDurationMs = 0L
                        )
                    }
                    Success
                } else {
                    val failures = state.pinFailedAttempts + 1
                    // From the fifth failure on, the delay doubles from 30 s up to 15 min.
                    val penalty = if (failures < 5) {
                        0L
                    } else {
                        // The shift is capped so the shifted value cannot overflow. Failures
                        // 5, 6 and 7 give 30, 60 and 120 s; from failure 10, 30 000 << 5 = 960
                        // 000 exceeds the 900 000 ms cap.
                        val shift = (failures - 5).coerceAtMost(10)
                        (30_000L shl shift).coerceAtMost(900_000L)
                    }
                    // A lockEnd of 0 means no lock. The elapsed start is stored either way,
                    // and the duration is 0 when there is no penalty.
                    val lockEnd = if (penalty > 0L) nowMs + penalty else 0L
                    vaultStore.update {
                        it.copy(
                            pinFailedAttempts = failures,
                            pinLockedUntilEpochMs = lockEnd,
                            pinLockStartedElapsedMs = elapsedMs,
                            pinLockDurationMs = penalty
                        )
                    }
                    // Failures 1 to 4 report 4 down to 1 tries left.
                    if (lockEnd > 0L) Locked(lockEnd) else Wrong(5 - failures)
                }
            }

            if (result == Success) {
                onUnlocked.invoke()
            } else if (result is Wrong) {
                passcodeError.value = Strings.format("Incorrect PIN. %s tries left before a delay.", result.triesLeft)
            } else if (result is Locked) {
                // Rounded down to whole seconds but never shown below 1.
                val remainingSeconds = ((result.untilMs - System.currentTimeMillis()) / 1000L).coerceAtLeast(1L)
                passcodeError.value = Strings.format("Too many wrong PINs. Try again in %s seconds.", remainingSeconds)
            } else {
                throw kotlin.NoWhenBranchMatchedException()
            }
            // The entered PIN is cleared after every attempt, including a successful one.
            unlockStatus.value = ""
            return
        }
        if (caseIndex == 5) {
            val passphraseState = this.stateValue as State<VaultSessionState>
            val launcher = this.extraState as MutableState<String>
            val folderPicker = this.owner as ManagedActivityResultLauncher<android.net.Uri?, android.net.Uri?>
            val viewModel = this.param as MainViewModel
            BackupSettings.launchFolderPicker(launcher, folderPicker, viewModel, passphraseState.value.autoBackupPassphrase)
            return
        }
        if (caseIndex != 1) throw UnsupportedOperationException("UiActionLambda kind $caseIndex is not in the build yet")
        val onFailure = this.owner as (Exception) -> Unit
        val documentLauncher = this.param as ManagedActivityResultLauncher<Array<String>, *>
        val getContentLauncher = this.stateValue as ManagedActivityResultLauncher<String, *>
        val chooserLauncher = this.extraState as ManagedActivityResultLauncher<Intent, *>
        var lastError: Throwable? = runCatching { documentLauncher.launch(arrayOf("*/*")) }.exceptionOrNull()
        if (lastError == null) return
        lastError = runCatching { getContentLauncher.launch("*/*") }.exceptionOrNull()
        if (lastError == null) return
        val chooserIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        val chooser = Intent.createChooser(chooserIntent, Strings.format("Select a PDF statement, CSV, TSV or backup file"))
        lastError = runCatching { chooserLauncher.launch(chooser) }.exceptionOrNull()
        if (lastError == null) return
        val fallbackIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "*/*" }
        val fallbackChooser = Intent.createChooser(fallbackIntent, Strings.format("Select a PDF statement, CSV, TSV or backup file"))
        lastError = runCatching { chooserLauncher.launch(fallbackChooser) }.exceptionOrNull()
        if (lastError == null) return
        val suffix = " (${lastError.javaClass.simpleName})"
        onFailure(IllegalStateException(Strings.format("No file picker app could be opened%s. Share/send the file to MoneyNest or use Smart Paste.", suffix)))
    }
}
