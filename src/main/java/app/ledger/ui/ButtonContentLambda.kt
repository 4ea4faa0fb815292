/*
 * A single button or card body is picked by an integer variant fixed when the object is built, and
 * drawn when invoke is called. Each branch emits Material3 text, an icon or a card. Labels come
 * from Strings.get, keyed by their English text, and colors come from AppTheme. Variants 0 through
 * 28 each have a branch, and any other value, including negatives, falls through to a "Full
 * Amount" label.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.Card
import app.common.CollectionUtils
import app.language.Strings
import app.theme.AppTheme
import app.theme.*

// Contents of the ledger screens' buttons and cards, chosen by variant.
class ButtonContentLambda(
    val variant: Int
) : ButtonContent {
    // The scope argument is never read, so the output depends only on variant, and it is placed in
    // whatever layout calls invoke.
    @Composable
    override fun invoke(scope: Any?) {
        // Several variants draw the same content: 0, 1, 5, 8, 11, 13, 15, 22 and 27 all show a
        // plain "Cancel" label. A different number does not always mean a different look.
        when (variant) {
            0 -> Text(text = Strings.get("Cancel"))
            1 -> Text(text = Strings.get("Cancel"))
            2 -> Text(text = Strings.get("Add Funds"), fontWeight = h3.k_2.t)
            3 -> Text(text = Strings.get("+ Add Funds"), color = AppTheme.getTertiaryColor(), fontSize = 12.sp, fontWeight = h3.k_2.t)
            4 -> Text(text = Strings.get("Add Planned Bill"), fontSize = 13.sp)
            5 -> Text(text = Strings.get("Cancel"))
            6 -> Text(text = Strings.get("Record"), color = AppTheme.getTertiaryColor(), fontSize = 13.sp)
            7 -> Text(text = Strings.get("Skip"), color = AppTheme.getInverseColor(), fontSize = 13.sp)
            8 -> Text(text = Strings.get("Cancel"))
            9 -> Text(text = Strings.get("Skip"))
            10 -> Text(text = Strings.get("Create"))
            11 -> Text(text = Strings.get("Cancel"))
            12 -> Text(text = Strings.get("Save"))
            13 -> Text(text = Strings.get("Cancel"))
            14 -> Text(text = Strings.get("Delete"), color = AppTheme.getOutlineColor(), fontWeight = h3.k_2.u)
            15 -> Text(text = Strings.get("Cancel"))
            16 -> Text(text = Strings.get("Delete reminder"), color = AppTheme.getBorderColor())
            17 -> Text(text = Strings.get("Set up reminders"), color = AppTheme.getSecondaryColor())
            // Two Text elements are emitted here with no container, so whether they stack or sit
            // side by side depends on the caller's layout.
            18 -> {
                Text(text = Strings.get("Nothing coming up"), color = AppTheme.getContainerColor(), fontSize = 15.sp, fontWeight = h3.k_2.u)
                Text(text = Strings.get("Add a card due date, insurance premium, tax deadline or any last date with the + button."), color = AppTheme.getInverseColor(), fontSize = 13.sp)
            }
            // This is the only branch that hands its body to Card.Content instead of drawing text
            // directly.
            19 -> Card.Content.invoke(content = LedgerLambdas.deltaSlot18)
            20 -> Text(text = Strings.get("Mark done"), color = AppTheme.getTertiaryColor(), fontSize = 13.sp)
            21 -> Text(text = Strings.get("Split a bill with friends"), color = AppTheme.getSecondaryColor(), fontWeight = h3.k_2.t)
            22 -> Text(text = Strings.get("Cancel"))
            23 -> Text(text = Strings.get("Confirm Repayment"), fontWeight = h3.k_2.t)
            24 -> Text(text = Strings.get("Add Debt Record"), fontSize = 13.sp, fontWeight = h3.k_2.t)
            25 -> Text(text = Strings.get("Record Repayment"), color = AppTheme.getTertiaryColor(), fontSize = 12.sp, fontWeight = h3.k_2.t)
            26 -> {
                // The icon has no content description, so the "Delete" text beside it carries the
                // meaning for accessibility. The 4dp spacer adds width, which separates the 18dp
                // icon from the label only when the caller arranges them horizontally.
                Icon(imageVector = CollectionUtils.deleteIcon(), contentDescription = null, modifier = Modifier.size(18.dp), tint = AppTheme.getBorderColor())
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = Strings.get("Delete"), color = AppTheme.getBorderColor())
            }
            27 -> Text(text = Strings.get("Cancel"))
            // "50%" is a literal and skips Strings.get, unlike every other label in this method.
            28 -> Text(text = "50%", fontSize = 12.sp)
            else -> Text(text = Strings.get("Full Amount"), fontSize = 12.sp)
        }
    }

}
