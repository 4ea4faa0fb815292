/*
 * A function object that draws one small piece of Compose UI, chosen by the integer index fixed
 * when it is built. Most indices draw a one-line localized label, sometimes with a color, weight
 * or size. A few draw an empty-state card, a setup step, or an icon beside a label. The scope
 * argument is never read, so the same index always gives the same content. An index outside 0 to
 * 28, negative ones included, reaches the else branch and draws "Close" in the container color.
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
import app.language.Strings
import app.theme.AppTheme
import app.category.Card
import app.startup.SetupStep
import app.icons.CategoryIcons
import h3.k_2
import app.category.secondaryColor
import app.category.inverseColor
import app.category.borderColor
import app.category.containerColor
import app.category.tertiaryColor

// Each index selects the content of one dialog button or list item.
class DialogActionContent(@JvmField val index: Int) : @Composable (Any?) -> Unit {
    /**
     * Marking invoke as composable lets this object be passed wherever a composable one-argument
     * lambda is expected, but it can then only run inside a composition.
     */
    @Composable
    override fun invoke(scope: Any?) {
        // Each branch matches one literal index, and many repeat the same text (Cancel appears at
        // eight indices), so changing one branch leaves the others unchanged.
        when (index) {
            0 -> Text(
                Strings["Set up reminders"],
                color = AppTheme.secondaryColor,
            )

            1 -> Text(
                Strings["Not now"],
                color = AppTheme.inverseColor,
            )

            // Index 2 hands off entirely to SetupStep.Render and adds nothing around it.
            2 -> SetupStep.Render()

            3 -> Text(
                Strings["Confirm"],
                color = AppTheme.secondaryColor,
            )

            4 -> Text(Strings["Cancel"])
            // Indices 5 and 16 pass the title first and the hint text second to Card.emptyState.
            5 -> Card.emptyState(
                Strings["No holdings tracked"],
                Strings["Tap + Add Holding above to track stocks, crypto, or FX reserves."],
            )

            6 -> Text(Strings["Save Price"])
            7 -> Text(Strings["Cancel"])
            8 -> Text(
                Strings["Delete Holding"],
                color = AppTheme.borderColor,
                fontWeight = k_2.t,
            )

            9 -> Text(Strings["Add"])
            10 -> Text(Strings["Cancel"])
            11 -> Text(
                Strings["Used RalteZo before? Restore a backup file"],
                color = AppTheme.secondaryColor,
                fontSize = 13.sp
            )

            12 -> Text(
                Strings["Delete"],
                color = AppTheme.borderColor,
                fontWeight = k_2.u,
            )

            13 -> Text(Strings["Cancel"])
            14 -> Text(
                Strings["Save Rule"],
                color = AppTheme.tertiaryColor,
                fontWeight = k_2.u,
            )

            15 -> Text(Strings["Close"])
            16 -> Card.emptyState(
                Strings["No matching records"],
                Strings["Try clearing filters or add a new transaction."],
            )

            17 -> Text(Strings["Save"])
            18 -> Text(Strings["Close"])
            19 -> Text(Strings["Enable Lock"])
            20 -> Text(Strings["Cancel"])
            21 -> Text(Strings["Cancel"])
            // Unlike the plain Cancel labels at 20, 21, 23 and 25, this one sets both a color and
            // a weight.
            22 -> Text(
                Strings["Cancel"],
                color = AppTheme.containerColor,
                fontWeight = k_2.t,
            )

            23 -> Text(Strings["Cancel"])
            24 -> Text(Strings["Close"])
            25 -> Text(Strings["Cancel"])
            // The 16dp icon, 6dp spacer and label are emitted in that order, so their arrangement
            // depends on the parent the caller composes them in. The null contentDescription keeps
            // the icon out of accessibility labels.
            26 -> {
                Icon(
                    CategoryIcons.add(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    Strings["Create Checklist"],
                    fontSize = 13.sp,
                    fontWeight = k_2.t,
                )
            }

            27 -> Text(
                Strings["Add & Next"],
                fontSize = 13.sp,
                color = AppTheme.secondaryColor,
                fontWeight = k_2.t,
            )

            // Index 28 is the last explicit case, so any value from 29 up falls to the else
            // branch.
            28 -> Text(
                Strings["No Unit"],
                fontSize = 12.sp,
                color = AppTheme.inverseColor,
            )

            else -> Text(
                Strings["Close"],
                color = AppTheme.containerColor,
            )
        }
    }
}
