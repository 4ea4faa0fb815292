package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CategoryResolver
import app.finance.Essentiality
import app.language.Strings
import app.ledger.model.AccountKind
import app.ledger.model.CategoryDeletionImpact
import app.ledger.model.CategoryEntity
import app.ledger.model.DeleteStrategy
import app.theme.danger
import app.theme.textSecondary

// The pieces the category sheets (CategoryEditSheet, CategoryDeleteSheetContent) call, written from
// those calls; texts, presets and colours are CategoryDialogs' own.

/** The category's symbol on its colour: [iconKey]'s initial in a circle of [colorHex]. */
@Composable
fun CategoryIconBadge(iconKey: String, colorHex: String, size: Dp) {
    val color = runCatching { Color(android.graphics.Color.parseColor(colorHex)) }.getOrDefault(textSecondary())
    Box(Modifier.size(size).clip(CircleShape).background(color), contentAlignment = Alignment.Center) {
        Text(iconKey.take(1).uppercase(), color = Color.White, fontSize = 16.sp)
    }
}

val nameFieldLabel: @Composable () -> Unit = { Text(Strings.translate("Category name")) }
val nameFieldPlaceholder: @Composable () -> Unit = { Text(Strings.translate("e.g. Groceries")) }

/** The parent line: [label] over the chosen parent ([options]' first entry, its name; [rootLabel] when [value] is null); a tap runs [onClick]. */
@Composable
fun ParentCategoryPicker(label: String, value: String?, options: List<String>, rootLabel: String, onClick: () -> Unit) {
    Column {
        Text(label, color = textSecondary(), fontSize = 12.sp)
        TextButton(onClick = onClick) { Text(if (value == null) rootLabel else options.firstOrNull() ?: value) }
    }
}

/** Colour swatches ([colorState]), symbol chips ([iconState]) and the notes field ([notesState]). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CategoryAppearanceEditor(
    filterState: MutableState<String>,
    notesState: MutableState<String>,
    iconState: MutableState<String>,
    colorState: MutableState<String>,
) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(Strings.translate("Category color"), color = textSecondary(), fontSize = 12.sp)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            colors.forEach { value ->
                Box(
                    Modifier.size(if (colorState.value == value) 36.dp else 32.dp).clip(CircleShape)
                        .background(Color(android.graphics.Color.parseColor(value)))
                        .clickable { colorState.value = value }
                )
            }
        }
        Text(Strings.translate("Symbol"), color = textSecondary(), fontSize = 12.sp)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            presets.filter { filterState.value.isBlank() || it.second.contains(filterState.value, ignoreCase = true) }
                .forEach { preset ->
                    FilterChip(
                        selected = iconState.value == preset.first,
                        onClick = { iconState.value = preset.first },
                        label = { Text(Strings.translate(preset.second)) }
                    )
                }
        }
        OutlinedTextField(
            value = notesState.value,
            onValueChange = { notesState.value = it },
            label = { Text(Strings.translate("Notes (optional)")) },
            minLines = 2,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun SaveButtonLabel(category: CategoryEntity?) {
    Text(Strings.translate(if (category == null) "Add Category" else "Save"))
}

val deleteButtonLabel: @Composable RowScope.() -> Unit = { Text(Strings.translate("Delete"), color = danger()) }

/** The parent's essentiality (walking up its own parents), shown when nothing is picked. */
fun Essentiality.Companion.fromParent(parentId: String?, categoriesById: Map<String, CategoryEntity>): Essentiality? =
    CategoryResolver.resolveCategory(parentId, categoriesById)

/**
 * The subcategories' section: the first commit's CategoryScreenContent (variant 0) draws the move / delete-branch
 * options and the destination parent ([target]'s name, or the top level) over [categories] outside [excludedIds].
 */
@Composable
fun SubcategoryHandling(
    impact: CategoryDeletionImpact,
    categories: List<CategoryEntity>,
    mode: MutableState<DeleteStrategy>,
    target: MutableState<String?>,
    excludedIds: Set<String>,
    menuOpen: MutableState<Boolean>,
) {
    val parentName = mutableStateOf(categories.firstOrNull { it.id == target.value }?.name ?: Strings.translate("Top-Level Category"))
    app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Any?>(
        CategoryScreenContent(impact, categories, mode, parentName, excludedIds, target)
    )(androidx.compose.runtime.currentComposer, 0)
}

/**
 * The linked records' section: the first commit's CategoryReassignLambda (body 0) draws the reassign and preserve
 * options and the replacement field, whose tap opens [menuOpen]; the menu lists the categories that field offers
 * (those not in [excludedIds]) and writes the chosen one's id to [target].
 */
@Composable
fun TransactionHandling(
    suggested: CategoryEntity,
    mode: MutableState<DeleteStrategy>,
    categories: List<CategoryEntity>,
    target: MutableState<String?>,
    excludedIds: Set<String>,
    menuOpen: MutableState<Boolean>,
    category: CategoryEntity,
) {
    Box {
        app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Any?>(
            CategoryReassignLambda(suggested, mode, categories, target, excludedIds, menuOpen, category)
        )(androidx.compose.runtime.currentComposer, 0)
        DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
            categories.filter { it.id !in excludedIds }.forEach { c ->
                DropdownMenuItem(text = { Text(c.name) }, onClick = { target.value = c.id; menuOpen.value = false })
            }
        }
    }
}
