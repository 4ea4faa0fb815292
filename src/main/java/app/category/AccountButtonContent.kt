/*
 * Picks the content for one of many buttons, cards and notes by an integer index. The caller
 * passes a number, and the when block emits the matching texts, icons and spacers into whatever
 * layout the caller provides. Each visible string goes through Strings.get. Sizes, colours and
 * styles come from AppTheme, ButtonTheme and the textSize extension. Indices 0 to 28 have their
 * own branches, and any other value draws the delete label.
 */
package app.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.CategoryIcons
import app.icons.IconCache
import app.language.Strings
import app.theme.AppTheme
import app.ui.ButtonTheme
import app.util.CollectionUtils
import app.util.editIcon
import app.util.textSize
import app.category.entry.ForecastEntry

/** Button and card contents, switched on [index]. */
@Composable
fun AccountButtonContent(index: Int) {
    // The mapping is positional, so renumbering or inserting a branch changes what every caller
    // using a later number shows.
    when (index) {
        0 -> {
            Text(Strings.get("No, don't record"))
        }
        1 -> {
            Text(Strings.get("Open UPI app"))
        }
        2 -> {
            // Cancel appears in many branches (indices 2, 12, 14, 16, 17, 19, 22, 24, 25), and
            // each is separate, so restyling one leaves the others unchanged.
            Text(Strings.get("Cancel"))
        }
        3 -> {
            Text(Strings.get("Remove"))
        }
        4 -> {
            // Add account: icon, gap, label
            Icon(CategoryIcons.addIcon(), null, Modifier.size(18.dp))
            // The gap is a width, so it separates icon and label only when the caller lays them
            // out in a row.
            Spacer(Modifier.width(4.dp))
            Text(Strings.get("Add account"), fontSize = 13.textSize, style = ButtonTheme.labelStyle)
        }
        5 -> {
            // Hands a title and a hint to ForecastEntry.EmptyState; the hint refers to the
            // add-account content of index 4.
            ForecastEntry.EmptyState(Strings.get("No active accounts"), Strings.get("Tap Add account above to create a wallet, card, loan or bank account."))
        }
        6 -> {
            Icon(IconCache.pasteIcon(), null, Modifier.size(16.dp), tint = AppTheme.scrimColor)
            Spacer(Modifier.width(4.dp))
            Text(Strings.get("Smart Paste"), color = AppTheme.scrimColor, fontSize = 12.textSize, style = ButtonTheme.labelStyle)
        }
        7 -> {
            // Edit button
            Icon(editIcon(), null, Modifier.size(16.dp), tint = AppTheme.iconColor)
            Spacer(Modifier.width(5.dp))
            // Unlike the other icon branches, the label colour (containerColor) differs from the
            // icon tint (iconColor), and the gap is 5 dp rather than 4.
            Text(Strings.get("Edit"), color = AppTheme.containerColor, fontSize = 12.textSize)
        }
        8 -> {
            // Limit button
            Text(Strings.get("Limit"), color = AppTheme.secondaryColor, fontSize = 12.textSize, style = ButtonTheme.labelStyle)
        }
        9 -> {
            Text(Strings.get("Repay"), fontSize = 12.textSize)
        }
        10 -> {
            // This is the only icon with no text beside it, so it passes a content description for
            // screen readers where the others pass null.
            Icon(CollectionUtils.deleteIcon(), Strings.get("Delete account"), Modifier.size(16.dp), tint = AppTheme.borderColor)
        }
        11 -> {
            Text(Strings.get("Record Payment"))
        }
        12 -> {
            Text(Strings.get("Cancel"))
        }
        13 -> {
            Text(Strings.get("Save Limit"))
        }
        14 -> {
            Text(Strings.get("Cancel"))
        }
        15 -> {
            Text(Strings.get("Extract & Save"))
        }
        16 -> {
            Text(Strings.get("Cancel"))
        }
        17 -> {
            Text(Strings.get("Cancel"))
        }
        18 -> {
            Text(Strings.get("Save"))
        }
        19 -> {
            Text(Strings.get("Cancel"))
        }
        20 -> {
            // "Good to know" heading and two notes about the backup folder
            Text(Strings.get("Good to know"), fontSize = 13.textSize, color = AppTheme.containerColor, style = ButtonTheme.boldStyle)
            // This branch spaces its items with heights, so it expects a column; in a row the
            // three texts would sit side by side.
            Spacer(Modifier.height(4.dp))
            Text(Strings.get("The folder keeps the latest copy, the one before it and one for each of the last 4 weeks."), fontSize = 13.textSize, color = AppTheme.inverseColor)
            Spacer(Modifier.height(6.dp))
            Text(Strings.get("The files live on this phone. If the phone is lost they are lost too, so copy the folder to a computer or cloud drive now and then."), fontSize = 13.textSize, color = AppTheme.inverseColor)
        }
        21 -> {
            Text(Strings.get("Open"))
        }
        22 -> {
            Text(Strings.get("Cancel"))
        }
        23 -> {
            // Turn off takes borderColor, as the Remove and Delete labels do, while the Cancel
            // labels keep the default colour.
            Text(Strings.get("Turn off"), color = AppTheme.borderColor)
        }
        24 -> {
            Text(Strings.get("Cancel"))
        }
        25 -> {
            Text(Strings.get("Cancel"))
        }
        26 -> {
            Text(Strings.get("Create Budget"), fontSize = 13.textSize, style = ButtonTheme.labelStyle)
        }
        27 -> {
            // Add goal button
            Text(Strings.get("+ New Goal"), fontSize = 13.textSize, style = ButtonTheme.labelStyle)
        }
        28 -> {
            // A smaller Remove than index 3, at 12 sp in borderColor.
            Text(Strings.get("Remove"), color = AppTheme.borderColor, fontSize = 12.textSize)
        }
        else -> {
            // Delete: icon, gap, label
            Icon(CollectionUtils.deleteIcon(), null, Modifier.size(18.dp), tint = AppTheme.borderColor)
            Spacer(Modifier.width(4.dp))
            Text(Strings.get("Delete"), color = AppTheme.borderColor)
        }
    }
}
