package com.raltezo.app.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.background.WidgetCoroutine
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NudgeActionReceiver : BroadcastReceiver() {
    companion object {
        /**
         * One scope shared by every broadcast. SupervisorJob keeps one failed launch from
         * cancelling work started by other broadcasts.
         */
        private val scope: CoroutineScope = CoroutineScope(
            SupervisorJob() + Dispatchers.IO,
        )

        /**
         * Confirms a captured transaction still waiting for review under [categoryId] and returns
         * the category's name; null, with nothing written, when the transaction or category is
         * gone or the transaction is no longer pending. The amounts stay as captured: the
         * conversion to [baseCurrency] was stored then.
         */
        suspend fun saveFromNudge(
            database: LedgerDatabase,
            transactionId: String,
            categoryId: String,
            @Suppress("UNUSED_PARAMETER") baseCurrency: String,
        ): String? {
            val transaction = database.ledgerDao().getById(transactionId) ?: return null
            if (transaction.reviewStatus != "PENDING_REVIEW") return null
            val category = database.reminderDao().getByIds(listOf(categoryId))
                .firstOrNull { it.deletedAtEpochMs == null } ?: return null
            database.saveTransaction(
                transaction.copy(
                    categoryId = category.id,
                    categoryIdsCsv = category.id,
                    reviewStatus = "CONFIRMED",
                    updatedAtEpochMs = System.currentTimeMillis(),
                    pendingSync = true,
                ),
            )
            return category.name
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.raltezo.app.notify.CONFIRM_PAYMENT") return
        val transactionId = intent.getStringExtra("transaction_id").orEmpty()
        val categoryId = intent.getStringExtra("category_id").orEmpty()
        // If either id is blank, the receiver returns before goAsync, so no pending result is
        // opened and nothing is launched.
        if (transactionId.isBlank() || categoryId.isBlank()) return

        // goAsync lets the broadcast stay open after onReceive returns. The pending result is
        // handed to the launched block.
        val pendingResult = goAsync()
        val appContext = context.applicationContext
        scope.launch(
            block = WidgetCoroutine(appContext, transactionId, categoryId, pendingResult),
        )
    }
}
