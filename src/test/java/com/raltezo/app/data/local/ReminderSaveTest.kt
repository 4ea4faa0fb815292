/*
 * Checks the reminder lifecycle through saveReminder and the reminder DAO, which the test reaches
 * as personDao. A title is stored trimmed with its amount made positive, and a blank title is
 * refused. Marking a monthly reminder done rolls it to the next month's date, while marking a
 * one-off done completes it once. A deleted reminder leaves the listing. localDate turns epoch
 * milliseconds into a date in the default zone, so the month roll is checked by calendar date and
 * not by a fixed millisecond count.
 */
package com.raltezo.app.data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.ReminderEntity
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ReminderSaveTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    private fun localDate(epochMs: Long) = Instant.ofEpochMilli(epochMs).atZone(ZoneId.systemDefault()).toLocalDate()

    @Test
    fun savedReminderIsListedMarkedDoneAndDeleted() = runBlocking {
        val db = LedgerDatabase.getInstance(context)
        val due = 1_700_000_000_000L
        // The title is padded with spaces and the amount is negative; the listing below expects
        // "Card bill" and 5_000.
        val card = ReminderEntity(id = "r1", title = " Card bill ", kind = "CARD_DUE", dueAtEpochMs = due, repeat = "MONTHLY",
            amountMinor = -5_000L, currency = "USD", accountId = null, note = "", remindDaysBefore = 3, createdAtEpochMs = 0L, updatedAtEpochMs = 0L)

        assertTrue(db.saveReminder(card, 10L))
        // A blank title is refused with false and stores nothing, so getAll still holds only r1.
        assertFalse(db.saveReminder(card.copy(id = "r2", title = " "), 10L))
        val listed = db.personDao().getAll().single()
        assertEquals("Card bill" to 5_000L, listed.title to listed.amountMinor)

        // A monthly reminder rolls to next month's date and stays open.
        assertTrue(db.personDao().markDone("r1", 20L))
        val next = db.personDao().getById("r1")!!
        assertNull(next.completedAtEpochMs)
        // The new due date is the old local date plus one calendar month, compared as dates so the
        // time of day does not matter.
        assertEquals(localDate(due).plusMonths(1), localDate(next.dueAtEpochMs))

        // A one-off reminder is completed, and only once.
        db.saveReminder(card.copy(id = "r3", repeat = "NONE"), 30L)
        assertTrue(db.personDao().markDone("r3", 40L))
        assertEquals(40L, db.personDao().getById("r3")!!.completedAtEpochMs)
        // A second markDone on the completed one-off returns false and leaves it as it is.
        assertFalse(db.personDao().markDone("r3", 50L))

        assertTrue(db.personDao().delete("r1", 60L))
        // The deleted r1 leaves the listing, while r3 stays listed even though it is completed.
        assertEquals(listOf("r3"), db.personDao().getAll().map { it.id })
    }
}
