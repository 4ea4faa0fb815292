package com.raltezo.app.widget

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import app.voice.VoiceShoppingOverlayContent
import java.util.concurrent.atomic.AtomicBoolean

class VoiceShoppingOverlayActivity : FragmentActivity() {

    companion object

    val started = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT)
        )
        // A missing, empty or whitespace-only list id becomes null.
        val listId = intent?.getStringExtra("extra_list_id")?.trim()?.takeIf { it.isNotEmpty() }
        // Only MANUAL is honoured; any other or missing value opens in VOICE mode.
        val mode = intent?.getStringExtra("extra_initial_mode")
            ?.takeIf { it == "MANUAL" }
            ?: "VOICE"

        setContent {
            VoiceShoppingOverlayContent(
                listId = listId,
                initialMode = mode
            )
        }
    }
}
