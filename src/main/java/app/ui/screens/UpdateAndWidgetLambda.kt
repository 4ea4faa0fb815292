@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

/*
 * Downloads, verifies and hands off an app update APK, and provides small helpers that load values
 * into Compose `MutableState` holders for shopping lists, accounts, search, widget lists and
 * reminders. `installUpdate` reports each stage through `stateListener` in a fixed order:
 * `InstallStarted`, a series of `DownloadProgress`, `DownloadCompleteState`, and then either the
 * installer's own states or one `InstallStatusFailed`. It reuses a valid cached APK when it finds
 * one. Otherwise it downloads to a `.part` file and checks size and SHA-256 before moving the file
 * to the final name. `validateApk` and `installWithFallback` on `UpdateInstaller` are always
 * called on that final file.
 */
package app.ui.screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import app.data.ItemStore
import app.finance.UpdateChecks.isHttpsUrl
import app.finance.UpdateChecks.isValidSha256
import app.finance.UpdateChecks.sha256Matches
import app.form.FormState
import app.layout.function.FieldText
import app.layout.function.Navigator
import app.layout.function.PlanCard
import app.layout.function.detail
import app.layout.function.text
import app.ledger.model.ShoppingListEntity
import app.progress.ProgressState
import app.reminder.ReminderKind
import app.ui.lambda.CertUtil
import app.update.DownloadCompleteState
import app.update.DownloadProgress
import app.update.InstallStarted
import app.update.InstallStatusFailed
import app.update.UnknownSourcesState
import app.update.UpdateInstaller
import com.raltezo.app.domain.UpdateManifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import okhttp3.Request
import app.update.context
import app.update.httpClient
import app.update.validateApk
import java.io.File

/**
 * Equals 157,286,400 bytes. It is checked twice: against the declared or header length before
 * reading, and against the running total during the copy.
 */
internal const val MAX_APK_BYTES = 150L * 1024 * 1024  // 150 MB safety limit

/**
 * Used only when the manifest gives no positive `apkSizeBytes`.
 */
private const val MIN_FREE_BYTES = 20L * 1024 * 1024  // fallback free-space floor
/**
 * Progress is throttled to one report per 65,536 new bytes, which is about every four full 16 KB
 * reads.
 */
private const val COPY_STEP_BYTES = 64L * 1024

/**
 * Returns false after reporting exactly one failure or permission state. Otherwise it returns
 * whatever `installWithFallback` returns. The checks run before the network is touched, so a
 * blocked update downloads nothing.
 */
