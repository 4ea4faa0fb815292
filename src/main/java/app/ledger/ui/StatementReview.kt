package app.ledger.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.category.AccountButtonContent
import app.finance.StatementBalance
import app.ledger.actions.MainViewModel
import app.ledger.actions.restoreFromBytes
import app.pdf.PdfLocked
import app.raltezo.ui.uncheckedCast
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.map

/**
 * The bank statement picked in Accounts' Import while MainViewModel.importState holds it, drawn by the first commit's
 * parts: a locked PDF asks for its password (ContentLambda 18 over ComposeLambda 26's field) and is read again with it
 * (one password state for every attempt: the field keeps the setter it first built over it); a read one is reviewed on
 * ImportScreenContent, which takes the live accounts and the chosen one's id, the rows flipped between money in and out,
 * the rows whose tick was switched, the balance choice and the ticked rows to import. No rule tells which rows look
 * already recorded, so that set stays empty.
 */
@Composable
fun StatementReview(vm: MainViewModel) {
    val current = vm.importState.collectAsState().value ?: return
    val statement = current.statement
    if (statement == null) {
        val locked = current.source as? PdfLocked ?: return
        val password = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { vm.cancelImport() },
            confirmButton = { TextButton({ vm.restoreFromBytes(current.bytes!!, password.value) }) { AccountButtonContent(21) } },
            dismissButton = { TextButton({ vm.cancelImport() }) { AccountButtonContent(22) } },
            title = uncheckedCast(ContentLambda(18)),
            text = uncheckedCast(app.layout.ComposeLambda(26, locked, password)),
        )
        return
    }
    val accounts = remember(vm) { vm.accounts.map { all -> all.filter { it.deletedAtEpochMs == null } } }.collectAsState(emptyList())
    val accountId = remember(statement) { mutableStateOf<String?>(null) }
    val account = accounts.value.firstOrNull { it.id == accountId.value }
    val balance = remember(statement) { mutableStateOf(StatementBalance.KEEP) }
    val flipped = remember(statement) { mutableStateOf(emptySet<Int>()) }
    val switched = remember(statement) { mutableStateOf(emptySet<Int>()) }
    val recorded = emptySet<Int>()
    val ticked = statement.rows.indices.filterTo(ArrayList()) { isRowSelected(recorded, switched, it) }
    val checks = statement.rows.indices.count { !statement.rows[it].directionSure && it !in flipped.value }
    val dates = remember { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }
    val currency = account?.currency ?: vm.session.value.baseCurrency
    // collectAsState's state is a MutableState, the type the account chips (ComposeLambda kind 9) read it as.
    uncheckedCast<@Composable () -> Unit>(ImportScreenContent(statement, vm, checks, uncheckedCast(accounts), accountId, recorded, account,
        balance, flipped, switched, dates, currency, ticked, current))()
}
