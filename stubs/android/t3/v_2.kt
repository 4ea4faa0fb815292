package t3

import android.view.Window
import androidx.compose.ui.window.DialogWindowProvider

/** R8's name of compose-ui's `DialogWindowProvider` (a dialog's view that knows its window); `getWindow_2()` its window. */
typealias v_2 = DialogWindowProvider

fun DialogWindowProvider.getWindow_2(): Window = window
