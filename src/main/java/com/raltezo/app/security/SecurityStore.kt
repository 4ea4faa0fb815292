package com.raltezo.app.security

import android.content.Context

/** The ids of the app's home-screen widgets (PdfStatementImporter's widgetIdsWriter stores them). */
data class SecuritySettings(val widgetIds: Set<String> = emptySet())

/** A small store beside the vault, in the "security" preferences. */
class SecurityStore(context: Context) {
    private val prefs = context.getSharedPreferences("security", Context.MODE_PRIVATE)

    fun load() = SecuritySettings(prefs.getStringSet("widget_ids", null).orEmpty())

    fun update(transform: (SecuritySettings) -> SecuritySettings): SecuritySettings =
        transform(load()).also { prefs.edit().putStringSet("widget_ids", it.widgetIds).apply() }
}
