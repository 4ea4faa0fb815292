/*
 * Renders the body of a transaction form inside a column: description and date inputs, account
 * chips with the chosen account's balance, then either destination-account chips for transfers or
 * a category section for other kinds, and finally amount and note fields plus, for non-transfers,
 * a recurring switch. All form state is hoisted, so the caller passes MutableState holders and
 * each input writes straight back into them. The category helpers and the split and reset actions
 * receive the same shared holders, such as selectedCategoriesState, parentCategoryState and
 * splitEnabledState. kindState picks the branch by comparing against the literal "TRANSFER".
 */
package app.ledger.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.AccountTypes
import app.finance.AutoRuleMatch
import app.finance.CategoryTree
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.theme.AppColors
import com.raltezo.app.security.VaultSessionState
import kotlin.math.abs

// Content of the transaction form card.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.TransactionFormContent(
    descriptionState: MutableState<String>,
    dateState: MutableState<Long?>,
    destinationAccounts: ArrayList<AccountEntity>,
    selectedCategoryIds: Set<String>,
    categoryOptions: List<String>,
    defaultCategoryId: String?,
    accountsState: MutableState<List<AccountEntity>>,
    selectedAccountId: String,
    accountSelectionState: MutableState<String>,
    vaultState: State<VaultSessionState>,
    kindState: MutableState<String>,
    toAccountId: String,
    toAccountState: MutableState<String>,
    autoRuleMatch: AutoRuleMatch,
    suggestedCategoryId: String?,
    selectedCategoriesState: MutableState<List<String>>,
    splitEnabledState: MutableState<Boolean>,
    parentCategoryState: MutableState<String?>,
    categorySearchState: MutableState<String>,
    categorySheetState: MutableState<Boolean>,
    categoryExpandedState: MutableState<Boolean>,
    showCategoryTreeState: MutableState<Boolean>,
    rootCategories: List<CategoryEntity>,
    categoriesById: Map<String, CategoryEntity>,
    subcategoriesByParent: Map<String, List<CategoryEntity>>,
    amountState: MutableState<String>,
    noteState: MutableState<String>,
    recurringState: MutableState<Boolean>
) {
    // Every keystroke is stored directly in descriptionState with no trimming or validation, and
    // the field stays on one line.
    OutlinedTextField(
        value = descriptionState.value,
        onValueChange = { descriptionState.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = TransactionFormSlots.descriptionLabel,
        placeholder = TransactionFormSlots.descriptionPlaceholder,
        singleLine = true
    )
    Spacer(Modifier.height(10.dp))
    // The date is nullable, and the picker gets the current value plus a setter that stores
    // whatever Long? it reports.
    DatePickerField(dateState.value, { dateState.value = it }, null)
    Spacer(Modifier.height(10.dp))

    // Account selector
    Text(
        text = Strings.get("Account"),
        color = AppColors.textSecondary(),
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(Modifier.height(4.dp))
    // The chip row and balance line appear only when there is at least one account; otherwise only
    // the error hint below is shown.
    if (accountsState.value.isNotEmpty()) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The highlighted chip follows the plain selectedAccountId parameter, while taps write
            // through accountSelectionState, so the caller must derive one from the other for a
            // tap to show up.
            AccountChips(accountsState.value, selectedAccountId, accountSelectionState)
        }
        // If selectedAccountId matches no account, for example an empty or stale id, no balance
        // line is drawn.
        val selectedAccount = accountsState.value.firstOrNull { it.id == selectedAccountId }
        if (selectedAccount != null) {
            val balance = selectedAccount.balance
            // Owed balances are shown as a positive amount
            val owed = AccountTypes.isOwed(balance, selectedAccount.type)
            // When isOwed reports true for a balance of -250, the text becomes the "Owed " prefix
            // followed by 250 formatted in the account currency, while a normal balance of 300
            // reads as "Balance " followed by 300.
            val prefix = if (owed) Strings.get("Owed ") else Strings.get("Balance ")
            // hideBalances is read from the vault session state, so the formatted amount follows
            // that setting whenever the state changes and the text recomposes.
            val balanceText = prefix + CurrencyFormatter.format(
                if (owed) abs(balance) else balance,
                selectedAccount.currency,
                hidden = vaultState.value.hideBalances
            )
            Text(
                text = balanceText,
                color = AppColors.textSecondary(),
                fontSize = 12.sp
            )
        }
    } else {
        // This hint replaces both the chips and the balance, leaving the form with no account to
        // select.
        Text(
            text = Strings.get("No accounts available \u2014 add an account in the Hub tab."),
            color = AppColors.error(),
            fontSize = 12.sp
        )
    }

    // Show destination account for transfers, category for regular transactions
    if (kindState.value == "TRANSFER") {
        // Only the exact kind string "TRANSFER" takes this branch, and any other value falls
        // through to the category section.
        Spacer(Modifier.height(8.dp))
        // Destination Account (for transfers)
        Text(
            text = Strings.get("Transfer To"),
            color = AppColors.textSecondary(),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(4.dp))
        // The hint is shown in addition to the chip row, not instead of it, so an empty list
        // simply renders an empty row beneath it.
        if (destinationAccounts.isEmpty()) {
            Text(
                text = Strings.get("Add a second account to transfer between."),
                color = AppColors.error(),
                fontSize = 12.sp
            )
        }
        // As with the source account, the highlight follows toAccountId while taps store into
        // toAccountState.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AccountChips(destinationAccounts, toAccountId, toAccountState)
        }
    } else {
        Spacer(Modifier.height(8.dp))
        // SpaceBetween pushes the label and its badge to the left and the split and reset buttons
        // to the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Category header
                val categoryLabel = if (selectedCategoriesState.value.size > 1) {
                    // The plural label appears only for two or more selections, and the count
                    // fills the placeholder, so three selected ids read "Categories (3)".
                    Strings.get("Categories (%s)", selectedCategoriesState.value.size)
                } else {
                    Strings.get("Category")
                }
                Text(
                    text = categoryLabel,
                    color = AppColors.textSecondary(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Badges show only while nothing is selected, and an auto-rule match takes
                // precedence over a suggestion, so at most one badge appears.
                if (selectedCategoriesState.value.isEmpty() && autoRuleMatch.isMatched) {
                    StatusBadge(Strings.get("Auto-Rule"), AppColors.accentContainer(), AppColors.onAccentContainer())
                } else if (selectedCategoriesState.value.isEmpty() && suggestedCategoryId != null) {
                    StatusBadge(Strings.get("Suggested"), AppColors.accentContainer(), AppColors.onAccentContainer())
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Split transaction toggle
                Surface(
                    onClick = { toggleSplit(splitEnabledState, selectedCategoriesState) },
                    shape = RoundedCornerShape(999.dp),
                    color = if (splitEnabledState.value) AppColors.accentContainer() else AppColors.surface(),
                    border = BorderStroke(
                        1.dp,
                        if (splitEnabledState.value) AppColors.accent() else AppColors.border()
                    )
                ) {
                    SplitToggleLabel(splitEnabledState)
                }
                // The reset action receives the kind along with the parent, search, sheet and
                // expansion states, and its visible content comes from TransactionFormSlots.
                Surface(
                    onClick = {
                        resetCategoryPicker(
                            parentCategoryState,
                            categorySearchState,
                            kindState,
                            categorySheetState,
                            categoryExpandedState
                        )
                    },
                    shape = RoundedCornerShape(999.dp),
                    color = AppColors.surface(),
                    border = BorderStroke(1.dp, AppColors.border()),
                    content = TransactionFormSlots.resetCategoryContent
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        // The lambda is remembered so that the same callback instance reaches the dropdown on
        // every recomposition, and its only effect is to set showCategoryTreeState to true.
        val openCategoryTree = remember { { showCategoryTreeState.value = true } }
        // The dropdown is given the first id from selectedCategoryIds as its current value along
        // with the option list, and its final argument is the tree-opening callback.
        AppDropdown(
            "",
            selectedCategoryIds.firstOrNull(),
            categoryOptions,
            Strings.get("Tap to browse full category tree"),
            null,
            null,
            openCategoryTree
        )
        Spacer(Modifier.height(6.dp))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chip highlighting reads the selectedCategoryIds set, while changes go through
            // selectedCategoriesState, parentCategoryState and the split state.
            CategoryChips(
                rootCategories,
                selectedCategoryIds,
                parentCategoryState,
                selectedCategoriesState,
                splitEnabledState,
                categoriesById
            )
        }

        // Parent whose subcategories are shown: explicit choice, else the first selected or default category's parent
        val parentId = parentCategoryState.value
            ?: selectedCategoriesState.value.firstOrNull()?.let { categoriesById[it]?.parentId ?: it }
            ?: defaultCategoryId?.let { categoriesById[it]?.parentId ?: it }
        // For example, if the first selected id is "coffee" and its parentId is "food", then
        // parentId becomes "food" and the food subcategories are listed; a selected root "food"
        // with no parent resolves to itself, and an unmapped parent yields an empty list.
        val subcategories = parentId?.let { subcategoriesByParent[it] } ?: emptyList()

        // Subcategory picker — only shown when parent has subcategories
        if (subcategories.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            // A null parentId or a blank display name falls back to the plain "Subcategories"
            // title.
            val parentLabel = parentId?.let { CategoryTree.displayName(it, categoriesById) } ?: ""
            val subcategoryTitle = if (parentLabel.isNotBlank()) {
                Strings.get("Subcategories \u2022 %s", parentLabel)
            } else {
                Strings.get("Subcategories")
            }
            Text(
                text = subcategoryTitle,
                color = AppColors.textSecondary(),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(4.dp))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The chips receive the resolved parentId and the full subcategory map, along with
                // the same selection and split states used by the root chips.
                SubcategoryChips(
                    subcategories,
                    selectedCategoryIds,
                    subcategoriesByParent,
                    splitEnabledState,
                    parentCategoryState,
                    selectedCategoriesState,
                    parentId,
                    categoriesById
                )
            }
        }

        // Names of the categories an amount is split between
        if (splitEnabledState.value && selectedCategoriesState.value.size > 1) {
            Spacer(Modifier.height(4.dp))
            // Each id uses its display name when that name is not blank and otherwise falls back
            // to the entity name, so an id that is missing from categoriesById is dropped by
            // mapNotNull.
            val splitNames = selectedCategoriesState.value.mapNotNull { id ->
                val name = CategoryTree.displayName(id, categoriesById)
                if (name.isBlank()) categoriesById[id]?.name else name
            }
            // This line only describes the split as text, and no amount is divided here.
            Text(
                text = Strings.get("Split evenly: %s", splitNames.joinToString(", ")),
                color = AppColors.onAccentContainer(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    // The divider separates the account and category section from the amount and note row in both
    // branches.
    HorizontalDivider(Modifier.padding(vertical = 10.dp), color = AppColors.border())
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // With weights of 1.3 and 1.0, the amount field takes about 57% of the row width (1.3 /
        // 2.3), and its value is kept as raw text with no parsing.
        OutlinedTextField(
            value = amountState.value,
            onValueChange = { amountState.value = it },
            modifier = Modifier.weight(1.3f),
            label = TransactionFormSlots.amountLabel,
            singleLine = true
        )
        OutlinedTextField(
            value = noteState.value,
            onValueChange = { noteState.value = it },
            modifier = Modifier.weight(1.0f),
            label = TransactionFormSlots.noteLabel,
            placeholder = TransactionFormSlots.notePlaceholder,
            singleLine = true
        )
    }

    // Recurring monthly payment
    if (kindState.value != "TRANSFER") {
        // Hiding the switch for transfers does not clear recurringState, so a value chosen before
        // switching the kind to TRANSFER stays in the state.
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = Strings.get("Recurring monthly payment"),
                color = AppColors.textPrimary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            // The switch writes its new checked value straight into recurringState, and only the
            // checked track colour is overridden with the accent.
            Switch(
                checked = recurringState.value,
                onCheckedChange = { recurringState.value = it },
                colors = SwitchDefaults.colors(checkedTrackColor = AppColors.accent())
            )
        }
    }
}
