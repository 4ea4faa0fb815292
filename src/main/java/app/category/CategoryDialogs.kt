/*
 * Compose bottom sheets for adding, editing and deleting categories, plus a Needs/Want picker used
 * inside the editor. EditCategoryDialog seeds its form from the edited category, or else from the
 * default parent and initial kind. It derives the kind to save from the chosen parent and reports
 * trimmed values through onSave; its Delete button first asks for confirmation in an AlertDialog
 * and then calls onDelete. DeleteCategoryDialog takes a CategoryDeletionImpact, works out the
 * deleted subtree and a fallback target, and passes the chosen decision, target, child policy and
 * child parent to onConfirmDelete. Both dialogs open CategoryPickerDialog overlays through boolean
 * flags, and those pickers exclude the category's own subtree.
 */
@file:JvmName("CategoryDialogs")
@file:JvmMultifileClass

package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CategoryTree
import app.finance.Essentiality
import app.language.Strings
import app.ledger.model.AccountKind
import app.ledger.model.CategoryDeletionImpact
import app.ledger.model.CategoryEntity
import app.ledger.model.ChildPolicy
import app.ledger.model.essentiality
import app.ledger.model.parentId
import app.theme.mutedTextColor
import app.theme.sheetContainerColor
import app.theme.sheetContentColor

/**
 * Preset icon keys with their labels; the keys are persisted to [CategoryEntity.iconKey].
 */
val presets = listOf(
    "category" to "General",
    "restaurant" to "Dining",
    "cafe" to "Cafe",
    "shopping_cart" to "Grocery",
    "fuel" to "Fuel",
    "directions_car" to "Car",
    "directions_transit" to "Transit",
    "home" to "Bills",
    "utilities" to "Utility",
    "build" to "Repair",
    "shopping_bag" to "Shop",
    "movie" to "Fun",
    "medical_services" to "Health",
    "security" to "Cover",
    "school" to "Edu",
    "menu_book" to "Books",
    "flight" to "Travel",
    "hotel" to "Stay",
    "fitness_center" to "Fitness",
    "spa" to "Care",
    "loan" to "Debt",
    "gift" to "Gifts",
    "savings" to "Save",
    "payments" to "Income"
)
/**
 * Swatch palette for the editor. Selection is plain string equality against colorHex, so a stored
 * value not in this list shows no ring on any swatch. The editor's add-mode default "#059669" is
 * the first entry.
 */
val colors = listOf(
    "#059669", "#10B981", "#0284C7", "#D97706",
    "#E11D48", "#14B8A6", "#6366F1", "#EC4899"
)

