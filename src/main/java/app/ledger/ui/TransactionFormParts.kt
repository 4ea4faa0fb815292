package app.ledger.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.AccountTypes
import app.finance.CategoryTree
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.theme.AppColors
import app.theme.localColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The pieces the transaction form card draws (TransactionFormContent in TransactionFormContent2.kt).

/** The form's field labels; the description and note fields have no placeholder text. */
object TransactionFormSlots {
    val descriptionLabel: @Composable () -> Unit = { Text(Strings.get("Description")) }
    val descriptionPlaceholder: (@Composable () -> Unit)? = null
    val amountLabel: @Composable () -> Unit = { Text(Strings.get("Amount")) }
    val noteLabel: @Composable () -> Unit = { Text(Strings.get("Note")) }
    val notePlaceholder: (@Composable () -> Unit)? = null
    val resetCategoryContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Refresh, Strings.get("Reset category"), Modifier.padding(4.dp))
    }
}

// The palette roles the form reads as AppColors.textSecondary() and the like.
@Composable fun AppColors.Companion.textSecondary(): Color = localColors.current.inverse
@Composable fun AppColors.Companion.textPrimary(): Color = localColors.current.error
@Composable fun AppColors.Companion.error(): Color = localColors.current.container
@Composable fun AppColors.Companion.accent(): Color = localColors.current.subtle
@Composable fun AppColors.Companion.accentContainer(): Color = localColors.current.secondary
@Composable fun AppColors.Companion.onAccentContainer(): Color = localColors.current.tertiary
@Composable fun AppColors.Companion.surface(): Color = localColors.current.background
@Composable fun AppColors.Companion.border(): Color = localColors.current.outline

val AccountEntity.balance: Long get() = balanceMinor
val AccountEntity.type: String get() = accountType
val CategoryEntity.parentId: String? get() = parentCategoryId

/** A debt account (card, loan) below zero: what is owed is shown as a positive amount. */
fun AccountTypes.isOwed(balanceMinor: Long, accountType: String): Boolean = balanceMinor < 0 && isLiabilityType(accountType)

/** A category's name with its parents (pathLabel). */
fun CategoryTree.displayName(categoryId: String, categoriesById: Map<String, CategoryEntity>): String =
    pathLabel(categoryId, categoriesById)

/** The day of the record: today until another day is picked in the date picker. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerField(value: Long?, onValueChange: (Long?) -> Unit, label: String?) {
    val open = remember { mutableStateOf(false) }
    val format = remember { SimpleDateFormat("d MMM yyyy", Locale.getDefault()) }
    OutlinedButton({ open.value = true }) {
        Text((label?.let { "$it " } ?: "") + (value?.let { format.format(Date(it)) } ?: Strings.get("Today")))
    }
    if (open.value) {
        // The picker works in UTC days: it opens on the local day of the value and hands back the picked day's local date.
        val state = rememberDatePickerState(CategoryTree.startOfUtcDay(value ?: System.currentTimeMillis()))
        DatePickerDialog(
            onDismissRequest = { open.value = false },
            confirmButton = { TextButton({ onValueChange(state.selectedDateMillis?.let { CategoryTree.localDayOfUtc(it, value ?: System.currentTimeMillis()) }); open.value = false }) { Text(Strings.get("OK")) } },
            dismissButton = { TextButton({ open.value = false }) { Text(Strings.get("Cancel")) } },
        ) { DatePicker(state) }
    }
}

/** One chip per account; the tapped one's id goes into [selection]. */
@Composable
fun AccountChips(accounts: List<AccountEntity>, selectedId: String, selection: MutableState<String>) {
    for (account in accounts) {
        FilterChip(account.id == selectedId, { selection.value = account.id }, { Text(account.name) })
    }
}

/** A small rounded label. */
@Composable
fun StatusBadge(text: String, background: Color, foreground: Color) {
    Text(
        text, Modifier.background(background, RoundedCornerShape(999.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
        color = foreground, fontSize = 11.sp,
    )
}

/** The split switch's label. */
@Composable
fun SplitToggleLabel(splitEnabled: MutableState<Boolean>) {
    Text(
        Strings.get("Split"), Modifier.padding(horizontal = 10.dp, vertical = 4.dp), fontSize = 12.sp,
        color = if (splitEnabled.value) AppColors.onAccentContainer() else AppColors.textSecondary(),
    )
}

/** Split on lets several categories be picked; off again keeps only the first. */
fun toggleSplit(splitEnabled: MutableState<Boolean>, selected: MutableState<List<String>>) {
    splitEnabled.value = !splitEnabled.value
    if (!splitEnabled.value) selected.value = selected.value.take(1)
}

/** Back to the top of the category picker: no parent, no search, sheet and tree closed. */
fun resetCategoryPicker(
    parent: MutableState<String?>, search: MutableState<String>, kind: MutableState<String>,
    sheetOpen: MutableState<Boolean>, expanded: MutableState<Boolean>,
) {
    parent.value = null
    search.value = ""
    sheetOpen.value = false
    expanded.value = false
}

/** The chosen option: the name of the category among [options] with the [selected] id (or [placeholder]); a tap runs [onOpen]. */
@Composable
fun AppDropdown(
    label: String, selected: String?, options: List<String>, placeholder: String, leading: Any?, trailing: Any?, onOpen: () -> Unit,
) {
    Surface(onClick = onOpen, shape = RoundedCornerShape(12.dp), border = BorderStroke(1.dp, AppColors.border())) {
        Text(
            label + ((options as List<*>).firstNotNullOfOrNull { (it as? CategoryEntity)?.takeIf { c -> c.id == selected }?.name } ?: selected ?: placeholder),
            Modifier.padding(horizontal = 12.dp, vertical = 10.dp), color = AppColors.textSecondary(), fontSize = 13.sp,
        )
    }
}

private fun pick(id: String, split: MutableState<Boolean>, selected: MutableState<List<String>>) {
    selected.value = when {
        !split.value -> listOf(id)
        id in selected.value -> selected.value - id
        else -> selected.value + id
    }
}

/** The top-level categories; a tapped one is chosen (added with split on) and opens its subcategories. */
@Composable
fun CategoryChips(
    roots: List<CategoryEntity>, selectedIds: Set<String>, parent: MutableState<String?>, selected: MutableState<List<String>>,
    split: MutableState<Boolean>, categoriesById: Map<String, CategoryEntity>,
) {
    for (category in roots) {
        val chosen = category.id in selectedIds || selectedIds.any { categoriesById[it]?.parentCategoryId == category.id }
        FilterChip(chosen, { pick(category.id, split, selected); parent.value = category.id }, { Text(category.name) })
    }
}

/** The subcategories of [parentId]; a tapped one is chosen (added with split on). */
@Composable
fun SubcategoryChips(
    subcategories: List<CategoryEntity>, selectedIds: Set<String>, byParent: Map<String, List<CategoryEntity>>,
    split: MutableState<Boolean>, parent: MutableState<String?>, selected: MutableState<List<String>>, parentId: String?,
    categoriesById: Map<String, CategoryEntity>,
) {
    for (category in subcategories) {
        FilterChip(category.id in selectedIds, { pick(category.id, split, selected) }, { Text(category.name) })
    }
}
