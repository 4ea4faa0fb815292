package app.flow

import android.content.Context
import app.ledger.model.ShoppingListEntity
import com.raltezo.app.security.VaultStore

/** The widget list picker's finishing step (app/voice/FinishPickerAction.kt): [SyncWorker2]'s run for the picked list. */
internal suspend fun SyncWorker(index: Int, state: VaultStore, context: Context, item: ShoppingListEntity): Any? =
    SyncWorker2(index, state, context, item).run()
