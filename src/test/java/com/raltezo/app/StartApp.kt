package com.raltezo.app

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

/**
 * The README's start: the manifest's RalteZoApplication, then MainActivity through Robolectric.buildActivity(...)
 * .setup() as a launcher tap starts it (with -Draltezo.route=<route> as a widget tap: extra_widget_route), and
 * prints the texts of the first screen's semantics nodes. With -Draltezo.name=<name> (and -Draltezo.currency,
 * USD if not given) it then fills in the profile setup as a user would, taps Continue and prints the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
        val route = System.getProperty("raltezo.route")
        val intent = if (route.isNullOrBlank()) Intent(app, MainActivity::class.java) else MainActivity.createIntent(app, route)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        screenTexts(activity).forEach(::println)
        val name = System.getProperty("raltezo.name")
        if (!name.isNullOrBlank()) {
            completeProfile(activity, name, System.getProperty("raltezo.currency") ?: "USD")
            println("--- after Continue")
            screenTexts(activity).forEach(::println)
        }
    }
}

/** Fills the profile setup's name, picks [currency] and taps Continue, then lets the app settle. */
fun completeProfile(activity: android.app.Activity, name: String, currency: String) {
    mergedNode(activity, "Name").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
    settle()
    mergedNode(activity, currency).config[SemanticsActions.OnClick].action!!.invoke()
    settle()
    mergedNode(activity, "Continue").config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Runs the main looper a while, so the database work the screens wait for comes back. */
fun settle(rounds: Int = 30) = repeat(rounds) {
    resumeComposeDispatcher()
    // A paused Choreographer draws a frame only as the clock moves (a popup asks for frames without end): move it one frame.
    if (org.robolectric.shadows.ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
    else shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
    // Robolectric draws no frames, and Compose measures content that changed when it draws: lay it out as a frame would.
    androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)
        .forEach { composeRoot(it.window.decorView)?.measureAndLayoutForTest() }
}

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) lives as long as the test JVM. A test that ends while its
 * dispatch is posted (to the main looper, or as a Choreographer frame callback) leaves it marked as posted once Robolectric
 * empties the looper and the Choreographer, and then no composition of a later test runs: post it again when it is lost.
 */
private fun resumeComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
    val handler = field(dispatcher, "handler") as Handler
    val callback = field(dispatcher, "dispatchCallback")
    if (field(dispatcher, "scheduledTrampolineDispatch") == true && !handler.hasCallbacks(callback as Runnable)) handler.post(callback)
    val choreographer = dispatcher.choreographer
    if (field(dispatcher, "scheduledFrameDispatch") == true && field(choreographer, "mFrameScheduled") == false) {
        choreographer.removeFrameCallback(callback as Choreographer.FrameCallback)
        choreographer.postFrameCallback(callback)
    }
}

/** The node of the merged semantics tree (a field with its label, a button with its text) showing [text]. */
fun mergedNode(activity: android.app.Activity, text: String): SemanticsNode {
    val root = composeRoot(activity.window.decorView) ?: error("no compose root")
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull(::find)
    repeat(2_000) { find(root.semanticsOwner.rootSemanticsNode)?.let { return it }; settle(1) }
    return find(root.semanticsOwner.rootSemanticsNode) ?: error("no node shows $text")
}

/** The texts of every node of the activity's Compose semantics tree, in tree order. */
fun screenTexts(activity: android.app.Activity): List<String> {
    val root = composeRoot(activity.window.decorView) ?: error("no compose root")
    val texts = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::walk)
    }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
    return texts
}

private fun composeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}