/**
 * Holds every choice in local state until Delete Category calls onConfirmDelete. Cancel and
 * swipe-away both call onDismiss. Hiding the sheet after either callback is left to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteCategoryDialog(
    impact: CategoryDeletionImpact,
    allCategories: List<CategoryEntity>,
    onDismiss: () -> Unit,
    onConfirmDelete: (AccountKind, String?, ChildPolicy, String?) -> Unit
) {
    // Skipping the partial state opens the sheet fully expanded, so all the radio groups are
    // visible at once.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val category = impact.category

    val availableTopLevel = remember(allCategories) {
        // Only categories whose spendingPriority is null feed the fallback and both pickers. Any
        // other category is never offered as a target.
        allCategories.filter { it.spendingPriority == null }
    }

    // includeRoot puts the deleted category in the set along with all its descendants. This keeps
    // both pickers and the fallback from choosing anything that is being removed.
    val descendantIds = remember(category, allCategories) {
        CategoryTree.collectDescendantIds(
            rootId = category.id,
            categories = allCategories,
            includeRoot = true
        )
    }

    // Preferred target for linked items: a same-kind "General"/"Miscellaneous" category outside
    // the deleted subtree.
    val fallback = remember(category, availableTopLevel, descendantIds) {
        // Kinds are compared ignoring case, so "expense" matches "EXPENSE".
        val sameKindCategories = availableTopLevel.filter {
            it.id !in descendantIds && it.kind.equals(category.kind, ignoreCase = true)
        }
        // Prefers a category named General or Miscellaneous, in any case, and otherwise takes the
        // last same-kind candidate. For example, [Food, General, Travel] gives General and [Food,
        // Travel] gives Travel. It is null when no same-kind category lies outside the subtree.
        sameKindCategories.firstOrNull {
            it.name.equals("General", ignoreCase = true) ||
                it.name.equals("Miscellaneous", ignoreCase = true)
        } ?: sameKindCategories.lastOrNull()
    }

    // Not keyed, so the policy keeps its value while this composable stays in the composition,
    // even if the impact changes.
    var childPolicy by remember { mutableStateOf(ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET) }
    // Starts at the deleted category's own parent, so children move up one level by default. Null
    // stands for the top level.
    var childParentId by remember(category) { mutableStateOf(category.parentId) }
    // Reassigning is the default only when linked items exist and a fallback was found; otherwise
    // the dialog starts on keeping references. Keyed on impact and fallback, so a change in either
    // resets the user's pick.
    var decision by remember(impact, fallback) {
        mutableStateOf(
            if (impact.hasLinkedItems && fallback != null) {
                AccountKind.REASSIGN_TO_TARGET
            } else {
                AccountKind.PRESERVE_HISTORICAL_REFERENCE
            }
        )
    }
    // Reset whenever fallback changes, which overwrites a target the user picked by hand.
    var targetCategoryId by remember(fallback) { mutableStateOf(fallback?.id) }
    var showMoveTargetPicker by remember { mutableStateOf(false) }
    var showReassignTargetPicker by remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = sheetContainerColor(),
        contentColor = sheetContentColor(),
        tonalElevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Delete “${category.name}”",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Medium
            )
            // Tapping the row or its radio sets the same decision, so the whole line acts as one
            // hit target.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { decision = AccountKind.REASSIGN_TO_TARGET }
            ) {
                RadioButton(
                    selected = decision == AccountKind.REASSIGN_TO_TARGET,
                    onClick = { decision = AccountKind.REASSIGN_TO_TARGET }
                )
                Text(Strings.translate("Move existing transactions to another category"))
            }
            // Shown only while reassigning. The label falls back to "Target Category" when the id
            // is null or not found in availableTopLevel.
            if (decision == AccountKind.REASSIGN_TO_TARGET) {
                TextButton(onClick = { showReassignTargetPicker = true }) {
                    Text(
                        availableTopLevel.firstOrNull { it.id == targetCategoryId }?.name
                            ?: Strings.translate("Target Category")
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { decision = AccountKind.PRESERVE_HISTORICAL_REFERENCE }
            ) {
                RadioButton(
                    selected = decision == AccountKind.PRESERVE_HISTORICAL_REFERENCE,
                    onClick = { decision = AccountKind.PRESERVE_HISTORICAL_REFERENCE }
                )
                Text(Strings.translate("Keep linked items as they are"))
            }
            // One radio row per ChildPolicy entry, with the label built from the enum name. For
            // example, MOVE_CHILDREN_TO_PARENT_OR_TARGET becomes "Move children to parent or
            // target". These labels do not go through Strings.translate.
            ChildPolicy.entries.forEach { policy ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { childPolicy = policy }
                ) {
                    RadioButton(
                        selected = childPolicy == policy,
                        onClick = { childPolicy = policy }
                    )
                    Text(policy.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() })
                }
            }
            // The child-parent button appears only for this policy. A null childParentId, or one
            // not in availableTopLevel, shows the root label.
            if (childPolicy == ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET) {
                TextButton(onClick = { showMoveTargetPicker = true }) {
                    Text(
                        availableTopLevel.firstOrNull { it.id == childParentId }?.name
                            ?: Strings.translate("Top-Level Category (Root)")
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = Strings.translate("Cancel"))
                }
                // Disabled only when reassigning without a target. childParentId and
                // targetCategoryId are passed whatever the chosen policy and decision, so the
                // receiver must ignore the ones that don't apply.
                Button(
                    onClick = {
                        onConfirmDelete(decision, targetCategoryId, childPolicy, childParentId)
                    },
                    enabled = decision != AccountKind.REASSIGN_TO_TARGET || targetCategoryId != null,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = Strings.translate("Delete Category"))
                }
            }
        }
    }

    // Limited to availableTopLevel of the deleted category's kind, minus the subtree. The root row
    // sets childParentId to null.
    if (showMoveTargetPicker) {
        CategoryPickerDialog(
            title = Strings.translate("Move Subcategories To"),
            categories = availableTopLevel,
            kind = category.kind,
            selectedIds = listOfNotNull(childParentId).toSet(),
            excludedIds = descendantIds,
            multiSelect = false,
            rootLabel = Strings.translate("Top-Level Category (Root)"),
            rootSelected = childParentId == null,
            onSelectRoot = { childParentId = null },
            onSelect = { childParentId = it.id },
            onDismiss = { showMoveTargetPicker = false }
        )
    }

    // No root row here, so once a target is set it can be changed to another category but never
    // cleared back to null from this picker.
    if (showReassignTargetPicker) {
        CategoryPickerDialog(
            title = Strings.translate("Reassign Linked Items To"),
            categories = availableTopLevel,
            kind = category.kind,
            selectedIds = listOfNotNull(targetCategoryId).toSet(),
            excludedIds = descendantIds,
            multiSelect = false,
            onSelect = { targetCategoryId = it.id },
            onDismiss = { showReassignTargetPicker = false }
        )
    }
}

/**
 * A null category means add mode: no delete button, and the kind, icon and colour are seeded from
 * defaultParent or initialKind.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun EditCategoryDialog(
    category: CategoryEntity?,
    initialKind: String?,
    defaultParentId: String?,
    allCategories: List<CategoryEntity>,
    onDismiss: () -> Unit,
    onSave: (
        name: String,
        kind: String,
        parentId: String?,
        iconKey: String,
        colorHex: String,
        description: String,
        essentiality: String
    ) -> Unit,
    onDelete: ((CategoryEntity) -> Unit)? = null
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val categoryById = remember(allCategories) { allCategories.associateBy { it.id } }
    // The edited category's own parent wins over defaultParentId. It is null when neither id
    // resolves in allCategories.
    val defaultParent = remember(category, defaultParentId, categoryById) {
        (category?.parentId ?: defaultParentId)?.let { categoryById[it] }
    }
    var name by remember(category) {
        mutableStateOf(category?.name.orEmpty())
    }
    // Null means top level. The parent picker changes it, and it decides effectiveKind.
    var parentId by remember(defaultParentId, category) {
        mutableStateOf(category?.parentId ?: defaultParentId)
    }
    // Seed order: the existing kind, then the default parent's kind, then "INCOME" if initialKind
    // equals it ignoring case, else "EXPENSE". A null initialKind also gives "EXPENSE". For
    // example, "income" with no parent gives "INCOME".
    var kind by remember(category, initialKind, defaultParent) {
        mutableStateOf(
            category?.kind ?: if (defaultParent != null) {
                defaultParent.kind
            } else if (initialKind.equals("INCOME", ignoreCase = true)) {
                "INCOME"
            } else {
                "EXPENSE"
            }
        )
    }
    // In add mode a new child starts with its parent's icon; with no parent it starts with the
    // first preset key.
    var iconKey by remember(category, defaultParent) {
        mutableStateOf(category?.iconKey ?: if (defaultParent != null) defaultParent.iconKey else "category")
    }
    // Same rule as iconKey: inherit the parent's colour, else use the first palette entry.
    var colorHex by remember(category, defaultParent) {
        mutableStateOf(category?.colorHex ?: if (defaultParent != null) defaultParent.colorHex else "#059669")
    }
    var description by remember(category) {
        mutableStateOf(category?.description.orEmpty())
    }
    // Set by the Delete button and cleared by either AlertDialog button or its dismiss.
    var deleteRequested by remember(category) { mutableStateOf(false) }
    // Category-local Needs/Want key; empty means it follows the parent.
    var essentiality by remember(category) {
        mutableStateOf(category?.essentiality ?: "")
    }
    // Opens the parent CategoryPickerDialog. Cleared only by that picker's onDismiss.
    var pickerParent by remember { mutableStateOf(false) }

    // Recomputed on every composition. An id missing from allCategories yields null, and the kind
    // then comes from local state.
    val parentCategory = parentId?.let { categoryById[it] }
    // A child always takes its parent's kind.
    val effectiveKind = parentCategory?.kind ?: kind

    // Editing excludes the category and all its descendants as parents, so no loop can form. A new
    // category has no descendants, so nothing is excluded.
    val excludedParentIds = remember(category, allCategories) {
        if (category == null) {
            emptySet()
        } else {
            CategoryTree.collectDescendantIds(
                rootId = category.id,
                categories = allCategories,
                includeRoot = true
            )
        }
    }
    val trimmedName = name.trim()
    // Checks the trimmed name within effectiveKind and the current parent, passing the edited
    // category's id so its unchanged name is not flagged.
    val isDuplicate = remember(trimmedName, effectiveKind, parentId, category, allCategories) {
        CategoryTree.isDuplicateName(trimmedName, effectiveKind, parentId, category?.id, allCategories)
    }
    // A blank or whitespace-only name trims to "" and disables Save, as does a duplicate.
    val canSave = trimmedName.isNotEmpty() && !isDuplicate

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = sheetContainerColor(),
        contentColor = sheetContentColor(),
        tonalElevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = Strings.translate(if (category == null) "Add Category" else "Edit Category"),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Medium
            )
            // Stores the raw text. Trimming happens only for the duplicate check and at save.
            OutlinedTextField(
                value = name,
                onValueChange = {
                    name = it
                },
                label = { Text(Strings.translate("Category name")) },
                isError = isDuplicate,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // The chips show effectiveKind and are disabled while a parent is set. A kind picked
            // before choosing a parent comes back if the parent is cleared to root.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("EXPENSE" to "Expense", "INCOME" to "Income").forEach { (value, label) ->
                    FilterChip(
                        selected = effectiveKind.equals(value, ignoreCase = true),
                        onClick = { kind = value },
                        enabled = parentCategory == null,
                        label = { Text(Strings.translate(label)) }
                    )
                }
            }
            Text(
                text = Strings.translate("Parent Category"),
                style = MaterialTheme.typography.titleSmall
            )
            TextButton(onClick = { pickerParent = true }) {
                Text(parentCategory?.name ?: Strings.translate("Top-Level Category (Root)"))
            }
            Text(
                text = Strings.translate("Category color"),
                style = MaterialTheme.typography.titleSmall
            )
            // The 3dp primary ring is drawn only on the swatch whose hex equals colorHex. The
            // border comes before clip and background in the chain, so the ring is painted after
            // the fill and not cut off.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // parseColor throws on a malformed string, so any entry added to colors must be a
                // valid hex colour.
                colors.forEach { value ->
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .border(
                                width = if (colorHex == value) 3.dp else 0.dp,
                                color = MaterialTheme.colorScheme.primary,
                                shape = CircleShape
                            )
                            .clip(CircleShape)
                            .background(Color(android.graphics.Color.parseColor(value)))
                            .clickable { colorHex = value }
                    )
                }
            }
            Text(
                text = Strings.translate("Symbol"),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Medium
            )
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Stores the preset key, the first element of the pair, and shows its label
                // through translation.
                presets.forEach { preset ->
                    FilterChip(
                        selected = iconKey == preset.first,
                        onClick = { iconKey = preset.first },
                        label = { Text(Strings.translate(preset.second)) }
                    )
                }
            }
            // Kept as typed, line breaks included, and trimmed only when passed to onSave.
            OutlinedTextField(
                value = description,
                onValueChange = {
                    description = it
                },
                label = { Text(Strings.translate("Notes (optional)")) },
                minLines = 2,
                modifier = Modifier.fillMaxWidth()
            )
            // Needs/Wants only apply to spending.
            if (effectiveKind.equals("EXPENSE", ignoreCase = true)) {
                // inherited is read only from the direct parent's stored key. The local key stays
                // in state, and is still passed to onSave, even after the kind switches to income
                // and the section is hidden.
                EssentialitySection(
                    selectedKey = essentiality,
                    inherited = parentCategory?.essentiality?.let { Essentiality.fromKey(it) },
                    onChange = { value -> essentiality = value }
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Delete appears only when editing an existing category and the caller supplied
                // onDelete.
                if (onDelete != null && category != null) {
                    TextButton(
                        onClick = { deleteRequested = true },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(Strings.translate("Delete"), color = MaterialTheme.colorScheme.error)
                    }
                }
                // Passes effectiveKind, not the local kind, so a child is saved with its parent's
                // kind. essentiality may be "", which means inherit.
                Button(
                    enabled = canSave,
                    onClick = {
                        onSave(
                            trimmedName,
                            effectiveKind,
                            parentId,
                            iconKey,
                            colorHex,
                            description.trim(),
                            essentiality
                        )
                    },
                    modifier = Modifier.weight(1f)
                ) { Text(Strings.translate("Save")) }
            }
        }
        // Drawn inside the sheet content. Confirming clears the flag before calling onDelete, so
        // the dialog closes even if the caller keeps the sheet open.
        if (deleteRequested && category != null && onDelete != null) {
            AlertDialog(
                onDismissRequest = { deleteRequested = false },
                title = { Text("Delete “${category.name}”?") },
                text = { Text("Deleting this category will remove it from transactions and budgets.") },
                confirmButton = {
                    TextButton(onClick = {
                        deleteRequested = false
                        onDelete(category)
                    }) { Text(Strings.translate("Delete")) }
                },
                dismissButton = {
                    TextButton(onClick = { deleteRequested = false }) { Text(Strings.translate("Cancel")) }
                }
            )
        }
    }

    // In add mode the picker gets a null kind, so any kind can be the parent. In edit mode it is
    // locked to effectiveKind.
    if (pickerParent) {
        CategoryPickerDialog(
            title = Strings.translate("Choose Parent Category"),
            categories = allCategories,
            // Existing categories may only move within their own kind.
            kind = if (category != null) effectiveKind else null,
            selectedIds = listOfNotNull(parentId).toSet(),
            excludedIds = excludedParentIds,
            multiSelect = false,
            rootLabel = Strings.translate("Top-Level Category (Root)"),
            rootSelected = parentId == null,
            onSelectRoot = { parentId = null },
            onSelect = { selected ->
                parentId = selected.id
                if (category == null) {
                    // Only new categories adopt the chosen parent's kind, icon and colour. An
                    // existing one keeps its own style and changes only its parentId.
                    kind = selected.kind
                    iconKey = selected.iconKey
                    colorHex = selected.colorHex
                }
            },
            onDismiss = { pickerParent = false }
        )
    }
}

/**
 * The Needs/Want control: chips for an explicit pick and a line explaining the current choice,
 * falling back to the inherited value when nothing is picked.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun EssentialitySection(
    selectedKey: String?,
    // The parent's value, shown when nothing is picked here.
    inherited: Essentiality?,
    // An empty key returns the pick to the parent.
    onChange: (String) -> Unit
) {
    // The key is parsed through fromKey. Whatever that returns decides which chip is highlighted
    // and which explanation text is shown.
    val selected = Essentiality.fromKey(selectedKey)
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = Strings.translate("How essential is it?"),
            color = mutedTextColor(),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tapping the highlighted chip sends "" to return the choice to the parent. Any other
            // chip sends that option's enum name.
            Essentiality.entries.forEach { option ->
                FilterChip(
                    selected = option == selected,
                    onClick = { onChange(if (option == selected) "" else option.name) },
                    label = { Text(Strings.translate(option.label)) }
                )
            }
        }
        // Precedence is an explicit pick, then the parent's value, then a generic hint when
        // neither exists.
        Text(
            text = if (selected != null) {
                selected.description
            } else if (inherited != null) {
                Strings.translate("Follows its parent: %s", Strings.translate(inherited.label))
            } else {
                Strings.translate("Essential categories count as needs and the rest as wants.")
            },
            color = mutedTextColor(),
            fontSize = 12.sp
        )
    }
}
