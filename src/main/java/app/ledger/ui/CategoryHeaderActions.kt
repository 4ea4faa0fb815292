/*
 * Places three header buttons: expand or collapse all parent categories, a search toggle, and an
 * add button that resets the editor drafts before opening the editor. All the state belongs to the
 * caller, and these handlers only write it.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.UnfoldLess
import androidx.compose.material.icons.outlined.UnfoldMore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Action buttons shown in the category screen's ScreenHeader. */
@Composable
internal fun RowScope.CategoryHeaderActions(
    parentIds: HashSet<Long>,
    allExpanded: Boolean,
    expandedIds: MutableState<Set<Long>>,
    searchVisible: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    editingCategoryId: MutableState<Long?>,
    draftName: MutableState<String>,
    draftIcon: MutableState<String>,
    draftColor: MutableState<String>,
    showEditor: MutableState<Boolean>
) {
    if (parentIds.isNotEmpty()) {
        // When allExpanded is true the tap collapses everything to an empty set; otherwise it
        // expands every id in parentIds. The button is hidden when parentIds is empty.
        IconButton(onClick = { expandedIds.value = if (allExpanded) emptySet() else parentIds.toSet() }) {
            Icon(if (allExpanded) Icons.Outlined.UnfoldLess else Icons.Outlined.UnfoldMore, contentDescription = null)
        }
    }
    // Opening and closing search both clear the query, so a reopened search starts empty.
    IconButton(onClick = {
        searchVisible.value = !searchVisible.value
        searchQuery.value = ""
    }) {
        Icon(if (searchVisible.value) Icons.Outlined.Close else Icons.Outlined.Search, contentDescription = null)
    }
    // editingCategoryId and all three drafts are reset before showEditor is set, so the editor
    // opens blank rather than holding values from an earlier edit.
    IconButton(onClick = {
        editingCategoryId.value = null
        draftName.value = ""
        draftIcon.value = ""
        draftColor.value = ""
        showEditor.value = true
    }) {
        Icon(Icons.Outlined.Add, contentDescription = null)
    }
}
