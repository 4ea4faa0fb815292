package app.ledger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.finance.ParsedStatement
import app.ledger.model.AccountEntity
import app.raltezo.ui.uncheckedCast

// The items of the statement review list (TransactionListContent) under its names.

/** The "Which account is this?" header (ComposeLambda kind 9). */
typealias FilterHeader = ComposeLambda

/** The chosen account's balance choices (BalanceEntriesCard), [picker] holding the chosen balance. */
fun AccountHeader(statement: ParsedStatement, account: AccountEntity, picker: MutableState<*>, variant: Int) =
    BalanceEntriesCard(statement, account, uncheckedCast(picker), variant)

/** The notes under the statement header: how the statement checked out, [checkCount] its rows marked "check" (BalanceNotes). */
class ShowTransactionsTail(private val statement: ParsedStatement, private val checkCount: Int, private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val tail: @Composable LazyItemScope.() -> Unit = { with(BalanceNotes(statement, checkCount)) { Item() } }
        uncheckedCast<(LazyItemScope, Composer, Int) -> Unit>(tail)(scope, composer, 0)
    }
}

/** The rows' content type (kind 2): the row's class, so rows of one kind share their compositions. */
class RowContentType(private val kind: Int, private val rows: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = rows[index]?.javaClass
}

/** A lowered item content (a plain Function3 of scope, composer and flags) as a lazy list item. */
fun LazyListScope.item(content: Function3<*, *, *, *>) = item(content = uncheckedCast<@Composable LazyItemScope.() -> Unit>(content))

/** Lowered rows content (a plain Function4 of scope, index, composer and flags) as lazy list items. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ItemRowsContent) =
    items(count, key, contentType, uncheckedCast<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
