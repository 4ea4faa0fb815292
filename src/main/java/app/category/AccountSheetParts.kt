package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.AccountTypes
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.theme.accentColor
import app.theme.subtitleColor
import app.theme.titleColor

// The account sheets' (AccountSheet) own pieces, written from its calls.

/** Every account type the editor offers, in AccountTypes' order. */
val AccountTypes.all: List<String> get() = TYPES

/** Whether an account of [type] carries a number (every type but cash). */
fun AccountTypes.needsNumber(type: String): Boolean = normalize(type) != "CASH"

/** A row with [title] (and [subtitle]) and a switch showing [checked]; a flip goes to [onCheckedChange]. */
@Composable
fun SettingSwitchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, title: String, icon: ImageVector?, subtitle: String?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        if (icon != null) Icon(icon, null, tint = subtitleColor())
        Column(Modifier.weight(1f)) {
            Text(title, color = titleColor(), fontSize = 14.sp)
            if (subtitle != null) Text(subtitle, color = subtitleColor(), fontSize = 12.sp)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** The sheet's full-width confirm button; while [loading] it shows progress and takes no tap. */
@Composable
fun SheetPrimaryButton(text: String, onClick: () -> Unit, loading: Boolean) {
    Button(
        onClick = onClick, enabled = !loading, modifier = Modifier.fillMaxWidth().height(48.dp),
        colors = ButtonDefaults.buttonColors(containerColor = accentColor()),
    ) {
        if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(text)
    }
}

val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, Strings.translate("Close")) }

val headerActionIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, Strings.translate("Add"), Modifier.padding(6.dp).size(18.dp), tint = accentColor())
}

val searchPlaceholder: @Composable () -> Unit = { Text(Strings.translate("Search")) }

val searchLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }

/**
 * The picker's rows: each entry (an account or a category) whose name holds the [search] text; the entry whose id
 * is [query] is highlighted. A tap toggles the entry in [selected] in [selectionMode], else hands its id to
 * [onPick] and closes the sheet; [onAdd] closes the sheet from the last row.
 */
fun LazyListScope.sheetRows(
    query: String, onAdd: () -> Unit, entries: List<*>, onDismiss: () -> Unit, showAll: Boolean, selectionMode: Boolean,
    selectedKeys: Set<*>, selected: MutableState<List<String>>, onPick: (String) -> Unit,
    onHeaderAction: ((String, String?) -> Unit)?, extra: MutableState<*>, search: MutableState<String>,
) {
    val rows = entries.map {
        when (it) {
            is AccountEntity -> it.id to it.name
            is CategoryEntity -> it.id to it.name
            else -> it.toString() to it.toString()
        }
    }.filter { it.second.contains(search.value.trim(), ignoreCase = true) }
    items(rows, key = { it.first }) { (id, name) ->
        val marked = id == query || id in selectedKeys || id in selected.value
        Text(
            name,
            Modifier.fillMaxWidth().clickable {
                if (selectionMode) {
                    selected.value = if (id in selected.value) selected.value - id else selected.value + id
                } else {
                    onPick(id)
                    onDismiss()
                }
            }.padding(horizontal = 8.dp, vertical = 10.dp),
            color = if (marked) accentColor() else titleColor(), fontSize = 14.sp,
        )
    }
    item(key = "add") {
        Text(
            Strings.translate("+ Add new"),
            Modifier.fillMaxWidth().clickable { onAdd(); onDismiss() }.padding(horizontal = 8.dp, vertical = 10.dp),
            color = accentColor(), fontSize = 14.sp,
        )
    }
}

/** The editor's labels (TypeCopy) under the names the account editor reads: its hint, name placeholder and institution label. */
val app.ledger.ui.TypeCopy.nameHint: String get() = help
val app.ledger.ui.TypeCopy.namePlaceholder: String get() = nameExample
val app.ledger.ui.TypeCopy.extraLabel: String? get() = institutionLabel
