/*
 * A seven-string function object that, when invoked, builds two helper objects from its captured
 * Compose states and forwards them, together with every argument, to viewModel.addAccount. No
 * state is kept between calls, because the helpers are created anew on each invocation.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.category.ComposeContentLambda
import app.ledger.actions.MainViewModel
import app.work.CategoryFormLambda

class CategorySubmitAction(
    val viewModel: MainViewModel,
    val iconPicker: MutableState<Any?>,
    val colorPicker: MutableState<Any?>,
    val parentPicker: MutableState<Any?>,
    val prioritySelector: MutableState<Any?>,
    val descriptionEditor: MutableState<Any?>,
) : (String, String, String?, String, String, String, String) -> Unit {
    override fun invoke(
        name: String,
        kind: String,
        parentId: String?,
        iconKey: String,
        colorHex: String,
        description: String,
        priority: String,
    ) {
        // In the addAccount call, priority comes last, after the two helper objects, even though
        // it is the seventh parameter of invoke.
        ComposeContentLambda(8, iconPicker)
            .let { iconIcons ->
                CategoryFormLambda(colorPicker, parentPicker, prioritySelector, descriptionEditor, 5)
                    .let { categoryForm ->
                        viewModel.addAccount(name, kind, parentId, iconKey, colorHex, description, iconIcons, categoryForm, priority)
                    }
            }
    }
}
