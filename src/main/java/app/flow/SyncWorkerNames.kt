package app.flow

import android.content.Context
import app.voice.WidgetRenderer
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore

// SyncWorker2's kind 1 (a picked widget list) as it calls the vault and the widget renderer.

/** A session edit written as a plain one-argument lambda (WidgetSelectionUpdate), handed to update. */
internal fun VaultStore.update(transform: sb.d_2): VaultSessionState = update { transform(it) as VaultSessionState }

/** The widgets redrawn after the pick: every widget, built again from the stored state. */
internal suspend fun WidgetRenderer.buildCompactFinanceViews(context: Context) = updateAllWidgets(context)
