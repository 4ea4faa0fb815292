package com.raltezo.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.ShoppingListEntity
import app.ledger.model.addShoppingItem
import com.raltezo.app.R
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The shopping-list widget of the app as the manifest starts it (RalteZoApplication), ticked from the home screen. */
@RunWith(RobolectricTestRunner::class)
class WidgetShoppingTest {
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val host = shadowOf(AppWidgetManager.getInstance(app))
    private val now = System.currentTimeMillis()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance?.close()
        LedgerDatabase.instance = null
    }

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            val value = read()
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("not reached: " + read())
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theListIsDrawnAndATickedRowIsMarkedDoneAndRedrawn() {
        val db = app.database
        val itemIds = runBlocking {
            db.summaryDao().insertAll(listOf(ShoppingListEntity(id = "weekly", title = "Weekly", createdAtEpochMs = now, updatedAtEpochMs = now)))
            listOf(
                addShoppingItem(db, "weekly", "Milk", 2_50, "litre", 2.0, null)!!,
                addShoppingItem(db, "weekly", "Bread", 3_00, null, null, null)!!,
            ).associate { it.name to it.id }
        }
        val id = 5
        host.addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(app, SpendShoppingWidgetProvider::class.java) })
        SpendShoppingWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setClass(app, SpendShoppingWidgetProvider::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))

        val view = await({ host.getViewFor(id) }) { it != null && it.text(R.id.shopping_progress_badge) == "0/2" }!!
        assertEquals("WEEKLY", view.text(R.id.shopping_list_title))
        assertEquals("Est. $5.50", view.text(R.id.shopping_est_total))
        val first = view.text(R.id.shopping_item_text_0)
        assertEquals(setOf("Milk", "Bread"), setOf(first, view.text(R.id.shopping_item_text_1)))
        if (first == "Milk") assertEquals("2 litres", view.text(R.id.shopping_item_qty_0))

        // The row's tap is the broadcast to WidgetShoppingActionReceiver, which marks the item bought.
        view.findViewById<View>(R.id.shopping_row_0)!!.performClick()
        await({ host.getViewFor(id)!!.text(R.id.shopping_progress_badge) }) { it == "1/2" }
        assertTrue(runBlocking { db.categoryDao().findById(itemIds.getValue(first))!!.checked })
    }
}
