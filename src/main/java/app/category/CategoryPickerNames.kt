package app.category

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.language.Strings
import app.ledger.model.CategoryEntity
import app.raltezo.ui.uncheckedCast

// The lambda groups of app.category under the shapes their callers build them in.

/**
 * The edit sheet's suggestion chip label (TransactionEditSheet, PickerResultHandler kind 9): "Use [category] ([reason])".
 */
fun PickerResultHandler(kind: Int, category: CategoryEntity, reason: String): @Composable () -> Unit = {
    Text(Strings.get("Use %s (%s)", category.name, reason))
}

/**
 * FilePickers' picker action (UiActionLambda case 1): the document, content and chooser launchers tried in turn. The
 * case hands its failure message (text) on, which reaches [onLaunchFailed] as an exception carrying it.
 */
fun UiActionLambda(
    onLaunchFailed: (Exception) -> Unit,
    openDocument: ManagedActivityResultLauncher<*, *>,
    getContent: ManagedActivityResultLauncher<*, *>,
    startActivity: ManagedActivityResultLauncher<*, *>,
    caseIndex: Int,
): () -> Unit = uncheckedCast(
    UiActionLambda(
        owner = { message: Any? -> onLaunchFailed(IllegalStateException(message as String)) },
        param = openDocument, stateValue = getContent, extraState = startActivity, caseIndex = caseIndex,
    )
)
