/*
 * Builds and saves one manual transaction from form input, and for monthly repeats also creates a
 * planned bill. run fetches labels and lets FinanceUtils match a category rule. It then derives
 * the payee, tags, note, signed amount and optional converted amount before saving a
 * TransactionEntity. If repeatMonthly is set and the type is not TRANSFER, it upserts a
 * LedgerEntry whose first due date is pushed past now. Finally it queues a sync and posts "Saved".
 */
package app.ledger.actions

import app.finance.CurrencyConverter
import app.finance.DueDates
import app.finance.FinanceUtils
import app.ledger.model.LedgerEntry
import app.ledger.model.TransactionEntity
import app.util.HashCombiner
import com.raltezo.app.work.SyncWorker
import java.util.Calendar
import java.util.UUID

class SaveTransactionCoroutine(
    private val viewModel: MainViewModel,
    private val accountName: String,
    private val title: String,
    private val tagList: List<String>,
    private val explicitPayee: String?,
    private val fallbackPayee: String?,
    private val rawPayee: String,
    private val transactionType: String,
    private val amountCents: Long?,
    private val fromCurrency: String?,
    private val toCurrency: String?,
    private val recurrence: String?,
    private val toAccount: String?,
    private val dueDate: Long?,
    private val repeatMonthly: Boolean
) {
    suspend fun run() {
        val labels = viewModel.database.labelDao().getAll()
        // Tags are trimmed, and empty ones are dropped before they can become the payee.
        val tags = tagList.map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
        val categoryRuleMatch = FinanceUtils.matchCategoryRule(accountName, title, labels)
        val firstTag = tags.firstOrNull()
        // Payee precedence is the explicit payee, then the first tag, then the rule's categoryId,
        // then the fallback; the result is null only when all four are null.
        val finalPayee = explicitPayee ?: firstTag ?: categoryRuleMatch.categoryId ?: fallbackPayee
        // Insertion order is kept and duplicates are dropped, so the payee comes first: payee
        // "Rent" with tags [Rent, Home] gives Rent then Home.
        val combinedTags = LinkedHashSet<String>()
        if (finalPayee != null) combinedTags.add(finalPayee)
        for (tag in tags) {
            if (!combinedTags.contains(tag)) {
                combinedTags.add(tag)
            }
        }
        val trimmedPayee = rawPayee.trim()
        val nonBlankPayee = if (trimmedPayee.isNotBlank()) trimmedPayee else null
        val ruleLabel = categoryRuleMatch.label
        // Example: rawPayee " Cafe " with rule label "Food" gives note "Cafe,Food"; rawPayee "food
        // court" already contains the label, ignoring case, so the note is just "food court".
        val filteredParts = listOfNotNull(
            nonBlankPayee,
            if (ruleLabel != null && !rawPayee.contains(ruleLabel, ignoreCase = true)) ruleLabel else null
        )
        val finalNote = filteredParts.joinToString(",")
        // amountCents must be non-null. The sign comes only from the type, so 1500 or -1500 both
        // become -1500 for EXPENSE and 1500 otherwise.
        val absRaw = Math.abs(amountCents!!)
        val signedRaw = if (transactionType == "EXPENSE") -absRaw else absRaw
        var finalSettled: Long? = null
        // Conversion happens only when the currencies differ, and then both must be non-null; two
        // null currencies count as equal and skip it.
        if (fromCurrency != toCurrency) {
            finalSettled = CurrencyConverter.convert(signedRaw, fromCurrency!!, toCurrency!!)
        }
        val currentTime = System.currentTimeMillis()
        val finalToAccount = if (transactionType == "TRANSFER") toAccount else null
        // A set holding only the payee gives an empty tags string; two or more entries are joined
        // with commas.
        val tagsString = if (combinedTags.size > 1) combinedTags.joinToString(separator = ",") else ""
        val finalExchangeRate = if (finalSettled != null) toCurrency else null
        val trimmedTitle = title.trim()
        // The entry is marked categorized only when the rule alone chose the payee.
        val matched = explicitPayee == null && firstTag == null && categoryRuleMatch.matched
        // A given due date becomes the occurrence time; otherwise the save time is used.
        val occurredAt = if (dueDate != null) dueDate else currentTime
        val entity = TransactionEntity(
            id = UUID.randomUUID().toString(),
            dedupeKey = recurrence,
            accountId = finalToAccount,
            merchant = finalPayee,
            tags = tagsString,
            type = transactionType,
            amountCents = signedRaw,
            originalCurrency = fromCurrency,
            settledCents = finalSettled,
            settledCurrency = finalExchangeRate,
            accountLabel = accountName,
            fingerprint = trimmedTitle,
            note = finalNote,
            source = "MANUAL",
            categorized = matched,
            occurredAtEpochMs = occurredAt,
            createdAtEpochMs = currentTime,
            receivedAtEpochMs = currentTime,
            originalAmountMinor = null
        )
        viewModel.database.saveTransaction(entity)
        if (repeatMonthly && transactionType != "TRANSFER") {
            // Example: a transaction on Jan 10 saved on Mar 15 gets a first step of Feb 10, then
            // Mar 10, and settles on Apr 10.
            val cal = Calendar.getInstance()
            cal.setTimeInMillis(entity.occurredAtEpochMs)
            // The day of month of the occurrence becomes the bill's anchor day, and each monthly
            // step uses it.
            val day = cal.get(5)
            val anchor = entity.occurredAtEpochMs
            val first = DueDates.nextDueDate(day, anchor, "MONTHLY")
            var next = first
            val ctime = currentTime
            // Move the first due date of the new bill past the current time
            while (next <= ctime) {
                next = DueDates.nextDueDate(day, next, "MONTHLY")
            }
            val budgetDao = viewModel.database.budgetDao()
            // The bill stores the absolute amount, takes its accountId from recurrence and its
            // title from accountName, and starts with active set to false.
            val bill = LedgerEntry(
                plannedId = UUID.randomUUID().toString(),
                accountId = recurrence,
                merchant = finalPayee,
                title = accountName,
                amountMinor = Math.abs(amountCents),
                currency = fromCurrency,
                kind = transactionType,
                cadence = "MONTHLY",
                nextDueAtEpochMs = next,
                active = false,
                createdAtEpochMs = currentTime,
                updatedAtEpochMs = currentTime,
                anchorDay = day
            )
            budgetDao.upsert(bill)
        }
        SyncWorker.Companion.enqueueSync(viewModel.app)
        HashCombiner.emitFormatted("Saved", emptyArray<Any?>(), viewModel.messageState, null)
    }}
