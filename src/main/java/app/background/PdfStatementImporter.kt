/*
 * Builds coroutine bodies as suspend lambdas that callers launch later: a dialog transition
 * finisher, a PDF statement reader and parser, paired undispatched launches, a sheet sync effect,
 * a widget id writer and an installer prompt effect. Each function only returns a lambda, so every
 * state value is read when the block runs, not when it is built. The statement reader loads the
 * PDF with PdfBox and turns it into a PdfText, PdfLocked or PdfFailed value. Only PdfText is
 * parsed further: lines become date rows, date rows become dated Raw rows, and those become
 * RawTransaction values with opening and closing balances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.finance.ParsedDateRow
import app.finance.ParsedStatement
import app.finance.RawTransaction
import app.finance.Raw
import app.finance.StatementPatterns
import app.finance.StatementRow
import app.pdf.PdfFailed
import app.pdf.PdfFailureReason
import app.pdf.PdfLocked
import app.pdf.PdfText
import app.statements.StatementImporter
import app.ui.screens.SheetEffects
import app.ui.uiText
import app.update.AwaitingUserConfirmation
import app.update.InstallIdle
import app.update.InstallState
import app.update.UnknownSourcesState
import com.raltezo.app.MainActivity
import com.raltezo.app.security.SecurityStore
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import java.time.DateTimeException
import java.time.LocalDate
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Completes the transition of every entry that is neither on the back stack nor waiting to be disposed.
fun dialogTransitionCompleter(
    transitionsInProgress: State<Set<NavBackStackEntry>>,
    dialogNavigator: DialogNavigator,
    dialogsToDispose: SnapshotStateList<NavBackStackEntry>
): suspend CoroutineScope.() -> Unit = {
    transitionsInProgress.value.forEach { entry ->
        if (!dialogNavigator.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
            // Entries still on the dialog back stack or queued in dialogsToDispose are left alone;
            // only entries that have left both get their transition completed.
            dialogNavigator.onTransitionComplete(entry)
        }
    }
}

// Extracts the text of a statement PDF and parses it into transactions.
fun statementPdfReader(
    importer: StatementImporter,
    bytes: ByteArray,
    password: String
): suspend CoroutineScope.() -> Pair<Any, ParsedStatement?> = {
    val context = importer.context
    PDFBoxResourceLoader.init(context.applicationContext)
    val tempDir = File(context.cacheDir, "pdf")
    tempDir.mkdirs()

    val result: Any = try {
        // The mixed setting keeps up to 25165824 bytes (24 MiB) in memory and spills the rest to
        // temp files in cacheDir/pdf, which the finally block clears.
        val memorySetting = MemoryUsageSetting.setupMixed(25165824L).setTempDir(tempDir)
        // use closes the document on every branch, including the page-limit rejection.
        PDDocument.load(bytes, password, null, null, memorySetting).use { document ->
            if (document.numberOfPages > 200) {
                // Documents over 200 pages are rejected before any text is extracted.
                PdfFailed(PdfFailureReason.TOO_LONG)
            } else {
                val stripper = PDFTextStripper()
                // Text is ordered by its position on the page rather than by content-stream order,
                // so cells of one table row come out on one line, as the line-based parser below
                // expects.
                stripper.sortByPosition = true
                val text = stripper.getText(document)!!
                // Fewer than 40 letters or digits in all is reported as NO_TEXT rather than parsed
                // into an empty statement.
                if (text.count { it.isLetterOrDigit() } < 40) {
                    PdfFailed(PdfFailureReason.NO_TEXT)
                } else {
                    PdfText(text)
                }
            }
        }
    } catch (e: InvalidPasswordException) {
        // The flag is true when a password was supplied, so a caller can tell a wrong password
        // from a missing one.
        PdfLocked(password.isNotEmpty())
    } catch (e: Exception) {
        // This catch comes after InvalidPasswordException, so locked files are not reported as
        // DAMAGED.
        PdfFailed(PdfFailureReason.DAMAGED)
    } catch (e: OutOfMemoryError) {
        // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; it is
        // reported like the page limit.
        PdfFailed(PdfFailureReason.TOO_LONG)
    } finally {
        // Runs on every outcome, so spill files never pile up in the cache.
        tempDir.listFiles()?.forEach { it.delete() }
    }

    var statement: ParsedStatement? = null
    val extracted = result as? PdfText
    if (extracted != null) {
        // Non-breaking spaces become plain spaces so the \s-based patterns below match them;
        // trailing space and blank lines are dropped.
        val lines = extracted.text.lines()
            .map { it.replace('\u00a0', ' ').trimEnd() }
            .filterNot { it.isBlank() }

        val rows = ArrayList<ParsedDateRow>()
        var openingBalance: Long? = null
        var currentRow: ParsedDateRow? = null
        var closingBalance: Long? = null
        // Each line starts a row (date line), ends one (row break), continues one, or is a balance
        // line; balance lines also end the current row.
        for (line in lines) {
            val dateMatch = StatementPatterns.dateLineRegex.find(line)
            val isOpening = StatementPatterns.openingBalanceRegex.containsMatchIn(line)
            val isClosing = StatementPatterns.closingBalanceRegex.containsMatchIn(line)
            if (!isOpening && !isClosing) {
                if (dateMatch != null) {
                    // The captured date text is kept separately, and the rest of the line after
                    // the match becomes the row's first text.
                    currentRow = ParsedDateRow(dateMatch.groupValues[1], line.substring(dateMatch.range.last + 1))
                    rows.add(currentRow)
                } else if (StatementPatterns.rowBreakRegex.containsMatchIn(line)) {
                    // With currentRow null, the lines that follow are dropped until the next date
                    // line.
                    currentRow = null
                } else {
                    // Up to four continuation lines are kept per row
                    currentRow?.takeIf { it.continuation.size < 4 }?.continuation?.add(line.trim())
                }
                continue
            }
            // Balance lines carry their value as the last amount, debits made negative
            val balance = StatementPatterns.parseAmounts(line).lastOrNull()?.let { amount ->
                if (amount.marker == "dr") -abs(amount.value) else amount.value
            }
            // Only the first opening-balance line counts, even if it has no amount.
            if (isOpening && openingBalance == null) {
                openingBalance = balance
            }
            // Unlike the opening balance, the last closing line with an amount wins.
            if (isClosing && balance != null) {
                closingBalance = balance
            }
            currentRow = null
        }

        // A first number above 12 means day-first dates, a second one above 12 means month-first dates
        val numericDates = rows.map { it.dateText }.mapNotNull { dateText ->
            Regex("^(\\d{1,2})[/.\\-](\\d{1,2})[/.\\-]\\d+$").matchEntire(dateText.trim())
        }
        // Example: 25/03/2024 makes dayFirst true and 03/25/2024 makes monthFirst true. If both
        // kinds occur, dayFirst wins; if neither occurs, dates are still read day-first.
        val dayFirst = numericDates.any { it.groupValues[1].toInt() > 12 }
        val monthFirst = numericDates.any { it.groupValues[2].toInt() > 12 } && !dayFirst

        val dated = ArrayList<Raw>()
        // ordered starts as the same list object as dated, so rows added to dated show through
        // ordered until a reversed copy replaces it.
        var ordered: List<Raw> = dated
        var skipped = 0
        for (row in rows) {
            // Lowercasing with Locale.ROOT lets month names match the lowercase alternatives
            // whatever the device locale.
            val normalized = row.dateText.trim().lowercase(Locale.ROOT)
            var date: LocalDate? = try {
                Regex("^(\\d{4})-(\\d{2})-(\\d{2})$").matchEntire(normalized)?.let { match ->
                    LocalDate.of(
                        match.groupValues[1].toInt(),
                        match.groupValues[2].toInt(),
                        match.groupValues[3].toInt()
                    )
                } ?: Regex("^(\\d{1,2})[/.\\-](\\d{1,2})[/.\\-](\\d{2}|\\d{4})$").matchEntire(normalized)?.let { match ->
                    val first = match.groupValues[1]
                    val second = match.groupValues[2]
                    val yearText = match.groupValues[3]
                    // Unless monthFirst was detected, the first number is the day: 04/05/23
                    // becomes 4 May 2023, or 5 April 2023 when monthFirst.
                    val day = if (monthFirst) second else first
                    val month = if (monthFirst) first else second
                    var year = yearText.toInt()
                    // Two-digit years always go in the 2000s, so 99 becomes 2099.
                    if (yearText.length == 2) {
                        year += 2000
                    }
                    LocalDate.of(year, month.toInt(), day.toInt())
                } ?: Regex("^(\\d{1,2})[\\s\\-/]?(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*[\\s\\-/,]*(\\d{4}|\\d{2})$")
                    .matchEntire(normalized)?.let { match ->
                        val month = "jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec".split('|')
                            .indexOf(match.groupValues[2]) + 1
                        val yearText = match.groupValues[3]
                        var year = yearText.toInt()
                        if (yearText.length == 2) {
                            year += 2000
                        }
                        // The month is the index of the three-letter stem plus one; in
                        // 05-sept-2024 the extra t is absorbed, giving 5 September 2024.
                        LocalDate.of(year, month, match.groupValues[1].toInt())
                    }
            } catch (e: DateTimeException) {
                // Impossible dates such as 31/02/2024 make LocalDate.of throw, and the row is left
                // undated.
                null
            }
            // Years before 1990 or after 2100 are handled like an unparsed date.
            if (date != null && (date.year < 1990 || date.year >= 2101)) {
                date = null
            }

            var parsedRow: Raw? = null
            if (date != null) {
                val parts = listOf(row.text) + row.continuation
                // Only the first part that holds any amount supplies the amounts; amounts in later
                // parts are blanked from the description but not used.
                val amountIndex = parts.indexOfFirst { StatementPatterns.parseAmounts(it).isNotEmpty() }
                if (amountIndex >= 0) {
                    // All parts are joined with amount tokens blanked out, whitespace runs are
                    // collapsed, and leading or trailing -, | and spaces are stripped.
                    val joined = parts.joinToString(" ") { StatementPatterns.amountRegex.replace(it, " ") }
                    val description = Regex("\\s{2,}").replace(joined, " ").trim().trim('-', '|', ' ')
                    val amounts = StatementPatterns.parseAmounts(parts[amountIndex])
                    val amountTokens = StatementPatterns.amountRegex.findAll(parts[amountIndex]).count()
                    if (amountTokens != 0) {
                        parsedRow = Raw(date, description, amounts)
                    }
                } else {
                    // Dated rows with no amount in any part count as skipped, as do undated rows.
                    skipped++
                }
            } else {
                skipped++
            }
            if (parsedRow != null) {
                dated.add(parsedRow)
            }
        }

        // A first date later than the last means newest-first order, so the list is reversed to
        // follow the running balance forward.
        if (dated.size > 1 && ordered.first().date.isAfter(ordered.last().date)) {
            ordered = ordered.reversed()
        }

        // Most rows having two or more amounts means the last amount is a running balance
        val hasBalanceColumn = ordered.isNotEmpty() && ordered.count { it.amounts.size >= 2 } * 2 > ordered.size

        val transactions = ArrayList<RawTransaction>()
        var runningBalance: Long? = openingBalance
        var mismatches = 0
        for (row in ordered) {
            // Balance column rule: with 5 rows, 3 holding two or more amounts gives 6 > 5, so the
            // last amount is read as a balance; 2 of 4 gives 4, not more than 4, so it is not.
            val balance: Long? = if (hasBalanceColumn && row.amounts.size >= 2) {
                val last = row.amounts.last()
                if (last.marker == "dr") -abs(last.value) else last.value
            } else {
                null
            }
            // A balance taken from the row is removed from the candidates so it can't be picked as
            // the transaction amount.
            val candidates = if (balance != null) row.amounts.dropLast(1) else row.amounts
            val nonZero = candidates.filter { it.value != 0L }

            val transaction: RawTransaction?
            if (nonZero.isEmpty()) {
                // Rows whose amounts are all zero yield no transaction but still move
                // runningBalance to their balance.
                skipped++
                if (balance != null) {
                    runningBalance = balance
                }
                transaction = null
            } else {
                // Example: running balance 1000 and row balance 750 give delta -250; a candidate
                // of 250 matches, and the amount becomes -250, marked certain.
                val delta: Long? = if (balance != null && runningBalance != null) balance - runningBalance else null
                val matched = if (delta != null) nonZero.firstOrNull { abs(it.value) == abs(delta) } else null
                // Without a match, the last non-zero amount is used.
                val chosen = matched ?: nonZero.last()
                var amount = abs(chosen.value)
                val amountCertain: Boolean
                if (matched != null && delta != null) {
                    amount = delta
                    amountCertain = true
                } else if (chosen.marker == "cr") {
                    amountCertain = true
                } else if (chosen.marker == "dr") {
                    amount = -amount
                    amountCertain = true
                } else if (candidates.size == 2 && candidates.count { it.value == 0L } == 1) {
                    // With one of two columns empty, a value in the first column is a debit
                    if (candidates[0].value != 0L) {
                        // Example: candidates [500, 0] give -500 (debit); [0, 500] give 500
                        // (credit).
                        amount = -amount
                    }
                    amountCertain = true
                } else {
                    // With no credit hint in the description, the amount defaults to a debit.
                    if (!StatementPatterns.creditHintRegex.containsMatchIn(row.description)) {
                        amount = -amount
                    }
                    amountCertain = false
                }
                // Counts rows with a known balance change that no candidate equalled; the total is
                // reported only when a balance column was detected.
                if (delta != null && matched == null) {
                    mismatches++
                }
                // A row balance replaces the computed running balance; otherwise the running
                // balance moves by the chosen signed amount.
                if (balance != null) {
                    runningBalance = balance
                } else if (runningBalance != null) {
                    runningBalance = runningBalance + amount
                }

                var description = row.description
                var title = description.take(160)
                if (title.isBlank()) {
                    title = "Statement entry"
                }
                // Matches descriptions that begin with a payment-channel keyword, optionally after
                // to or by.
                val paymentPrefix = Regex(
                    "^\\s*(?:to\\s+|by\\s+)?(?:upi|neft|imps|rtgs|ach|nach|pos|ecom)\\b",
                    RegexOption.IGNORE_CASE
                )
                val counterparty: String
                if (paymentPrefix.containsMatchIn(description)) {
                    // Payment references are split on '/' or '-' and the first name-like part is used
                    val separator = if (description.count { it == '/' } >= 2) '/' else '-'
                    val namePart = description.split(separator).map { it.trim() }.firstOrNull { part ->
                        part.length >= 3 &&
                            !StatementPatterns.genericTokens.contains(part.lowercase(Locale.ROOT)) &&
                            !part.contains('@') &&
                            !StatementPatterns.referenceRegex.matches(part) &&
                            part.count { it.isLetter() } * 2 > part.length &&
                            !paymentPrefix.matches(part)
                    }
                    if (namePart != null) {
                        description = namePart
                    }
                    // Both branches cut the description to 80 characters; only the payment branch
                    // may first swap in the name part, and the title keeps the full description.
                    counterparty = description.take(80).trim()
                } else {
                    counterparty = description.take(80).trim()
                }
                // balance stays null when no balance column value was read for this row.
                transaction = RawTransaction(row.date, title, counterparty, amount, balance, amountCertain)
            }
            if (transaction != null) {
                transactions.add(transaction)
            }
        }

        val firstBalance = transactions.firstOrNull()?.balance
        // With no opening-balance line, it is derived as the first balance minus the first amount,
        // only when that amount is certain; a balance of 1200 after -200 gives 1400.
        if (openingBalance == null) {
            openingBalance = firstBalance
                ?.takeIf { transactions.first().amountCertain }
                ?.let { it - transactions.first().amount }
        }
        // Falls back to the balance of the last transaction, which may itself be null.
        if (closingBalance == null) {
            closingBalance = transactions.lastOrNull()?.balance
        }
        // The mismatch count is null rather than 0 without a balance column, so a check that never
        // ran is not confused with one where everything matched.
        statement = ParsedStatement(
            transactions,
            openingBalance,
            closingBalance,
            if (hasBalanceColumn) mismatches else null,
            skipped
        )
    }
    Pair(result, statement)
}

// Starts two undispatched coroutines over the same pair of objects.
@Suppress("UNCHECKED_CAST")
fun undispatchedLaunches(
    first: m2.a0_2,
    second: k0.u0_2
): suspend CoroutineScope.() -> Job = {
    launch(start = CoroutineStart.UNDISPATCHED, block = k0.x_2(first, second, null, 1) as suspend CoroutineScope.() -> Unit)
    launch(start = CoroutineStart.UNDISPATCHED, block = k0.x_2(first, second, null, 2) as suspend CoroutineScope.() -> Unit)
}

/**
 * Passes the target, callback and state to SheetEffects.sync with false as the last argument each
 * time the block runs.
 */
