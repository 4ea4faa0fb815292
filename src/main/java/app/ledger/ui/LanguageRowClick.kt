package app.ledger.ui

import androidx.compose.runtime.MutableState

/**
 * The voice row's click (ComposeContentLambda kind 8, R8's group under ScreenSectionContent's name, kind 12): the
 * language sheet held in [sheetState] opens.
 */
@Suppress("UNCHECKED_CAST")
fun ScreenSectionContent(kind: Int, sheetState: MutableState<*>): () -> Any? = { (sheetState as MutableState<Any?>).value = true }
