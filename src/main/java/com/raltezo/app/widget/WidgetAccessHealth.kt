package com.raltezo.app.widget

import android.app.KeyguardManager
import android.content.Context
import com.raltezo.app.security.VaultStore

/**
 * Whether a widget's tap may change data now: not while the device is locked unless the user allowed
 * widgets on the lock screen (the rule WidgetRenderer.buildSnapshot masks amounts by).
 */
object WidgetAccessHealth {
    fun shouldSyncWidgets(context: Context): Boolean {
        val keyguardManager = context.getSystemService(KeyguardManager::class.java)
        val deviceLocked = keyguardManager != null &&
            (keyguardManager.isKeyguardLocked || keyguardManager.isDeviceLocked)
        return !deviceLocked || VaultStore(context).load().showWidgetsOnLockScreen
    }
}
