package app.platform

import android.app.Activity
import android.content.Context
import com.google.android.ump.UserMessagingPlatform

/** The privacy settings' "Ad privacy choices" row (SecuritySettings, kind 1): shows the consent SDK's privacy options form. */
class ContextAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> UserMessagingPlatform.showPrivacyOptionsForm(context as Activity) {}
        }
    }
}
