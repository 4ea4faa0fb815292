/*
 * Checks MainActivity's PIN lock and auto-lock through the UI. The first test sets a PIN in
 * settings during one launch. In a second launch it enters wrong PINs until a delay starts and
 * checks that the right PIN is refused until the main looper's clock moves past that delay. The
 * second test resumes the activity after 59 and then 61 seconds away with a 60-second auto-lock.
 * Teardown drops the database singleton.
 */
package com.raltezo.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltezo.app.data.local.LedgerDatabase
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.raltezo.ui.viewModel

/** The app lock as MainActivity runs it: the PIN set in settings asked after a restart, and the auto-lock on return. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /**
     * The first text field takes the PIN, and Unlock submits it.
     */
    private fun enterPin(pin: String) {
        rule.onNode(hasSetTextAction()).performTextInput(pin)
        rule.onNodeWithText("Unlock").performClick()
    }

    @Test
    fun aPinSetInSettingsIsAskedAfterARestartWithItsBackoff() {
        app.vaultStore.update { it.copy(onboardingCompleted = true) }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("Settings").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Change PIN"))
            rule.onNodeWithText("Change PIN").performClick()
            // Both fields get the same PIN, so the entry and its repeat agree.
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("4826")
            rule.onAllNodes(hasSetTextAction())[1].performTextInput("4826")
            rule.onNodeWithText("Save").performClick()
        }
        // A second launch on the same vault stands for a restart, so the saved PIN must be asked
        // for.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("Use screen lock").assertExists()
            enterPin("1111")
            rule.onNodeWithText("Incorrect PIN. 4 tries left before a delay.").assertExists()
            // One wrong entry left 4 tries, so these four more make five and start the delay.
            repeat(4) { enterPin("1111") }
            rule.onNodeWithText("Too many wrong PINs. Try again in", substring = true).assertExists()
            assertEquals(30_000L, app.vaultStore.load().pinLockDurationMs)
            // Even the right PIN is refused while the delay runs; after it, it unlocks.
            enterPin("4826")
            rule.onNodeWithText("Use screen lock").assertExists()
            // Advances the main looper's clock 31 s, past the 30 s delay recorded above.
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
            enterPin("4826")
            rule.onNodeWithText("Settings").assertExists()
            // A successful unlock resets the failed-attempt count to zero.
            assertEquals(0, app.vaultStore.load().pinFailedAttempts)
        }
    }

    @Test
    fun leavingLongerThanTheAutoLockTimeLocksAgain() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, appLockEnabled = true, autoLockSeconds = 60) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.viewModel.appLockEnabledState.value = false }
            fun leaveFor(seconds: Long): Boolean {
                // CREATED takes the activity to the background before the clock is advanced.
                scenario.moveToState(Lifecycle.State.CREATED)
                ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
                scenario.moveToState(Lifecycle.State.RESUMED)
                rule.waitForIdle()
                return rule.onAllNodes(hasText("Use screen lock")).fetchSemanticsNodes().isNotEmpty()
            }
            // The list is built in order, so 59 s (under the 60 s setting) runs first and must not
            // lock, then 61 s must.
            assertEquals(listOf(false, true), listOf(leaveFor(59), leaveFor(61)))
        }
    }
}
