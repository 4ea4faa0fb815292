/*
 * Draws a group of transactions as divided rows inside one card. For each entry it resolves the
 * category objects, builds a category label and an account label, and adds badges for source,
 * review status and tags. The amount is shown colored by type, with an estimate in the home
 * currency when the currency differs. Tapping a row writes that entity into the shared
 * selectedTransaction state. Account labels are read from the accounts State on each composition,
 * so they follow its current value.
 */
package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CurrencyFormatter
import app.finance.CurrencyRates
import app.finance.LedgerUtils
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import app.ledger.ui.components.CategoryIcon
import app.ledger.ui.components.CleanCard
import app.ledger.ui.components.Pill
import app.ledger.ui.components.SourceBadge
import app.ledger.ui.components.accountLabel
import app.theme.AppTheme
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Every lookup into categoriesByName uses the category ids stored on each transaction. signed is
 * passed unchanged to both amount formatters.
 */
class TransactionRows(
    private val entries: List<TransactionEntity>,
    private val categoriesByName: Map<String, CategoryEntity>,
    private val accounts: State<List<AccountEntity>>,
    private val selectedTransaction: MutableState<TransactionEntity?>,
    private val dateFormat: SimpleDateFormat,
    private val signed: Boolean,
    private val homeCurrency: String
) {
    /**
     * The card gets only 4dp of padding because each row adds its own 12dp of horizontal padding.
     */
    @Composable
    fun LazyItemScope.Item() {
        CleanCard(contentPadding = 4.dp) {
            Rows()
        }
    }

    @Composable
    fun ColumnScope.Rows() {
        // The index check puts a divider between rows but never above the first row.
        entries.forEachIndexed { index, transactionEntity ->
            if (index > 0) {
                HorizontalDivider(Modifier.padding(horizontal = 12.dp), color = AppTheme.divider)
            }
            // The status must equal this exact string. A pending row shows "Needs category" in
            // place of its category names.
            val pending = transactionEntity.status == "PENDING_REVIEW"
            // Only ids that resolve to a known category are kept.
            val categories = remember(transactionEntity.categoryId, transactionEntity.categoryIds, categoriesByName) {
                // The remember keys are both id fields and the map, so the resolved list is
                // rebuilt when any of them changes and is cached across recompositions otherwise.
                LedgerUtils.categoryIds(transactionEntity).mapNotNull { categoriesByName[it] }
            }
            // If no id resolved, this retries with the single categoryId. A miss there leaves
            // title null, and the icon, color and description defaults below are used.
            val title = categories.firstOrNull() ?: categoriesByName[transactionEntity.categoryId]
            val account = accountLabel(transactionEntity.accountId, accounts.value)
            val str = if (pending) {
                Strings.translate("Needs category")
            } else {
                // Names are deduplicated and then joined, so Food, Food and Travel become "Food +
                // Travel". An empty list gives a blank string, which falls back to the title's
                // name and then to a word based on the type.
                categories.map { it.name }.distinct().joinToString(" + ").ifBlank {
                    // Any type other than INCOME or TRANSFER is labelled Expense.
                    title?.name ?: if (transactionEntity.type == "INCOME") {
                        Strings.translate("Income")
                    } else if (transactionEntity.type == "TRANSFER") {
                        Strings.translate("Transfer")
                    } else {
                        Strings.translate("Expense")
                    }
                }
            }
            // clickable comes before padding, so the padded area around the content also selects
            // the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectedTransaction.value = transactionEntity }
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no resolved category, the icon falls back to a fixed name and the color to
                // one of two hex values, chosen by whether the row is pending.
                CategoryIcon(
                    title?.icon ?: "category",
                    title?.color ?: if (pending) "#D97706" else "#059669",
                    38.dp
                )
                Spacer(Modifier.width(10.dp))
                // Weight 1 lets this column take the remaining width, so the amount column keeps
                // its natural size at the right edge.
                Column(Modifier.weight(1f)) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A blank description falls back to the category name and then to a
                        // placeholder. It is cut to one line with an ellipsis.
                        Text(
                            text = transactionEntity.description.ifBlank {
                                title?.name ?: Strings.translate("No description")
                            },
                            color = AppTheme.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        if (transactionEntity.autoRule) {
                            Pill(Strings.translate("Auto-Rule"), AppTheme.accentSoft, AppTheme.accent)
                        }
                    }
                    if (transactionEntity.notes.isNotBlank()) {
                        Spacer(Modifier.height(1.dp))
                        Text(
                            text = transactionEntity.notes,
                            color = AppTheme.accent,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(Modifier.height(2.dp))
                    // The subtitle joins the category label and the account label with a bullet,
                    // for example "Food + Travel • " followed by the account label.
                    Text(
                        text = str + " • " + account,
                        color = AppTheme.textMuted,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(Modifier.height(4.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SourceBadge(transactionEntity.source, transactionEntity.sourceDetail)
                        if (pending) {
                            Pill(Strings.translate("Pending Review"), AppTheme.warningSoft, AppTheme.warning)
                        }
                        // Only the text before the first comma is shown, with no trimming, so
                        // "food,trip" becomes "#food".
                        if (transactionEntity.tags.isNotBlank()) {
                            Pill(
                                "#" + transactionEntity.tags.split(',').first(),
                                AppTheme.neutralSoft,
                                AppTheme.textMuted
                            )
                        }
                        // date is used as milliseconds since the epoch and rendered with the
                        // caller's date format.
                        Text(
                            text = dateFormat.format(Date(transactionEntity.date)),
                            color = AppTheme.textMuted,
                            fontSize = 11.sp
                        )
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    // The formatter is told whether the entry is income. For the color, INCOME and
                    // EXPENSE get their own colors, and every other type, such as TRANSFER, is
                    // neutral.
                    Text(
                        text = CurrencyFormatter.formatTransactionAmount(
                            transactionEntity.amount,
                            transactionEntity.currency,
                            transactionEntity.type == "INCOME",
                            signed
                        ),
                        color = if (transactionEntity.type == "INCOME") {
                            AppTheme.income
                        } else if (transactionEntity.type == "EXPENSE") {
                            AppTheme.expense
                        } else {
                            AppTheme.neutral
                        },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        style = AppTheme.amountStyle
                    )
                    // Foreign-currency amounts also show their value in the home currency.
                    if (transactionEntity.currency != homeCurrency) {
                        // The currency codes are compared as exact strings. The amount is
                        // converted with CurrencyRates, formatted in the home currency with the
                        // same signed flag, and marked with "≈" as an estimate.
                        Text(
                            text = "≈ " + CurrencyFormatter.format(
                                CurrencyRates.convert(transactionEntity.amount, transactionEntity.currency, homeCurrency),
                                homeCurrency,
                                signed = signed
                            ),
                            color = AppTheme.textFaint,
                            fontSize = 11.sp,
                            style = AppTheme.amountStyle
                        )
                    }
                }
            }
        }
    }
}
