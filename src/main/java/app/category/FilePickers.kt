/*
 * Sets up three activity-result launchers, for opening a document, getting content and starting an
 * activity, whose results all reach onUriSelected through PickerResultHandler. It returns one
 * remembered function built from them and onLaunchFailed.
 */
package app.category

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object FilePickers {

    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun rememberFilePickers(
        onUriSelected: (Uri) -> Unit,
        onLaunchFailed: (Exception) -> Unit,
    ): () -> Unit {
        // Kinds 0, 1 and 2 select the handler's Uri, Uri and ActivityResult branches. Each handler
        // is remembered against onUriSelected, so it is rebuilt only when that callback changes.
        val openDocumentHandler = remember(onUriSelected) { PickerResultHandler(0, onUriSelected) }
        val openDocument = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument(),
            onResult = openDocumentHandler as (Uri?) -> Unit,
        )
        val getContentHandler = remember(onUriSelected) { PickerResultHandler(1, onUriSelected) }
        val getContent = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = getContentHandler as (Uri?) -> Unit,
        )
        val startActivityHandler = remember(onUriSelected) { PickerResultHandler(2, onUriSelected) }
        val startActivity = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = startActivityHandler as (ActivityResult) -> Unit,
        )
        // The returned UiActionLambda is recreated only when a launcher or onLaunchFailed changes.
        return remember(openDocument, getContent, startActivity, onLaunchFailed) {
            UiActionLambda(
                onLaunchFailed,
                openDocument,
                getContent,
                startActivity,
                1,
            )
        }
    }
}
