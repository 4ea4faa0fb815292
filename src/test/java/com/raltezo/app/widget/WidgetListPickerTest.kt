/*
 * Draws the shopping widget for id 7 through its provider, taps its list switcher, and drives the
 * started picker activity to choose another list. With no saved choice the widget first shows
 * "WEEKLY". After "Party" is picked, the test checks the choice saved in VaultStore under the
 * widget id and waits for the title to redraw as "PARTY". The database is reached through the
 * manifest's application, and its handle is cleared after the test.
 */
package com.raltezo.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.ShoppingListEntity
import app.ledger.model.addShoppingItem
import com.raltezo.app.R
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The shopping widget's list switcher opens WidgetListPickerActivity; the list picked there is the widget's list. */
@RunWith(RobolectricTestRunner::class)
class WidgetListPickerTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * The AppWidgetManager's shadow acts as the home screen: it binds ids and renders the
     * RemoteViews a provider pushes.
     */
    private val host = shadowOf(AppWidgetManager.getInstance(app))
    private val now = System.currentTimeMillis()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /**
     * Polls up to 2,000 rounds, 10 ms apart, running the main looper before each read so posted
     * results are applied. It returns the first value that done accepts; otherwise it fails with
     * the last read value in the message.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(2_000) {
            ShadowLooper.idleMainLooper()
            val value = read()
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("not reached: " + read())
    }

    /**
     * Reads a TextView's text by id from the rendered widget; the !! fails at once if the layout
     * lacks that view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theListPickedForAWidgetIsStoredAndDrawn() {
        val db = app.database
        runBlocking {
            db.summaryDao().insertAll(listOf(
                ShoppingListEntity(id = "a-weekly", title = "Weekly", createdAtEpochMs = now, updatedAtEpochMs = now),
                ShoppingListEntity(id = "b-party", title = "Party", createdAtEpochMs = now, updatedAtEpochMs = now),
            ))
            // One unchecked item priced 12_00 minor units ($12.00) gives the picker's "Party" row
            // the "0/1 completed • Est. $12.00" summary asserted below.
            addShoppingItem(db, "b-party", "Cake", 12_00, null, null, null)
        }
        val id = 7
        // Binding id 7 to the provider, as placing the widget would, gives the host a slot to
        // render into once the provider updates.
        host.addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(app, SpendShoppingWidgetProvider::class.java) })
        // AppWidgetProvider.onReceive dispatches the update action with these ids to the
        // provider's update handling. The drawing lands later, hence the await that follows.
        SpendShoppingWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setClass(app, SpendShoppingWidgetProvider::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // Titles are drawn in upper case, so the list "Weekly" reads "WEEKLY".
        val view = await({ host.getViewFor(id) }) { it != null && it.text(R.id.shopping_list_title) == "WEEKLY" }!!

        // The switcher's tap starts the picker with the widget id, as the home screen would.
        view.findViewById<View>(R.id.shopping_list_switcher)!!.performClick()
        // Robolectric records the started activity rather than running it, so the recorded intent
        // is launched by hand next.
        val pickerIntent = shadowOf(app).nextStartedActivity
        assertEquals(WidgetListPickerActivity::class.java.name, pickerIntent.component!!.className)
        ActivityScenario.launch<WidgetListPickerActivity>(pickerIntent).use { scenario ->
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Party").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Switch Widget Checklist").assertExists()
            rule.onNodeWithText("0/1 completed • Est. $12.00").assertExists()
            rule.onNodeWithText("Party").performSemanticsAction(SemanticsActions.OnClick)
            // Picking a list should finish the picker. The finishing flag is read on the
            // activity's thread through onActivity.
            rule.waitUntil(20_000) { var finishing = false; scenario.onActivity { finishing = it.isFinishing }; finishing }
        }
        // The choice is stored in widgetListSelections, keyed by the widget id as a string ("7")
        // and holding the list id.
        assertEquals("b-party", VaultStore(app).load().widgetListSelections[id.toString()])
        // After the pick the widget is redrawn, and its title follows the stored selection.
        await({ host.getViewFor(id)!!.text(R.id.shopping_list_title) }) { it == "PARTY" }
    }
}