fun sheetSyncEffect(
    target: t4.x_2,
    onChange: () -> Unit,
    state: State<*>
): suspend CoroutineScope.() -> Unit = {
    SheetEffects.sync(target, onChange, state, false)
}

// Stores the received ids and finishes the pending broadcast.
fun widgetIdsWriter(
    appWidgetIds: IntArray,
    context: Context?,
    pendingResult: BroadcastReceiver.PendingResult?
): suspend CoroutineScope.() -> Unit = {
    try {
        // Ids are stored as a set of decimal strings, so duplicate ids collapse into one.
        val ids = appWidgetIds.map { it.toString() }.toSet()
        // A null context throws here, but the finally block still finishes the broadcast.
        SecurityStore(context!!).update { it.copy(widgetIds = ids) }
    } finally {
        // finish runs even when the write fails, so the pending broadcast is always released.
        pendingResult?.finish()
    }
}

// Opens the installer prompt, falling back to the system installer and reporting when neither opens.
fun installPromptEffect(
    activity: MainActivity,
    installState: State<InstallState>
): suspend CoroutineScope.() -> Unit = {
    val state = installState.value
    if (state is UnknownSourcesState) {
        activity.openUnknownSourcesSettings()
    } else if (state is AwaitingUserConfirmation) {
        val intent = Intent(state.intent)
        // FLAG_ACTIVITY_NEW_TASK is cleared on a copy; state.intent keeps its flags and is the
        // second attempt.
        intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
        val launched = runCatching {
            activity.startActivity(intent)
            true
        }.getOrElse {
            runCatching {
                activity.startActivity(state.intent)
                true
            }.getOrDefault(false)
        }
        if (launched) {
            val flow = activity.viewModel.installState
            // The state is reset only if it is still awaiting confirmation, so a state that
            // changed in the meantime is not overwritten.
            if (flow.value is AwaitingUserConfirmation) {
                flow.value = InstallIdle
            }
        } else {
            // A null system installer intent counts as not opened.
            val fallback = activity.viewModel.systemInstallerIntent()
            val opened = fallback != null && runCatching {
                val fallbackIntent = Intent(fallback)
                fallbackIntent.flags = fallbackIntent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
                activity.startActivity(fallbackIntent)
                true
            }.getOrDefault(false)
            if (opened) {
                val flow = activity.viewModel.installState
                if (flow.value is AwaitingUserConfirmation) {
                    flow.value = InstallIdle
                }
            } else {
                // Shown only when the copied intent, the original and the system installer all
                // fail to start.
                activity.viewModel.showInstallError(
                    uiText("Unable to open Android's package installer prompt. Tap Retry or Open System Installer.")
                )
            }
        }
    }
}
