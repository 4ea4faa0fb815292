package app.raltezo.ui

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.theme.ProvideTheme
import app.theme.lightColors
import com.raltezo.app.security.VaultSessionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DrawerContentTest {
    @get:Rule
    val rule = createComposeRule()

    /** The drawer sheet as the shell builds it (ScreenContent around DrawerContent), open on "records". */
    @Test
    fun drawerShowsEveryRouteMarksTheCurrentOneAndNavigates() {
        val navigated = mutableListOf<Any?>()
        val budgetTab = mutableIntStateOf(2)
        val smartPaste = mutableStateOf(false)
        rule.setContent {
            val sheet = ScreenContent(
                "records", { route: Any? -> navigated += route }, budgetTab, rememberCoroutineScope(),
                rememberDrawerState(DrawerValue.Open), smartPaste, "R", "Ravi",
                mutableStateOf(VaultSessionState(userEmail = "ravi@example.org", accessToken = "t")),
                mutableStateOf(true), mutableStateOf(3),
            )
            ProvideTheme(lightColors) {
                (rememberComposableLambda(1, true, sheet) as @Composable () -> Unit)()
            }
        }
        for (label in listOf("Home", "Accounts", "Debts", "Budgets & Goals", "Important dates", "Shopping Lists",
            "Categories", "Investments", "Analytics & Insights", "Smart paste", "Settings", "ravi@example.org",
            "3 waiting to sync")) {
            rule.onNodeWithText(label).performScrollTo()
        }
        rule.onNodeWithText("Records").assertIsSelected()
        rule.onNodeWithText("Home").assertIsNotSelected()

        rule.onNodeWithText("Budgets & Goals").performScrollTo().performClick()
        rule.onNodeWithText("Investments").performScrollTo().performClick()
        assertEquals(listOf("budgets", "invest"), navigated)
        assertEquals(0, budgetTab.intValue)   // the drawer opens Budgets & Goals on its first tab
        rule.onNodeWithText("Smart paste").performScrollTo().performClick()
        assertTrue(smartPaste.value)
    }
}
