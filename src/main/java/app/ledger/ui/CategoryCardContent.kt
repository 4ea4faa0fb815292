/*
 * Draws one category list row: a collapse or expand control for rows with children, an optional
 * selection marker, the category icon, the name with an expense summary and a subcategory badge, a
 * subtitle, and two trailing icon buttons. invoke adapts Content to the ColumnScope content lambda
 * shape, and Content reads the constructor values on each composition. The buttons change nothing
 * here directly; they hand collapsedState or the four edit states to CategoryListAction and
 * CategoryMenuAction.
 */
package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import arrowicons.CollapseIcon
import checkicons.CheckIcon
import components.CategoryIcon
import components.CountBadge
import domain.PeriodSummary
import domain.formatCount
import expandicons.ExpandIcon
import i18n.tr
import app.ledger.model.CategoryEntity
import theme.accentColor
import theme.badgeBackgroundColor
import theme.controlBackgroundColor
import theme.onAccentColor
import theme.primaryTextColor
import theme.secondaryTextColor

/**
 * The MutableStates are passed in rather than created here, so the actions write to state owned by
 * the caller, and every card built with the same instances sees the change.
 */
class CategoryCardContent(
    val state: VisibleCategoryRow,
    val item: CategoryEntity,
    val hideDetails: Boolean,
    val expanded: Boolean,
    val layoutMode: Int,
    val collapsedState: MutableState<Boolean>,
    val showToggle: MutableState<Boolean>,
    val categoriesById: Map<String, CategoryEntity>,
    val nameState: MutableState<String>,
    val amountState: MutableState<String>,
    val subcategoryState: MutableState<String>,
    val colorState: MutableState<Boolean>
) : (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
    /** The card body as ItemListContent hands it to Card.clickableCard (a ColumnScope content lambda). */
    override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Wraps Content in a composable ColumnScope lambda and calls it as a plain three-argument
        // function with the given scope and composer, passing 0 as the changed flags.
        val body: @Composable ColumnScope.() -> Unit = { Content() }
        app.raltezo.ui.uncheckedCast<(ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit>(body)(scope, composer, 0)
    }

    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val node = state.node
            val name = item.name
            val iconKey = item.iconKey
            val colorHex = item.colorHex
            val description = item.description
            val topIconSize = 36.dp
            val normalIconSize = 30.dp
            // layoutMode 0 gives the larger 36 dp icon and a 15 sp semi-bold name; any other value
            // gives 30 dp and 14 sp medium.
            val iconSize = if (layoutMode == 0) topIconSize else normalIconSize
            if (state.hasChildren) {
                // Keyed on state and item, so recomposition reuses one click action until the row
                // or entity changes; the action receives collapsedState and 4.
                val onToggle = remember(state, item) { CategoryListAction(state, item, collapsedState, 4) }
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(controlBackgroundColor())
                        .clickable(onClick = onToggle),
                    contentAlignment = Alignment.Center
                ) {
                    // The label names the opposite of the current state: Collapse while expanded,
                    // Expand otherwise, matching the icon.
                    val arrowText = if (state.isExpanded) tr("Collapse") else tr("Expand")
                    Icon(
                        imageVector = if (state.isExpanded) CollapseIcon else ExpandIcon,
                        contentDescription = arrowText,
                        modifier = Modifier.size(16.dp),
                        tint = primaryTextColor()
                    )
                }
            } else {
                // Leaf rows have no 28 dp toggle, so a 4 dp spacer takes its place.
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Selection marker, filled with a check mark when this card is selected
            if (isToggleShown(showToggle) && !hideDetails) {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(if (expanded) accentColor() else controlBackgroundColor()),
                    contentAlignment = Alignment.Center
                ) {
                    if (expanded) {
                        Icon(
                            imageVector = CheckIcon,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = onAccentColor()
                        )
                    }
                }
            }
            CategoryIcon(iconKey, colorHex, iconSize)
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = name,
                        modifier = Modifier.weight(1f, fill = false),
                        color = primaryTextColor(),
                        fontSize = (if (layoutMode == 0) 15 else 14).sp,
                        fontWeight = if (layoutMode == 0) FontWeight.SemiBold else FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    if (item.kind == "EXPENSE") {
                        // Only EXPENSE categories look up a summary from the item id and
                        // categoriesById; a null result draws nothing.
                        val summary = PeriodSummary.resolveCategory(item.id, categoriesById)
                        if (summary != null) {
                            showPeriodSummary(summary)
                        }
                    }
                    // The badge needs depth > 0, a non-blank description and at least one child. Its
                    // number is the child count.
                    if (node.depth > 0 && node.children.isNotEmpty() && !description.isBlank()) {
                        // A non-blank description is required because a blank one makes the
                        // subtitle below show this same child count, which would then appear
                        // twice.
                        CountBadge(
                            formatCount(node.children.size, "subcategory", "subcategories"),
                            badgeBackgroundColor(),
                            secondaryTextColor()
                        )
                    }
                }
                // A blank description with 3 children becomes formatCount(3, ...); a blank
                // description with no children stays empty, and no subtitle Text is drawn.
                var subtitle = description
                val subcategoryCount = node.children.size
                if (subtitle.isBlank()) {
                    subtitle = if (subcategoryCount > 0) {
                        formatCount(subcategoryCount, "subcategory", "subcategories")
                    } else ""
                }
                if (subtitle.length > 0) {
                    Text(
                        text = subtitle,
                        color = secondaryTextColor(),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // Edit and delete buttons, hidden while the toggle is shown
            if (!showToggle.value) {
                // Keyed only on item, so the four edit states captured here stay in use until the
                // item changes; index 0 pairs this action with CategoryMenuIcon(item, 0).
                val onFirstAction = remember(item) {
                    CategoryMenuAction(item, nameState, amountState, subcategoryState, colorState, 0)
                }
                IconButton(onClick = onFirstAction, modifier = Modifier.size(30.dp)) {
                    CategoryMenuIcon(item, 0).Content()
                }
                // Index 1 pairs this action with the icon from CategoryMenuIcon(item, 1).
                val onSecondAction = remember(item) {
                    CategoryMenuAction(item, nameState, amountState, subcategoryState, colorState, 1)
                }
                IconButton(onClick = onSecondAction, modifier = Modifier.size(30.dp)) {
                    CategoryMenuIcon(item, 1).Content()
                }
            }
        }
    }
}
