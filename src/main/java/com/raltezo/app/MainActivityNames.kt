package com.raltezo.app

import app.update.UpdateInstaller
import com.raltezo.app.domain.UpdateManifest

// UpdateInstaller's members under the names MainActivity's resume check calls them.
fun UpdateInstaller.Companion.versionCode(context: android.content.Context): Long = installedVersionCode(context)

/** The update found by the last check, as stored (no new check). */
fun UpdateInstaller.loadCachedUpdate(): UpdateManifest? = cachedAvailable(false)

/** The sync onStart launches: a quiet sync unless one runs (MainViewModel.syncIfNeeded); Settings' Sync now row is the manual one. */
internal fun app.ledger.actions.MainViewModel.syncNow() = syncIfNeeded()
