/*
 * One class draws three different header pieces, and invoke picks the branch by caseIndex. Only
 * the three public constructors set caseIndex, to 0, 1 and 2, because the primary constructor is
 * private. The generic fields change meaning per case: owner holds the selected-name set, the
 * shopping list or the current category, and extra and other hold mutable states or the color
 * palette. invoke casts them back without checks, so a field with the wrong type for its case
 * throws ClassCastException during composition. Cases 0 and 2 draw one FilterChip per element of
 * items, and case 1 draws a title row with back, share and menu buttons.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import categories.matchesCategory
import categories.resolveLabel
import components.ClickAction
import app.ledger.model.CategoryEntity
import app.ledger.model.ShoppingListEntity
import app.theme.AppColors
import theme.accentColor
import theme.onAccentColor
import theme.primaryTextColor
import theme.secondaryTextColor

/**
 * Content of the ledger header: the category filter chips, the list header row
 * and the category picker chips, chosen by [caseIndex].
 */
class HeaderSection private constructor(
    val caseIndex: Int,
    val state: MutableState<*>,
    val owner: Any?,
    val labels: Map<String, String>,
    val items: List<*>,
    val extra: Any?,
    val other: Any?,
) {
    /**
     * Case 0, the category filter chips: selectedNames goes into owner, and extra and other are
     * read back as the two mutable states passed to each chip's ClickAction.
     */
    constructor(
        items: List<CategoryEntity>,
        selectedNames: Set<String>,
        state: MutableState<*>,
        extra: MutableState<*>,
        other: MutableState<*>,
        labels: Map<String, String>,
    ) : this(
        caseIndex = 0,
        items = items,
        owner = selectedNames,
        state = state,
        extra = extra,
        other = other,
        labels = labels,
    )

    /**
     * Case 1, the list header row: owner holds the list whose name and note are shown, and items
     * is only checked for emptiness to decide whether the share button appears.
     */
    constructor(
        state: MutableState<*>,
        categories: ShoppingListEntity,
        labels: Map<String, String>,
        items: List<*>,
        extra: MutableState<*>,
        other: MutableState<*>,
    ) : this(
        caseIndex = 1,
        state = state,
        owner = categories,
        labels = labels,
        items = items,
        extra = extra,
        other = other,
    )

    /**
     * Case 2, the category picker chips: owner holds the current category, which may be null, and
     * extra holds the palette used for the chip colors.
     */
    constructor(
        items: List<CategoryEntity>,
        categories: CategoryEntity?,
        colors: AppColors,
        state: MutableState<*>,
        labels: Map<String, String>,
        flatItemColors: Map<String, String>,
    ) : this(
        caseIndex = 2,
        items = items,
        owner = categories,
        extra = colors,
        state = state,
        labels = labels,
        other = flatItemColors,
    )

    /** [scope] is the receiver of the enclosing FlowRow or lazy item; it is not used. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                val selectedNames = owner as Set<String>
                val firstState = extra as MutableState<*>
                val secondState = other as MutableState<*>
                for (entry in items) {
                    val category = entry as CategoryEntity
                    // A chip is selected when its name is in the set, or when the state's value
                    // equals its name and at least one selected name passes matchesCategory for
                    // it. For example, with set {"Dairy"}, state "Fruit" and chip "Fruit", the
                    // chip is selected only if matchesCategory accepts "Dairy" against "Fruit".
                    val hasMatchingTag = selectedNames.any { matchesCategory(it, category.name, labels) }
                    val contains = category.name in selectedNames
                    val selected = contains || ((state.value as String?) == category.name && hasMatchingTag)
                    FilterChip(
                        selected = selected,
                        onClick = remember(state, category, firstState, secondState) {
                            // The states go in the order state, secondState, firstState.
                            // Reordering the arguments here would hand ClickAction the wrong state
                            // objects.
                            ClickAction(category, state, secondState, firstState, 3, false)
                        },
                        label = { Text(category.name) },
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = accentColor(),
                            selectedLabelColor = onAccentColor(),
                        ),
                    )
                }
            }
            1 -> {
                val list = owner as ShoppingListEntity
                val firstState = extra as MutableState<*>
                val secondState = other as MutableState<*>
                Row(
                    c0.f2_2.d(Modifier, 1.0f),
                    horizontalArrangement = c0.h_2.f,
                    verticalAlignment = s1.b_2.z,
                ) {
                    // The weighted inner row takes all width left over by the button group, so
                    // long titles are cut off with an ellipsis instead of pushing the buttons off
                    // screen.
                    Row(Modifier.weight(1f), verticalAlignment = s1.b_2.z) {
                        IconButton(onClick = remember(state) { HeaderAction(5, state) }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                        Column(Modifier.weight(1f)) {
                            Text(
                                list.name,
                                color = primaryTextColor(),
                                fontSize = 19.sp,
                                fontWeight = h3.k_2.u,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // The note line appears only when the note is non-null and its
                            // resolved label is not blank, so an empty note adds no second line.
                            val note = list.note
                            if (note != null) {
                                val resolved = resolveLabel(note, labels)
                                if (!resolved.isBlank()) {
                                    Text(
                                        resolved,
                                        color = secondaryTextColor(),
                                        fontSize = 11.sp,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                }
                            }
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = s1.b_2.z) {
                        // The share button is left out entirely for an empty items list, not shown
                        // disabled.
                        if (items.isNotEmpty()) {
                            IconButton(
                                onClick = remember { HeaderAction(6, firstState) },
                                modifier = c0.f2_2.m(z0.h4_2.a, 34),
                            ) {
                                Icon(Icons.Filled.Share, contentDescription = null)
                            }
                        }
                        IconButton(onClick = remember { HeaderAction(7, secondState) }) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                    }
                }
            }
            else -> {
                // The cast is nullable because this constructor accepts a null current category;
                // in that case only the listed chips are drawn.
                val current = owner as CategoryEntity?
                val colors = extra as AppColors
                for (entry in items) {
                    val category = entry as CategoryEntity
                    // Selection compares names only, so two categories with the same name would
                    // both show as selected.
                    val selected = category.name == (state.value as String?)
                    FilterChip(
                        selected = selected,
                        onClick = remember(selected, category) { SelectAction(4, category, state, selected) },
                        label = { Text(resolveLabel(category.name, labels)) },
                        colors = FilterChipDefaults.filterChipColors(
                            labelColor = colors.secondaryText,
                            selectedContainerColor = colors.accent,
                            selectedLabelColor = colors.onAccent,
                        ),
                    )
                }
                // The current category gets its own chip when it is not among the listed ones.
                if (current != null && items.none { (it as CategoryEntity).name == current.name }) {
                    // This extra chip is always drawn as selected, and its action carries 20 and
                    // the state instead of a category.
                    FilterChip(
                        selected = true,
                        onClick = remember { HeaderAction(20, state) },
                        label = { Text(resolveLabel(current.name, labels)) },
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = colors.accent,
                            selectedLabelColor = colors.onAccent,
                        ),
                    )
                }
            }
        }
    }
}
