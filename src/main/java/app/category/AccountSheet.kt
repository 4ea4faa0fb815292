/*
 * Renders one of two bottom-sheet bodies from a single object: an account editor and a searchable
 * picker list. Each public constructor fixes caseIndex and packs its arguments into the same
 * eighteen slots of the private constructor, most typed Any? or star-projected, so one slot
 * carries different data per case. For example, the nameState slot is the balance text in the
 * editor but the search text in the picker. Calling the object with a ColumnScope dispatches on
 * caseIndex, and each body first casts its slots back to their real types before building the UI.
 * Edits go straight into the caller's MutableState holders; the editor reports an AccountEntity
 * through its save callback, while the picker reports picks, header actions and confirmed
 * selections through its callbacks.
 */
package app.category

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.AccountTypes
import app.finance.CurrencyRates
import app.language.tr
import app.ledger.model.AccountEntity
import app.ledger.ui.AccountTypeTile
import app.ledger.ui.TypeCopy
import app.ledger.ui.accountNumberLabel
import app.ledger.ui.balancePlaceholder
import app.theme.accentColor
import app.theme.cardColor
import app.theme.chipColor
import app.theme.outlineColor
import app.theme.subtitleColor
import app.theme.titleColor

// Content of a modal bottom sheet: caseIndex 0 is the picker sheet, any other value the account editor.
class AccountSheet private constructor(
    val caseIndex: Int,
    val accountEntity: Any?,
    val typeCopy: Any?,
    val selectedItems: MutableState<*>,
    val typeState: MutableState<*>,
    val nameState: MutableState<*>,
    val currencyState: MutableState<*>,
    val excludedKeys: Any?,
    val showSecondary: Boolean,
    val limitState: Any?,
    val statsExcludedState: Any?,
    val accountId: Any?,
    val accountTypeState: Any?,
    val onSave: Function1<*, Unit>,
    val extraState: Any?,
    val secondaryId: Any?,
    val showExtras: Boolean,
    val title: String?
    ) {

    /**
     * Editor constructor, case 1, which packs its arguments by position: name→selectedItems,
     * number→typeState, balance→nameState, currency→currencyState, overdrawn→excludedKeys,
     * showLimit→showSecondary, limit→limitState, excludeFromStats→statsExcludedState,
     * id→accountId, accountType→accountTypeState, extra→extraState, parentId→secondaryId,
     * saving→showExtras, defaultCurrency→title. AccountSheetBody casts the slots in exactly this
     * arrangement.
     */
    constructor(
        account: AccountEntity?,
        copy: TypeCopy,
        name: MutableState<String>,
        number: MutableState<String>,
        balance: MutableState<String>,
        currency: MutableState<String>,
        overdrawn: MutableState<Boolean>,
        showLimit: Boolean,
        limit: MutableState<String>,
        excludeFromStats: MutableState<Boolean>,
        id: Long?,
        accountType: MutableState<String>,
        onSave: (AccountEntity) -> Unit,
        extra: MutableState<String>,
        parentId: Long?,
        saving: Boolean,
        defaultCurrency: String
    ) : this(
        1, account, copy, name, number, balance, currency, overdrawn, showLimit, limit, excludeFromStats,
        id, accountType, onSave, extra, parentId, saving, defaultCurrency
    )

    /**
     * Picker constructor, case 0, with its own arrangement: query→accountEntity, heading→typeCopy,
     * selected→selectedItems, typeFilter→typeState, search→nameState, extra→currencyState,
     * headerKey→excludedKeys, showAll→showSecondary, onAdd→limitState,
     * onDismiss→statsExcludedState, entries→accountId, selectedKeys→accountTypeState,
     * onPick→onSave, onHeaderAction→secondaryId, onConfirm→extraState, selectionMode→showExtras.
     * Reordering either argument list without matching the casts in ModalSheetBody fails at
     * runtime, not at compile time.
     */
    constructor(
        title: String?,
        query: String,
        onAdd: () -> Unit,
        onDismiss: () -> Unit,
        showAll: Boolean,
        entries: List<*>,
        selectionMode: Boolean,
        selected: MutableState<List<String>>,
        selectedKeys: Set<*>,
        onPick: (String) -> Unit,
        onHeaderAction: ((String, String?) -> Unit)?,
        onConfirm: ((List<String>) -> Unit)?,
        heading: String,
        headerKey: String,
        typeFilter: MutableState<String>,
        search: MutableState<String>,
        extra: MutableState<*>
    ) : this(
        0, query, heading, selected, typeFilter, search, extra, headerKey, showAll, onAdd, onDismiss,
        entries, selectedKeys, onPick, onConfirm, onHeaderAction, selectionMode, title
    )

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // caseIndex is set only by the two constructors, so each branch runs the body whose casts
        // match the way its slots were packed.
        when(caseIndex) {
            0 -> ModalSheetBody()
            else -> AccountSheetBody()
        }
    }

    /**
     * Editor body. Every field, chip and switch writes to caller-owned state, and only scroll
     * positions are remembered locally, so the sheet can be rebuilt from the same states without
     * losing input.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun AccountSheetBody() {
        // Unchecked casts undo the editor constructor's packing; a slot holding a picker value
        // here would throw ClassCastException. A null account means adding and a non-null one
        // means editing, which drives the title, the type picker, the currency and balance
        // section, and the button label.
        val account = accountEntity as AccountEntity?
        val currentTypeCopy = typeCopy as TypeCopy
        // In this case excludedKeys carries the overdrawn flag.
        val overdrawn = excludedKeys as MutableState<Boolean>
        val limit = limitState as MutableState<String>
        val excludeFromStats = statsExcludedState as MutableState<Boolean>
        val id = accountId as Long?
        val accountType = accountTypeState as MutableState<String>
        val extra = extraState as MutableState<String>
        val parentId = secondaryId as Long?
        val name = selectedItems as MutableState<String>
        // typeState carries the account number text.
        val number = typeState as MutableState<String>
        // nameState carries the balance text, not a name.
        val balance = nameState as MutableState<String>
        val currency = currencyState as MutableState<String>
        // onSave was stored as Function1<*, Unit> and is cast back to accept an AccountEntity.
        val save = onSave as (AccountEntity) -> Unit

        // The column scrolls itself and pads for the navigation bar and the keyboard, so the lower
        // fields and the button stay reachable while typing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Text(
                text = if (account == null) tr("Add account") else tr("Edit account"),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )

            // Type picker, three tiles per row; only offered for new accounts
            if (account == null) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // chunked(3) splits the types into rows of up to three; with seven types the
                    // rows hold 3, 3 and 1.
                    AccountTypes.all.chunked(3).forEach { rowTypes ->
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Tapping a tile writes its key into accountType, which then decides
                            // whether the number field and the overdraft switch appear.
                            rowTypes.forEach { key ->
                                AccountTypeTile(
                                    key,
                                    accountType.value == key,
                                    { accountType.value = key },
                                    Modifier.weight(1f)
                                )
                            }
                            // Pads a short last row with weighted spacers so its tiles keep the
                            // width of a full row: a row of 1 gets 2 spacers, keeping each slot
                            // one third wide.
                            repeat(3 - rowTypes.size) {
                                Spacer(Modifier.weight(1f))
                            }
                        }
                    }
                }
            }

            Text(
                text = currentTypeCopy.nameHint,
                color = subtitleColor(),
                fontSize = 13.sp
            )

            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(currentTypeCopy.nameLabel) },
                placeholder = { Text(currentTypeCopy.namePlaceholder) },
                singleLine = true
            )

            // Shown only when the current TypeCopy supplies a label; the typed text is saved as
            // the entity's note.
            val extraLabel = currentTypeCopy.extraLabel
            if (extraLabel != null) {
                OutlinedTextField(
                    value = extra.value,
                    onValueChange = { extra.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(extraLabel) },
                    singleLine = true
                )
            }

            // The number field appears only for types that AccountTypes.needsNumber accepts; when
            // it is hidden, the existing number.value is still passed to save.
            if (AccountTypes.needsNumber(accountType.value)) {
                OutlinedTextField(
                    value = number.value,
                    onValueChange = { number.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = accountNumberLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
            }

            // Currency, opening balance and overdraft inputs exist only when adding; when editing,
            // currency.value is saved as it came in.
            if (account == null) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = tr("Currency"),
                        color = subtitleColor(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // The chips scroll sideways. title holds the default currency in this case and
                    // is cast to String, so it must be non-null. distinct keeps the first copy:
                    // default EUR with rate keys {USD, EUR} gives EUR, EUR, USD, then EUR, USD.
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The default currency first, then every known currency once
                        (listOf(title as String) + CurrencyRates.rates.keys.sorted()).distinct().forEach { code ->
                            FilterChip(
                                selected = currency.value == code,
                                onClick = { currency.value = code },
                                label = { Text(code) }
                            )
                        }
                    }
                }

                // The label appends the currently chosen currency code, so it updates when a chip
                // is picked.
                OutlinedTextField(
                    value = balance.value,
                    onValueChange = { balance.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("${currentTypeCopy.balanceLabel} (${currency.value})") },
                    placeholder = balancePlaceholder,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true
                )

                // The overdraft switch needs both a new account and a type key exactly equal to
                // OVERDRAFT.
                if (accountType.value == "OVERDRAFT") {
                    SettingSwitchRow(
                        overdrawn.value,
                        { overdrawn.value = it },
                        tr("The account is overdrawn"),
                        null,
                        tr("The balance above is money you owe the bank.")
                    )
                }
            }

            // Here showSecondary carries showLimit; the limit label reuses the chosen currency
            // code.
            if (showSecondary) {
                OutlinedTextField(
                    value = limit.value,
                    onValueChange = { limit.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("${tr("Limit")} (${currency.value})") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true
                )
            }

            // Shown both when adding and when editing.
            SettingSwitchRow(
                excludeFromStats.value,
                { excludeFromStats.value = it },
                tr("Exclude from statistics and analytics"),
                null,
                tr("Its balance and records stay out of Analytics, reports and spending summaries. You can change this at any time.")
            )

            // Builds the entity from the state values at click time. id falls back to 0L when
            // null, and the name is trimmed, so "  Cash " becomes "Cash". extra goes to note.
            // showExtras carries the saving flag and is passed as loading.
            SheetPrimaryButton(
                text = if (account == null) tr("Add account") else tr("Save changes"),
                onClick = {
                    save(
                        AccountEntity(
                            id = id ?: 0L,
                            name = name.value.trim(),
                            type = accountType.value,
                            currency = currency.value,
                            number = number.value,
                            note = extra.value,
                            isOverdrawn = overdrawn.value,
                            excludeFromStats = excludeFromStats.value,
                            parentId = parentId
                        )
                    )
                },
                loading = showExtras
            )
        }
    }

    /**
     * Picker body, built top to bottom from a header, an optional type filter, a search box, the
     * row list and, in selection mode, a confirm button.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ModalSheetBody() {
        // The casts reverse the picker constructor's packing; in this case accountEntity holds the
        // query string and typeCopy holds the heading.
        val query = accountEntity as String
        val onAdd = limitState as () -> Unit
        val onDismiss = statsExcludedState as () -> Unit
        // accountId holds the entry list, and accountTypeState holds the set of keys already
        // selected.
        val entries = accountId as List<*>
        val selectedKeys = accountTypeState as Set<*>
        val onHeaderAction = secondaryId as ((String, String?) -> Unit)?
        val onConfirm = extraState as ((List<String>) -> Unit)?
        val heading = typeCopy as String
        // excludedKeys carries headerKey, which is handed back through onHeaderAction.
        val headerKey = excludedKeys as String
        val onPick = onSave as (String) -> Unit
        // selectedItems carries the list of picked keys; its size feeds both selected-count texts.
        val selected = selectedItems as MutableState<List<String>>
        val typeFilter = typeState as MutableState<String>
        val search = nameState as MutableState<String>

        // Unlike the editor, this column does not scroll as a whole; only the list below scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the heading take the remaining width, which keeps the action
                // icons at the end of the row.
                Column(Modifier.weight(1f)) {
                    Text(
                        text = heading,
                        color = titleColor(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Here showExtras carries selectionMode; the count line appears only in that
                    // mode.
                    if (showExtras) {
                        Text(
                            text = tr("%s selected", selected.value.size),
                            color = accentColor(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The header pill is shown only when a handler is given, and it reports
                    // headerKey with a null second argument.
                    if (onHeaderAction != null) {
                        Surface(
                            onClick = { onHeaderAction(headerKey, null) },
                            shape = RoundedCornerShape(999.dp),
                            color = cardColor(),
                            border = BorderStroke(1.dp, accentColor().copy(alpha = 0.35f)),
                            content = headerActionIcon
                        )
                    }
                    // The close button calls onDismiss directly.
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier.size(32.dp),
                        content = closeIcon
                    )
                }
            }

            // Type filter chips, shown when no fixed title was given
            if (title == null) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each chip writes its fixed key (ALL, EXPENSE or INCOME) into typeFilter. A
                    // chip is highlighted when its key equals typeFilter.value, so any other value
                    // leaves none highlighted.
                    listOf(
                        "ALL" to tr("All"),
                        "EXPENSE" to tr("Expense"),
                        "INCOME" to tr("Income")
                    ).forEach { (key, label) ->
                        val isSelected = typeFilter.value == key
                        Surface(
                            onClick = { typeFilter.value = key },
                            shape = RoundedCornerShape(999.dp),
                            color = if (isSelected) cardColor() else chipColor(),
                            border = BorderStroke(1.dp, if (isSelected) accentColor() else outlineColor())
                        ) {
                            Text(
                                text = label,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                color = if (isSelected) accentColor() else subtitleColor(),
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }

            // The search text lives in the caller's state; the clear icon appears only while that
            // text is non-empty, and it resets the text to the empty string.
            OutlinedTextField(
                value = search.value,
                onValueChange = { search.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = searchPlaceholder,
                leadingIcon = searchLeadingIcon,
                trailingIcon = {
                    if (search.value.isNotEmpty()) {
                        IconButton(onClick = { search.value = "" }, content = closeIcon)
                    }
                },
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )

            // heightIn caps the list at 380dp, so a long list scrolls inside the sheet instead of
            // pushing the confirm button away.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 380.dp),
                contentPadding = PaddingValues(vertical = 2.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // sheetRows builds the rows from all list inputs; here currencyState holds the
                // picker's extra state and showSecondary holds its showAll flag.
                sheetRows(
                    query, onAdd, entries, onDismiss, showSecondary, showExtras, selectedKeys,
                    selected, onPick, onHeaderAction, currencyState, search
                )
            }

            // Confirm appears only in selection mode with a handler present. onConfirm receives
            // the current selection before onDismiss runs.
            if (showExtras && onConfirm != null) {
                HorizontalDivider(color = outlineColor())
                Button(
                    onClick = {
                        onConfirm(selected.value)
                        onDismiss()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = accentColor())
                ) {
                    // The label repeats the selection count, so three picks fill the "%s selected"
                    // text with 3.
                    Text(tr("%s selected", selected.value.size))
                }
            }
        }
    }

}
