/*
 * Groups four unrelated suspend actions into one class, with the action picked by variant and
 * fixed by the constructor used. The public id constructor serves variants 0 and 1, the press
 * constructor fixes variant 2 and the animation constructor fixes variant 3. Each branch
 * force-unwraps only the fields its own constructor fills, so the id constructor is valid only
 * with variant 0 or 1.
 */
package app.ledger.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.voice.WidgetRenderer
import com.raltezo.app.work.SyncWorker

class StatusToggleCoroutine private constructor(
    private val variant: Int,
    private val owner: MainViewModel?,
    private val value: String?,
    private val label: String?,
    private val flag: Boolean,
    private val pressState: MutableState<PressInteraction.Press?>?,
    private val interactionSource: MutableInteractionSource?,
    private val animatable: Animatable<Float, AnimationVector1D>?,
    private val animationSpec: AnimationSpec<Float>?,
    private val onFinished: (() -> Unit)?,
) {
    /**
     * Variant 1 stores id as label for the goal lookup; any other variant stores it as value for
     * the account lookup.
     */
    constructor(owner: MainViewModel, id: String, flag: Boolean, variant: Int) : this(
        variant,
        owner,
        if (variant == 1) null else id,
        if (variant == 1) id else null,
        flag,
        null,
        null,
        null,
        null,
        null,
    )

    constructor(
        pressState: MutableState<PressInteraction.Press?>,
        flag: Boolean,
        interactionSource: MutableInteractionSource?,
    ) : this(2, null, null, null, flag, pressState, interactionSource, null, null, null)

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        flag: Boolean,
        animationSpec: AnimationSpec<Float>,
        onFinished: () -> Unit,
    ) : this(3, null, null, null, flag, null, null, animatable, animationSpec, onFinished)

    suspend fun run() = when (variant) {
        0 -> toggleAccountStats()
        1 -> togglePaused()
        2 -> clearValue()
        else -> animateToggle()
    }

    private suspend fun toggleAccountStats() {
        // Non-null only when the id constructor built this instance.
        val owner = this.owner!!
        val dao = owner.database.accountDao()
        val account = dao.findAccountById(value ?: return) ?: return
        if (account.deletedAtEpochMs != null) return
        // The account is already in the requested state, so there is no write, sync, widget
        // refresh or message.
        if (account.excludeFromStats == flag) return
        dao.insertAccount(account.copy(excludeFromStats = flag, pendingSync = true, updatedAtEpochMs = System.currentTimeMillis()))
        SyncWorker.enqueue(owner.app)
        WidgetRenderer.refreshWidgets(owner.app)
        // For an account named Cash with flag true, this reads "Cash" is left out of statistics.
        owner.messageState.value = if (flag) Strings.format("\"%s\" is left out of statistics", account.name)
        else Strings.format("\"%s\" is counted in statistics", account.name)
    }

    private suspend fun togglePaused() {
        val owner = this.owner!!
        val dao = owner.database.goalDao()
        val goal = dao.findByName(label ?: return) ?: return
        if (goal.deletedAtEpochMs != null) return
        // A goal whose saved amount meets or passes its target is REACHED whatever flag says. For
        // example, 5000 saved of 5000 with flag true still stores REACHED and shows Goal reached.
        // Otherwise, true pauses the goal and false resumes it.
        val status = when {
            goal.savedAmountMinor >= goal.targetAmountMinor -> "REACHED"
            flag -> "PAUSED"
            else -> "ACTIVE"
        }
        // The update runs even when the status is unchanged, so updatedAtEpochMs advances on every
        // call.
        dao.update(goal.copy(status = status, updatedAtEpochMs = System.currentTimeMillis()))
        owner.messageState.value = when (status) {
            "PAUSED" -> Strings.format("Goal paused")
            "ACTIVE" -> Strings.format("Goal resumed")
            else -> Strings.format("Goal reached")
        }
    }

    // Ends the pending press with a release or a cancel, then forgets it
    private suspend fun clearValue() {
        val state = this.pressState!!
        // With no pending press, nothing is emitted and the state stays null.
        val current = state.value ?: return
        val next = if (flag) PressInteraction.Release(current) else PressInteraction.Cancel(current)
        // Without an interaction source, the press is still cleared locally and no event is sent.
        interactionSource?.emit(next)
        state.value = null
    }

    private suspend fun animateToggle() {
        // flag picks the target, 1f when true and 0f when false. onFinished runs only after
        // animateTo returns, so a cancelled animation skips it.
        animatable!!.animateTo(if (flag) 1f else 0f, animationSpec!!)
        onFinished!!.invoke()
    }
}
