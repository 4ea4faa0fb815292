package app.ledger.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pending-work check: a database holding only the defaults is untouched, a user's category is work. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PendingWorkCheckTest {
    private val db get() = LedgerDatabase.getInstance(ApplicationProvider.getApplicationContext<Application>())

    @After
    fun closeDatabase() {
        LedgerDatabase.instance?.close()
        LedgerDatabase.instance = null
    }

    @Test
    fun onlyDefaultsIsNoWorkAndAUserCategoryIs() = runBlocking {
        assertEquals(false, PendingWorkCheck(0, db).run())
        val now = System.currentTimeMillis()
        db.reminderDao().insertAll(listOf(CategoryEntity(id = "c-user", name = "Pets", kind = "EXPENSE", iconKey = "", colorHex = "",
            parentCategoryId = null, createdAtEpochMs = now, updatedAtEpochMs = now, deletedAtEpochMs = null)))
        assertEquals(true, PendingWorkCheck(0, db).run())
    }
}
