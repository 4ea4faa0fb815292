package app.lazy

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.raltezo.app.widget.WidgetListPickerActivity

/**
 * WidgetListPickerActivity's content: the list picker of widget [widgetId] (WidgetLambda's picker body).
 * The picker finishes the activity it runs in once a list is chosen, which is [onFinish]'s job.
 */
@Composable
fun WidgetLambda(widgetId: Int, onFinish: () -> Unit) {
    WidgetLambda(LocalActivity.current as WidgetListPickerActivity, widgetId, 3).invoke(currentComposer, 0)
}
