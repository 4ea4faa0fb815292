/*
 * Runs one of several unrelated operations chosen by stateIndex, casting payload and input to the
 * types that branch expects; a wrong type throws ClassCastException. The branches restore or
 * decrypt backups, read a document into memory, look up a restorable backup, launch a share
 * intent, pass a story to a callback, run a block to completion on the caller's interceptor, swap
 * a slot's active job, and toggle recents protection. Branches without a result return Unit.
 */
package app.ledger.actions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import androidx.compose.runtime.State
import app.backup.BackupCrypto
import app.backup.BackupManager
import app.backup.BackupSource
import app.concurrency.JobSlot
import app.finance.Story
import app.ledger.ui.ShareLauncher
import com.raltezo.app.MainActivity
import com.raltezo.app.security.VaultSessionState
import java.io.ByteArrayOutputStream
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ResumableJob(private val stateIndex: Int, private val payload: Any?, private var input: Any?) {
  @OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
  suspend fun run(scope: CoroutineScope): Any? {
    return when (stateIndex) {
      // Stores the bytes as the selected import, then restores them with an empty string argument.
      0 -> { val viewModel = input as MainViewModel; viewModel.selectedImportBytes = payload as ByteArray; viewModel.restoreSelectedBackup(""); Unit }
      // Tries each non-empty string against the payload bytes in list order and returns the first
      // non-null decrypt result, or null if none gives one.
      1 -> (input as List<String>).filter { it.isNotEmpty() }.firstNotNullOfOrNull { BackupCrypto.decrypt(it, payload as ByteArray) }
      // Reads the whole document; anything over 40 MiB or any failure yields null.
      2 -> { val viewModel = input as MainViewModel; val uri = payload as Uri; runCatching { viewModel.app.contentResolver.openInputStream(uri)?.use { stream -> val out = ByteArrayOutputStream(); val buffer = ByteArray(DEFAULT_BUFFER_SIZE); var total = 0; while (true) { val read = stream.read(buffer); if (read < 0) break; out.write(buffer, 0, read); total += read; if (total > 41943040) return@use null }; out.toByteArray() } }.getOrNull() }
      // The payload string is parsed into a URI and paired with the app as the backup source.
      3 -> BackupManager.findRestorableBackup(BackupSource((input as MainViewModel).app, Uri.parse(payload as String)))
      4 -> { (input as ShareLauncher).invoke(payload as Intent); Unit }
      5 -> BackupCrypto.decrypt(input as String, payload as ByteArray)
      6 -> (input as (Story) -> Unit).invoke(payload as Story)
      // Runs the block on the caller's interceptor and blocks the thread until it has finished.
      7 -> {
        val block = payload as suspend CoroutineScope.() -> Any?
        val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
        val deferred = CompletableDeferred<Any?>()
        // UNDISPATCHED starts the block at once on this thread until its first suspension. Any
        // throwable, cancellation included, goes into the deferred so the wait rethrows it.
        GlobalScope.launch(interceptor, CoroutineStart.UNDISPATCHED) { try { deferred.complete(block()) } catch (e: Throwable) { deferred.completeExceptionally(e) } }
        while (!deferred.isCompleted) {
          // If the blocked thread is interrupted, the loop waits again as long as the deferred is
          // still incomplete.
          try { return runBlocking(interceptor) { deferred.await() } } catch (e: InterruptedException) { /* interrupted: wait again */ }
        }
        // Reached only when the deferred finished during an interrupted wait; getCompleted
        // rethrows a stored exception.
        deferred.getCompleted()
      }
      // Replaces the running job; true if the new job took the free slot.
      8 -> {
        val slot = payload as JobSlot
        // Takes the current job out and leaves the slot empty, so only this call cancels it.
        val existing = slot.activeJob.getAndSet(null)
        val holder = slot.activeJob
        // The new job only cancels the previous one and waits for it to end.
        val job = scope.launch { existing?.cancelAndJoin() }
        while (true) {
          // Claims the empty slot; if another caller stored a job first, this returns false and
          // the launched job keeps running unstored.
          if (holder.compareAndSet(null, job)) return true
          if (holder.get() != null) return false
        }
      }
      // Keeps vault content out of the recents screen while app lock with switcher blur is on.
      else -> { val activity = input as MainActivity; val state = payload as State<VaultSessionState>; val sensitive = state.value.appLockEnabled && state.value.blurInSwitcher; if (Build.VERSION.SDK_INT >= 33) activity.setRecentsScreenshotEnabled(!sensitive) else if (sensitive) activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE) else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
  }
}
