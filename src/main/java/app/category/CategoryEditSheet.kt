/*
 * Builds a scrollable form for creating or editing a category: a header preview, a name field, a
 * parent picker, type chips, an essentiality section, an appearance editor, a save button and an
 * optional remove button. The caller owns every field value as a MutableState, and the form writes
 * user edits straight into those states. The save button reads them back and hands them to
 * onConfirm in a fixed order. Choosing a parent only sets parentSelection to true, so whatever
 * observes that state has to open the actual choice and write the result into parentState.
 */
package app.category

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.Essentiality
import app.finance.resolveCategoryName
import app.language.localize
import app.ledger.model.CategoryEntity
import app.theme.accent
import app.theme.cardBackground
import app.theme.cardBorder
import app.theme.chipSelectedContainer
import app.theme.chipSelectedLabel
import app.theme.danger
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * The fixed categoryType parameter, not typeState, drives the header text, whether the
 * essentiality section appears and the type passed to onConfirm, while typeState only drives which
 * type chip is selected. Passing null for category switches the header and save label to creation.
 */
@Composable
fun ColumnScope.CategoryEditSheet(
    showHint: Boolean,
    nameState: MutableState<String>,
    parentOptions: List<String>,
    categoryType: String,
    categoriesById: Map<String, CategoryEntity>,
    groupState: MutableState<String>,
    onConfirm: (String, String, String?, String, String, String, String) -> Unit,
    hintText: String,
    parentState: MutableState<String?>,
    titleState: MutableState<String>,
    subtitleState: MutableState<String>,
    iconState: MutableState<String>,
    enabled: Boolean,
    category: CategoryEntity?,
    onGroupSelected: ((CategoryEntity) -> Unit)?,
    parentCategory: CategoryEntity?,
    parentSelection: MutableState<Boolean>,
    typeState: MutableState<String>,
    descriptionState: MutableState<String>,
) {
    // The system bar and keyboard paddings come before verticalScroll, so the scrolling area
    // shrinks above them, and the later paddings apply to the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Header: icon preview, title and a short description of where the category lives
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge is built from titleState and subtitleState, so it updates while the
            // appearance editor changes them.
            CategoryIconBadge(titleState.value, subtitleState.value, 40.dp)
            // weight(1f) lets the text column take all row width the badge leaves.
            Column(modifier = Modifier.weight(1.0f)) {
                Text(
                    text = if (category == null) localize("New Category") else localize("Edit Category"),
                    color = textPrimary(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The parentCategory parameter decides this line, so it shows the parent passed in
                // rather than any new choice held in parentState.
                val parentName = if (parentCategory != null) {
                    resolveCategoryName(parentCategory.id, categoriesById)
                } else {
                    null
                }
                // An income category under a parent named Salary reads "Income • inside Salary",
                // and a top-level expense reads "Expense • top level", both before translation.
                val subtitle = (if (categoryType == "INCOME") localize("Income") else localize("Expense"))
                    .plus(if (parentName != null) localize(" \u2022 inside %s", parentName) else localize(" \u2022 top level"))
                Text(
                    text = subtitle,
                    color = textSecondary(),
                    fontSize = 12.sp,
                )
            }
        }
        // showHint both shows hintText below the field and marks the field as an error.
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = nameFieldLabel,
            placeholder = nameFieldPlaceholder,
            supportingText = if (showHint) {
                { Text(hintText) }
            } else {
                // A null supportingText leaves the slot out entirely.
                null
            },
            isError = showHint,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
        // When no parent is held, the picker shows the "Top-Level Category" text.
        ParentCategoryPicker(
            localize("Parent Category"),
            parentState.value,
            parentOptions,
            localize("Top-Level Category"),
        ) { parentSelection.value = true }
        // The type can only be chosen for top-level categories
        if (parentState.value == null) {
            // Because this depends on parentState, the chips disappear as soon as a parent is
            // chosen.
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    text = localize("Type"),
                    color = textSecondary(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The saved values stay fixed strings, and only the labels are localized, so
                    // the stored type does not depend on the language.
                    for ((value, label) in listOf("EXPENSE" to localize("Expense"), "INCOME" to localize("Income"))) {
                        FilterChip(
                            selected = typeState.value == value,
                            onClick = { typeState.value = value },
                            label = { Text(label) },
                            colors = FilterChipDefaults.filterChipColors(
                                labelColor = textPrimary(),
                                selectedContainerColor = chipSelectedContainer(),
                                selectedLabelColor = chipSelectedLabel(),
                            ),
                        )
                    }
                }
            }
        }
        // The section is given the parent currently held in parentState, so its value follows the
        // form's latest parent choice.
        if (categoryType == "EXPENSE") {
            EssentialitySection(
                groupState.value,
                Essentiality.fromParent(parentState.value, categoriesById),
            ) { groupState.value = it }
        }
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = cardBackground(),
            border = BorderStroke(1.dp, cardBorder()),
        ) {
            // The editor receives the description, icon, title and subtitle states and writes into
            // them directly.
            CategoryAppearanceEditor(descriptionState, iconState, titleState, subtitleState)
        }
        Spacer(modifier = Modifier.height(2.dp))
        // descriptionState and typeState are not among the values passed here.
        Button(
            onClick = {
                onConfirm(
                    nameState.value,
                    categoryType,
                    parentState.value,
                    titleState.value,
                    subtitleState.value,
                    iconState.value,
                    groupState.value,
                )
            },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = accent()),
        ) {
            // The label changes depending on whether an existing category is being edited.
            SaveButtonLabel(category)
        }
        // Existing categories other than "General" can be removed
        if (category != null && onGroupSelected != null && !category.name.equals("General", ignoreCase = true)) {
            // The name check ignores case, and the button also needs onGroupSelected, which
            // receives the edited category when clicked.
            OutlinedButton(
                onClick = { onGroupSelected(category) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, danger().copy(alpha = 0.45f)),
                content = deleteButtonLabel,
            )
        }
    }
}
