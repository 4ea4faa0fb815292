package app.raltezo.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PendingRouteTest {
    @get:Rule
    val rule = createComposeRule()

    /** A widget's route (with the shopping-list extras) as the shell runs it: LoadRecordsCoroutine in a LaunchedEffect. */
    @Test
    fun widgetRouteOpensItsScreenOnceAndBlankRoutesAreIgnored() {
        val openListId = mutableStateOf<Any?>("")
        val createRequests = mutableIntStateOf(4)
        var consumed = 0
        lateinit var nav: NavHostController
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") {}
                composable("shopping_lists") {}
            }
            LaunchedEffect(Unit, block = uncheckedCast(
                LoadRecordsCoroutine("shopping_lists", nav, "L7", true, { consumed++ }, openListId, createRequests, null)))
        }
        rule.waitForIdle()
        assertEquals("shopping_lists", nav.currentDestination?.route)
        assertNull(nav.previousBackStackEntry)   // "home" is popped with it
        assertEquals("L7", openListId.value)
        assertEquals(5, createRequests.intValue)
        assertEquals(1, consumed)

        runBlocking {
            uncheckedCast<suspend CoroutineScope.() -> Unit>(
                LoadRecordsCoroutine(" ", nav, "L8", true, { consumed++ }, openListId, createRequests, null))(this)
        }
        assertEquals("L7", openListId.value)
        assertEquals(1, consumed)
    }
}
