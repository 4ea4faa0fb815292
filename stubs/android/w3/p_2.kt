package w3

import android.app.NotificationManager
import android.content.Context

/** androidx.core's NotificationManagerCompat as R8 left it: built from a context, `b` its platform NotificationManager. */
class p_2(context: Context) {
    @JvmField
    val b: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
}
