package com.raltezo.app.voice

/** The widget renderer (app.voice's) under the package VaultStore imports it from. */
typealias WidgetRenderer = app.voice.WidgetRenderer
