package app.voice

import android.content.Context
import android.widget.Toast
import app.ledger.model.TransactionEntity
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The quick card's save, launched on the main scope by SaveTransactionAction: the transaction is
 * stored (account balances follow, through saveTransaction), the widgets are redrawn, the toast
 * confirms it and the overlay closes (onSaved).
 */
class ToastSaveBlock(
    private val appContext: Context,
    private val toastMessage: String,
    private val onSaved: () -> Unit,
    private val database: LedgerDatabase,
    private val transaction: TransactionEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { database.saveTransaction(transaction) }
        WidgetRenderer.refreshWidgets(appContext)
        Toast.makeText(appContext, toastMessage, Toast.LENGTH_SHORT).show()
        onSaved()
    }
}