internal suspend fun installUpdate(
    stateListener: (Any) -> Unit,
    updateInstaller: UpdateInstaller,
    manifest: UpdateManifest,
): Boolean {
  stateListener(InstallStarted)
  val context = updateInstaller.context

  // Checked first, so the UI can ask for the unknown-sources permission before any work or
  // download happens.
  if (!context.packageManager.canRequestPackageInstalls()) {
    stateListener(UnknownSourcesState)
    return false
  }

  // Validate the URL before any network activity.
  if (!CertUtil.isHttpsUrl(manifest.apkUrl)) {
    stateListener(InstallStatusFailed("Blocked non-HTTPS update URL."))
    return false
  }

  // The digest must be well-formed up front because the downloaded file is later verified against
  // it.
  if (!CertUtil.isValidSha256(manifest.sha256)) {
    stateListener(InstallStatusFailed("Update blocked: missing valid SHA-256 digest."))
    return false
  }

  // A deterministic name (raltezo-v<versionCode>.apk) lets a repeated attempt
  // reuse an APK that is already valid instead of downloading it again.
  val cacheDir = File(context.cacheDir, "updates").also { if (!it.exists()) it.mkdirs() }
  val targetFile = File(cacheDir, "raltezo-v${manifest.versionCode}.apk")

  // Fast exit: the cached APK is already valid.
  if (updateInstaller.isDownloadValid(targetFile, manifest)) {
    return updateInstaller.installWithFallback(targetFile, manifest, stateListener)
  }

  // Delete any stale or corrupted cached APK before re-downloading.
  if (targetFile.exists()) {
    // A failed delete is ignored; the new download goes to the `.part` file and only replaces this
    // path after verification.
    runCatching { targetFile.delete() }
  }

  // Connectivity check: require a validated network with internet access.
  run {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val caps = cm?.activeNetwork?.let { net -> cm.getNetworkCapabilities(net) }
    // A missing `ConnectivityManager`, no active network, or a network without both capabilities
    // counts as offline.
    val hasReliableNetwork =
        caps != null &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    if (!hasReliableNetwork) {
      stateListener(InstallStatusFailed("You are offline. Reconnect to download this update."))
      return false
    }
  }

  // Storage space check
  // Require twice the declared APK size; if the server did not provide the size,
  // fall back to requiring 20 MB. An unknown free space (0) does not block the download.
  run {
    val requiredBytes =
        if (manifest.apkSizeBytes > 0L) manifest.apkSizeBytes * 2L else MIN_FREE_BYTES
    val freeBytes = cacheDir.usableSpace
    // Example: a 40 MB APK requires 80 MB, so 60 MB free fails. A reported 0 falls outside `1
    // until requiredBytes` and passes.
    if (freeBytes in 1 until requiredBytes) {
      stateListener(
          InstallStatusFailed("Insufficient storage space to download and install update.")
      )
      return false
    }
  }

  // Download to a .part temp file; it is moved to targetFile only after verification.
  val tmpFile = File(cacheDir, "raltezo-v${manifest.versionCode}.apk.part")
  if (tmpFile.exists()) runCatching { tmpFile.delete() } // clear any leftover partial

  // `bytesWritten` and `expectedContentLength` are kept outside the `try` so later steps can read
  // the final values.
  val downloadRequest = Request.Builder().url(manifest.apkUrl).get().build()
  var bytesWritten = 0L
  var expectedContentLength = 0L

  try {
    updateInstaller.httpClient.newCall(downloadRequest).execute().use { response ->
      if (!CertUtil.isHttpsUrl(response.request.url.toString())) {
        stateListener(InstallStatusFailed("Blocked insecure APK redirect"))
        return false
      }
      if (!response.isSuccessful) {
        stateListener(InstallStatusFailed("Download failed (HTTP ${response.code})"))
        return false
      }
      val body = response.body
      if (body == null) {
        stateListener(InstallStatusFailed("Empty APK response body"))
        return false
      }

      // Prefer manifest-declared size; fall back to HTTP Content-Length header.
      expectedContentLength = if (manifest.apkSizeBytes > 0L) manifest.apkSizeBytes else body.contentLength()
      if (expectedContentLength > MAX_APK_BYTES) {
        stateListener(InstallStatusFailed("Update APK exceeds 150 MB safety limit"))
        return false
      }
      var totalWritten = 0L
      var lastProgressBytes = 0L
      body.byteStream().use { input ->
        tmpFile.outputStream().use { output ->
          val buf = ByteArray(16 * 1024)  // 16 KB read buffer
          var transferCount: Int
          // `read` returns -1 at end of stream, which ends the loop. The limit is tested before
          // `write`, so the chunk that crosses it is never written.
          while (input.read(buf).also { transferCount = it } > 0) {
            totalWritten += transferCount
            if (totalWritten > MAX_APK_BYTES) {
              stateListener(InstallStatusFailed("Downloaded APK exceeded safety size limit"))
              return false
            }
            output.write(buf, 0, transferCount)
            // Example: with an expected length of 100,000, reports fire at 65,536 and again at
            // exactly 100,000, even though the second step is smaller.
            if (totalWritten - lastProgressBytes >= COPY_STEP_BYTES || totalWritten == expectedContentLength) {
              stateListener(DownloadProgress(totalWritten, expectedContentLength))
              lastProgressBytes = totalWritten
            }
          }
          output.flush()
        }
      }
      bytesWritten = totalWritten

      // Report final progress after the stream ends.
      stateListener(DownloadProgress(bytesWritten, expectedContentLength))
    }
  } catch (error: Throwable) {
    // Clean up the partial file so it doesn't interfere with the next attempt.
    runCatching { tmpFile.delete() }
    stateListener(InstallStatusFailed(error.message ?: "Download interrupted"))
    return false
  }

  stateListener(DownloadCompleteState)

  // Secondary integrity check: verify the downloaded byte count matches the manifest.
  // This catches truncated downloads that didn't throw an exception.
  if (manifest.apkSizeBytes > 0L && tmpFile.length() != manifest.apkSizeBytes) {
    runCatching { tmpFile.delete() }
    stateListener(InstallStatusFailed("Downloaded file size mismatch. Update aborted."))
    return false
  }

  // SHA-256 verification
  val configuredSha = manifest.sha256
  if (!CertUtil.verifySha256(tmpFile, configuredSha)) {
    runCatching { tmpFile.delete() }
    stateListener(InstallStatusFailed("SHA-256 verification failed. File may be corrupted."))
    return false
  }

  // Move to the final path; if rename fails, fall back to copy + delete.
  if (!tmpFile.renameTo(targetFile)) {
    tmpFile.copyTo(targetFile)
    tmpFile.delete()
  }

  // Validate the APK in its final location.
  val structuralError = updateInstaller.validateApk(targetFile, manifest)
  if (structuralError != null) {
    runCatching { targetFile.delete() }
    stateListener(InstallStatusFailed(structuralError))
    return false
  }

  // Hand off to the installer.
  return updateInstaller.installWithFallback(targetFile, manifest, stateListener)
}

