package refresh

import android.content.Context
import app.voice.WidgetRenderer

/** After a restore (app/ui/SuspendTask.kt): the home-screen widgets redraw from the restored ledger. */
object DataChangeNotifier {
    fun notifyChanged(context: Context) = WidgetRenderer.refreshWidgets(context)
}