/**
 * A null list means a new list is being created, with the default title and no id.
 */
suspend fun loadShoppingListDetail(
  list: ShoppingListEntity?,
  editingListId: MutableState<String?>,
  editingListName: MutableState<String?>,
  isCreatingList: MutableState<Boolean>,
) {
  // Setting all three fields on both branches makes sure no id or name from a previously edited
  // list remains.
  if (list != null) {
    editingListId.value = list.id
    editingListName.value = list.title
    isCreatingList.value = false
  } else {
    editingListId.value = null
    editingListName.value = "Shopping List"
    isCreatingList.value = true
  }
}

/**
 * `UNDISPATCHED` runs each `observe` on the current thread until its first suspension before
 * `launch` returns. Both subscriptions therefore start in order, and this function does not wait
 * for them.
 */
suspend fun loadAccounts(
  scope: CoroutineScope,
  db: ItemStore,
  debtState: DebtModelState,
  debtModel: ProgressState,
) {
  // Both collectors start running immediately in the caller's scope.
  scope.launch(start = CoroutineStart.UNDISPATCHED) { debtState.observe(db) }
  scope.launch(start = CoroutineStart.UNDISPATCHED) { debtModel.observe(db) }
}

suspend fun searchShoppingList(
  searchQuery: String?,
  triggerSearch: () -> Unit,
  localListCache: MutableState<List<ShoppingListEntity>>,
  prefilledListId: MutableState<String?>,
) {
  // A null or blank query does nothing, not even `triggerSearch`.
  if (!searchQuery.isNullOrBlank()) {
    // Prefill only when the query is the id of a known list.
    if (localListCache.value.any { it.id == searchQuery }) {
      prefilledListId.value = searchQuery
    }
    triggerSearch()
  }
}

suspend fun pickWidgetLists(
  cachedLists: List<ShoppingListEntity>,
  selectedLists: List<ShoppingListEntity>,
  cachedListData: MutableState<List<ShoppingListEntity>>,
  selectedListData: MutableState<List<ShoppingListEntity>>,
) {
  // Both states are replaced as a whole with the passed lists, not merged.
  cachedListData.value = cachedLists
  selectedListData.value = selectedLists
}

suspend fun applyReminder(
  reminder: ReminderKind,
  plan: PlanCard,
  payoffOutAccount: MutableState<FormState>,
  debtOutAccount: MutableState<FormState>,
) {
  // The first run only marks the reminder; later runs refill both fields from the plan.
  if (reminder.value == true) {
    // The payoff field takes its text from `Navigator.textFor(plan)`, and the debt field takes its
    // text from `plan.detail.text()`.
    payoffOutAccount.value = FormState(6, 0L, FieldText.build(Navigator.textFor(plan), null, 14))
    debtOutAccount.value = FormState(6, 0L, FieldText.build(plan.detail.text(), null, 14))
  }
  // Set after the check, so the call that first marks the reminder does not refill the fields.
  reminder.value = true
}
