/*
 * Packs about thirty small coroutine bodies into one suspend-lambda class that can be called with
 * two arguments. A constructor stores the captured values in first and second. create copies them
 * into a fresh instance that carries the caller's completion, and invoke builds that copy and runs
 * invokeSuspend once. invokeSuspend picks a body by caseIndex. Each body sets state to its next
 * resume label just before a suspending call, so a later resume lands in the branch that checks
 * the result instead of restarting. Body 14 never suspends and uses state as a count. The
 * companion function redraws widgets and schedules the nudge run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.background.tasks

import app.sync.LocalOnlyResult
import app.sync.SwitchIdle
import accounts.SwitchResult
import app.sync.SwitchSuccess
import app.sync.SyncError
import actions.ConnectionTask
import actions.GestureHandler
import android.content.BroadcastReceiver
import android.content.Context
import android.net.Uri
import callbacks.FrameTask
import channels.ProducerChannel
import channels.SendScope
import cleanup.CancelHandler
import com.raltezo.app.domain.UpdateManifest
import constraints.ConstraintResult
import constraints.NetworkConstraintTracker
import constraints.NetworkRequestController
import coroutines.CancellableWaiter
import coroutines.Delays
import coroutines.Task
import cursor.CursorBlink
import cursor.CursorSource
import cursor.CursorState
import cursor.InputNode
import database.DatabaseCore
import database.InvalidationChecker
import database.TransactionMarker
import drawer.ActivityFlag
import drawer.ActivityFlagImpl
import errors.UnexpectedStateException
import flowops.ChannelFlowSource
import flowops.FlowOperator
import flows.MutableValueFlow
import flows.SharedEventFlow
import flows.ValueCollector
import flows.ValueFlow
import gestures.GestureDetection
import handlers.PointerHandler
import input.InputScope
import inputmethod.ActiveInput
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.w_2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import logging.LogSink
import mutation.InputPriority
import offsets.TapHandler
import pointer.PointerInputHandler
import prefs.RecordStoreHolder
import progress.ProgressState
import records.Record
import app.ledger.model.ReminderEntity
import app.ledger.ui.LambdaDispatcher
import screens.ReminderDefaults
import scroll.TapGestures
import scrolling.GestureScope
import selection.SelectionState
import session.SessionHost
import session.SessionScope
import session.TextInputSessions
import sheet.SheetGate
import state.FrameCallback
import state.FrameClocks
import state.raw.MutableValue
import state.StateCollector
import state.ValueHolder
import storage.UriService
import strings.Texts
import textinput.InputRequest
import trackers.TrackerLogging
import tracking.TrackerConstraint
import tracking.TrackerListener
import app.ledger.actions.CompositeCallback
import app.ledger.actions.FolderChoice
import app.ledger.actions.LedgerActionHandler
import app.ledger.actions.MainViewModel
import workers.WorkUpdate
import workers.WorkerParams
import flows.*
import drawer.*
import sheet.*
import app.ledger.actions.*
import state.*
import coroutines.*
import cursor.*
import database.*
import app.support.work.*
import storage.*
import prefs.*

/**
 * Several coroutine bodies kept in one class: [caseIndex] selects the body and [state] holds
 * the resume point (for body 14 it holds a trigger count instead).
 */
@Suppress("EXPOSED_SUPER_CLASS")
class BackgroundTaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Set once in a constructor and never changed. It picks both the casts in create and the
    // branch in invokeSuspend. create maps any value above 28 to 29, so every instance it builds
    // uses 0 to 29.
    val caseIndex: Int
    // Zero means the body has not started. A resume that finds a label the body never set throws
    // IllegalStateException. Body 27 uses labels up to 4, body 26 up to 2, and most other bodies
    // only 0 and 1.
    var state: Int = 0
    // For bodies 4, 5, 6, 16, 22 and 29, create fills this with the call's receiver value instead
    // of a captured one. Body 8 also stores its message flow here so the flow is still reachable
    // after the switch call resumes.
    var first: Any? = null
    // Assigned only in a constructor and never changed afterwards. It is read-only state that
    // every copy made by create shares with the original.
    val second: Any?

    constructor(
        count: Int,
        onTrigger: Function0<*>?,
        flag: MutableValue?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // The count lands in state, not in a separate field. Body 14 therefore has no resume
        // labels at all, and create passes the count on to each copy unchanged.
        caseIndex = 14
        state = count
        first = onTrigger
        second = flag
    }

    // first stays null here. For receiver-taking bodies, create assigns the receiver to it right
    // after construction. Body 8 uses this constructor and needs no receiver.
    constructor(value: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        second = value
    }

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
    }

    // Used only for body 21. The block is later called as a plain two-argument function, with the
    // update first and this continuation second.
    constructor(
        block: Function2<Any?, Any?, Any?>?,
        update: WorkUpdate?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 21
        first = block
        second = update
    }

    companion object {
        /**
         * After a reboot or an app update (WidgetBootReceiver): every placed widget is redrawn and
         * the periodic nudge run is enqueued again.
         */
        suspend fun syncWidgetAndReminderProcesses(context: Context) {
            // Both steps run in order on the caller's coroutine. If the redraw throws, the
            // scheduling call is skipped.
            app.voice.WidgetRenderer.updateAllWidgets(context)
            com.raltezo.app.notify.NudgeWorker.schedule(context)
        }
    }

    // Every branch builds a new instance with this instance's captured values and the given
    // completion. That lets one lambda object start many independent runs, each with its own state
    // starting at zero. For bodies 4, 5, 6, 16, 22 and 29 the value argument is stored in first.
    // For the others it is ignored.
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task: BackgroundTaskContinuation = when (caseIndex) {
            0 -> BackgroundTaskContinuation(first as EventSource?, second as MutableValue?, continuation, 0)
            1 -> BackgroundTaskContinuation(first as ActivityFlag?, second as SheetGate?, continuation, 1)
            2 -> BackgroundTaskContinuation(first as ValueFlow?, second as ValueHolder?, continuation, 2)
            3 -> BackgroundTaskContinuation(first as InputScope?, second as GestureHandler?, continuation, 3)
            4 -> {
                // Example: body 4 started with a send scope S ends up with first = S and second =
                // the channel source. This is the pair its invokeSuspend branch reads.
                val created = BackgroundTaskContinuation(second as ChannelFlowSource?, continuation, 4)
                created.first = value
                created
            }
            5 -> {
                val created = BackgroundTaskContinuation(second as FlowOperator?, continuation, 5)
                created.first = value
                created
            }
            6 -> {
                val created = BackgroundTaskContinuation(second as ValueCollector?, continuation, 6)
                created.first = value
                created
            }
            7 -> BackgroundTaskContinuation(first as UriService?, second as Uri?, continuation, 7)
            8 -> BackgroundTaskContinuation(second as MainViewModel?, continuation, 8)
            9 -> BackgroundTaskContinuation(first as MainViewModel?, second as FolderChoice?, continuation, 9)
            10 -> BackgroundTaskContinuation(first as MainViewModel?, second as ReminderEntity?, continuation, 10)
            11 -> BackgroundTaskContinuation(first as MainViewModel?, second as UpdateManifest?, continuation, 11)
            12 -> BackgroundTaskContinuation(first as RecordStoreHolder?, second as Record?, continuation, 12)
            13 -> BackgroundTaskContinuation(first as GestureScope?, second as ProgressState?, continuation, 13)
            // The count travels from this instance's state into the copy's state. Every run of the
            // copy sees the same count.
            14 -> BackgroundTaskContinuation(state, first as Function0<*>?, second as MutableValue?, continuation)
            15 -> BackgroundTaskContinuation(first as DatabaseCore?, second as Array<String>?, continuation, 15)
            16 -> {
                val created = BackgroundTaskContinuation(second as Function1<*, *>?, continuation, 16)
                created.first = value
                created
            }
            17 -> BackgroundTaskContinuation(first as InvalidationChecker?, second as Function0<*>?, continuation, 17)
            18 -> BackgroundTaskContinuation(first as NetworkConstraintTracker?, second as SendScope?, continuation, 18)
            19 -> BackgroundTaskContinuation(first as Function2<*, *, *>?, second as WorkerParams?, continuation, 19)
            20 -> BackgroundTaskContinuation(first as Function2<*, *, *>?, second as w_2?, continuation, 20)
            // The stored block is cast back to a two-argument function type so the body-21
            // constructor accepts it.
            21 -> BackgroundTaskContinuation(
                (first as SuspendLambda?) as Function2<Any?, Any?, Any?>?,
                second as WorkUpdate?,
                continuation,
            )
            22 -> {
                val created = BackgroundTaskContinuation(second as TrackerConstraint?, continuation, 22)
                created.first = value
                created
            }
            23 -> BackgroundTaskContinuation(first as Context?, second as String?, continuation, 23)
            24 -> BackgroundTaskContinuation(first as Context?, second as BroadcastReceiver.PendingResult?, continuation, 24)
            25 -> BackgroundTaskContinuation(first as PointerInputHandler?, second as SelectionState?, continuation, 25)
            26 -> BackgroundTaskContinuation(first as CursorSource?, second as CursorState?, continuation, 26)
            27 -> BackgroundTaskContinuation(first as Task?, second as CursorBlink?, continuation, 27)
            28 -> BackgroundTaskContinuation(first as InputNode?, second as InputRequest?, continuation, 28)
            else -> {
                // Any caseIndex not matched above, including 29 itself, ends up here. The copy
                // always has caseIndex 29.
                val created = BackgroundTaskContinuation(second as SessionHost?, continuation, 29)
                created.first = value
                created
            }
        }
        return task as Continuation<Unit>
    }

    // Runs a fresh copy up to its first suspension or to its end. Body 14's result is dropped and
    // Unit is returned. Bodies 0 to 26 return whatever invokeSuspend produced, which is either
    // COROUTINE_SUSPENDED or the finished value.
    override fun invoke(value: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<*>
        when (caseIndex) {
            14 -> {
                val task = create(value, continuation) as BackgroundTaskContinuation
                val unit = Unit
                task.invokeSuspend(Result.success(unit))
                return unit
            }
            in 0..26 -> return (create(value, continuation) as BackgroundTaskContinuation).invokeSuspend(Result.success(Unit))
            else -> {
                // These bodies never complete normally.
                (create(value, continuation) as BackgroundTaskContinuation).invokeSuspend(Result.success(Unit))
                // Body 27 loops until it is cancelled, and bodies 28 and 29 end any resume by
                // throwing. So only suspension or an exception can come back from invokeSuspend
                // here, and a throw propagates out of invoke.
                return COROUTINE_SUSPENDED
            }
        }
    }

    // Most bodies follow one pattern. With state 0, rethrow a failed result, set state to 1, and
    // call a suspending function with this. If that returns COROUTINE_SUSPENDED, pass it on;
    // otherwise fall through to the finishing code. A later resume with state 1 rethrows a
    // failure, then runs the same finishing code. Any other state throws.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = Unit
                } else {
                    result.throwOnFailure()
                    // A new list per run, so events gathered by one run never mix with another's.
                    val collected = ArrayList<Any?>()
                    val events = (first as EventSource).events
                    val collector = EventCollector(0, collected, second as MutableValue?)
                    state = 1
                    // The value returned by collect is not checked. The first run reports
                    // COROUTINE_SUSPENDED in every case, and the body returns Unit only when it is
                    // resumed with state 1.
                    SharedEventFlow.collect(events, collector, this)
                }
                return outcome
            }
            1 -> {
                val flag = first as ActivityFlag
                val gate = second as SheetGate
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The gate is acquired only while the flag is active. With the flag inactive
                    // at start, no acquire happens and control goes straight to the release check.
                    if ((flag as ActivityFlagImpl).isActive()) {
                        val priority = InputPriority.PreventUserInput
                        state = 1
                        // If acquire finishes without suspending, control falls through to the
                        // release check at once. If it suspends, the same check runs after resume.
                        if (gate.acquire(priority, this) === outcome) {
                            return outcome
                        }
                    }
                }
                // Example: the flag is active at start, so acquire suspends. If the flag turns
                // inactive before the resume, the held gate is released here. If the flag is still
                // active, the gate stays held.
                if (gate.isHeld() && !(flag as ActivityFlagImpl).isActive()) {
                    gate.release()
                }
                outcome = Unit
                return outcome
            }
            2 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val flow = first as ValueFlow
                    // The holder is wrapped in a collector, so each value the flow emits reaches
                    // the holder. The body finishes with Unit only after collect returns.
                    val collector = StateCollector(second as ValueHolder?, 1)
                    state = 1
                    if (flow.collect(collector, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            3 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Both values may be null. They are passed to gesture detection without being
                    // checked.
                    val scope = first as InputScope?
                    val handler = second as GestureHandler?
                    state = 1
                    if (GestureDetection.awaitGestures(scope, handler, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            4 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Here first is the receiver scope that create stored. The source collects
                    // into that scope, and the body ends when collectTo returns.
                    val scope = first as SendScope?
                    val source = second as ChannelFlowSource
                    state = 1
                    if (source.collectTo(scope, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            5 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The receiver becomes the collector the operator feeds. The body's own result
                    // is always Unit, whatever the operator produced.
                    val collector = first as ValueCollector?
                    val operator = second as FlowOperator
                    state = 1
                    if (operator.collectInto(collector, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            6 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Emits exactly one value, the receiver given to create. If the collector
                    // suspends, the body waits until the emit resumes.
                    val value = first
                    val collector = second as ValueCollector
                    state = 1
                    if (collector.emit(value, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            7 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The handler is read from the service at the first run. A resume uses the
                    // call already in flight and does not read it again.
                    val handler = (first as UriService).handler
                    val uri = second as Uri?
                    state = 1
                    if (handler.handle(uri, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            8 -> {
                // The view model is read from second on every entry, so it is available both on
                // the first run and after the resume.
                val viewModel = second as MainViewModel
                val busy = viewModel.busy
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                val message: MutableValueFlow
                val switched: Any?
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the message flow comes back from first, where the first run stored
                    // it before suspending.
                    message = first as MutableValueFlow
                    switched = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    // Marks the view model busy before the switch starts. The finishing code below
                    // clears it after the result is shown.
                    busy.update(null, true)
                    message = viewModel.message
                    val syncManager = viewModel.syncManager
                    first = message
                    state = 1
                    // The argument true is passed through unchanged. Whatever switchAccount
                    // returns, right away or on resume, is mapped to a message below.
                    val pending = syncManager.switchAccount(true, this)
                    if (pending === outcome) {
                        return outcome
                    }
                    switched = pending
                }
                // A success gets a fixed localized text. A sync error or local-only result shows
                // its own message. SwitchIdle clears the message to null. Any other value throws
                // UnexpectedStateException before the message, account or busy flag are touched.
                val switchResult = switched as SwitchResult?
                val text: String?
                if (switchResult is SwitchSuccess) {
                    text = Texts.localize("Switched account. A copy of the previous data was saved on this device.")
                } else if (switchResult is SyncError) {
                    text = switchResult.message
                } else if (switchResult is LocalOnlyResult) {
                    text = switchResult.message
                } else {
                    if (switchResult != SwitchIdle) {
                        throw UnexpectedStateException()
                    }
                    text = null
                }
                message.setValue(text)
                // The active account is reloaded from the store after every handled result,
                // including errors and idle, so the screen shows whichever account the store now
                // reports.
                viewModel.activeAccount.setValue(viewModel.accountStore.current())
                busy.update(null, false)
                outcome = Unit
                return outcome
            }
            9 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val viewModel = first as MainViewModel?
                    val choice = second as FolderChoice
                    // The choice is split into id and name, and the view model handles the change.
                    // The body adds no work after that call.
                    val folderId = choice.folderId
                    val folderName = choice.folderName
                    state = 1
                    if (MainViewModel.applyFolderChoice(viewModel, folderId, folderName, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            10 -> {
                // Read on every entry because the finishing code uses the view model after the
                // save resumes.
                val viewModel = first as MainViewModel
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                val saved: Any?
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    saved = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    val database = viewModel.database
                    val reminder = second as ReminderEntity?
                    val currentTimeMillis = System.currentTimeMillis()
                    state = 1
                    // The timestamp is taken once, before the save, and passed with the reminder.
                    // A resume does not take a new time.
                    saved = database.saveReminder(reminder, currentTimeMillis, this)
                    if (saved === outcome) {
                        return outcome
                    }
                }
                // The save result must be a Boolean. Example: true shows "Reminder saved" and
                // reloads the list. False shows the prompt asking for a name and date and does not
                // reload.
                val booleanValue = saved as Boolean
                val message = viewModel.message
                val text = if (booleanValue) {
                    Texts.localize("Reminder saved")
                } else {
                    Texts.localize("Give the reminder a name and a date")
                }
                message.update(null, text)
                if (booleanValue) {
                    MainViewModel.reloadReminders(viewModel)
                }
                outcome = Unit
                return outcome
            }
            11 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val viewModel = first as MainViewModel
                    val installer = viewModel.updateInstaller
                    val manifest = second as UpdateManifest?
                    val callback = LedgerActionHandler(viewModel, 1)
                    state = 1
                    // The handler wraps the view model and goes to the installer as the callback.
                    // The body itself returns Unit once install returns.
                    if (installer.install(manifest, callback, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                var value: Any?
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    // The store is read from the holder at the first run. The record may be null
                    // and is passed as is.
                    val store = (first as RecordStoreHolder).store
                    val record = second as Record?
                    state = 1
                    value = store.put(record, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                // Unlike most bodies, this one returns what put produced, so the caller gets the
                // stored result rather than Unit.
                return value
            }
            13 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = first as GestureScope?
                    val progress = second as ProgressState?
                    val onTap = TapHandler(progress, 1)
                    state = 1
                    // The two nulls and the trailing number go to the detector unchanged. Only the
                    // tap handler built from the progress state is supplied.
                    if (TapGestures.detect(scope, null, null, onTap, this, 7) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            14 -> {
                // Runs to the end in one call with no resume labels. Invoke discards its result
                // and returns Unit.
                result.throwOnFailure()
                // Here state carries the trigger count, not a resume point.
                if (state > 0) {
                    // Example: a count of 2 sets the flag to true and calls the callback once. A
                    // count of 0 or below leaves both untouched.
                    val flag = second as MutableValue
                    val options: List<*> = ReminderDefaults.options
                    // The flag is set before the callback runs, so the callback already sees it as
                    // true.
                    flag.setValue(true)
                    (first as Function0<*>).invoke()
                }
                return Unit
            }
            15 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val database = first as DatabaseCore
                    val connectionManager = database.connectionManager
                    // The task wraps the database and the given table names. The pool runs it with
                    // the Boolean argument false, and the body ends with Unit once useConnection
                    // returns.
                    val task = ConnectionTask(database, second as Array<String>?, null, 18)
                    state = 1
                    if (connectionManager.pool.useConnection(false, task, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                var value: Any?
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    // The receiver scope's context must carry the transaction marker. If it does
                    // not, the block is never called and the body fails at once.
                    if ((first as CoroutineScope).coroutineContext[TransactionMarker.key] == null) {
                        throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                    }
                    val block = second as Function1<Any?, Any?>
                    state = 1
                    // The block gets this continuation as its only argument, and its result,
                    // immediate or resumed, becomes the body's result.
                    value = block.invoke(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            17 -> {
                // onDone runs exactly once on every exit: after a normal refresh, when the refresh
                // call throws, and when the resume carries a failure.
                val onDone = second as Function0<*>
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        // Calls onDone before the failure from the resumed refresh propagates, so
                        // no exit path skips it.
                        onDone.invoke()
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        val checker = first as InvalidationChecker?
                        state = 1
                        // state is set before the call, so a suspended refresh resumes into the
                        // branch that still calls onDone.
                        if (InvalidationChecker.refreshTables(checker, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                }
                onDone.invoke()
                return Unit
            }
            18 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    state = 1
                    // If the delay resumes with a failure, such as cancellation, throwOnFailure in
                    // the resume branch throws, and nothing is logged or sent.
                    if (Delays.delay(1000L, this) === outcome) {
                        return outcome
                    }
                }
                LogSink.get()
                    .debug(
                        NetworkRequestController.TAG,
                        "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms",
                    )
                val channel = second as SendScope
                // The argument 7 is passed unchanged. trySend does not suspend, and its result is
                // not checked, so a full or closed channel drops the value silently.
                val notMet = ConstraintResult(7)
                (channel as ProducerChannel).trySend(notMet)
                outcome = Unit
                return outcome
            }
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                var value: Any?
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    // The block gets the params and this continuation. Its result becomes the
                    // body's result, exactly as in body 21.
                    val block = first as Function2<Any?, Any?, Any?>
                    val params = second as WorkerParams?
                    state = 1
                    value = block.invoke(params, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                var value: Any?
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    val block = first as Function2<Any?, Any?, Any?>
                    // Only the wrapper's p field reaches the block, not the wrapper itself.
                    val element = (second as w_2).p
                    state = 1
                    value = block.invoke(element, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                var value: Any?
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    // Stored as a suspend lambda and cast to a two-argument function for the call.
                    // The update may be null.
                    val block = first as SuspendLambda
                    val update = second as WorkUpdate?
                    state = 1
                    value = (block as Function2<Any?, Any?, Any?>).invoke(update, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            22 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = first as SendScope?
                    val constraint = second as TrackerConstraint
                    // A listener that ties this constraint to the producer scope. It is added to
                    // the tracker's listener set under the tracker's lock.
                    val listener = TrackerListener(constraint, scope)
                    val tracker = constraint.tracker
                    synchronized(tracker.lock) {
                        // add returns false when an equal listener is already present. In that
                        // case the tracker is not restarted and no initial value is delivered.
                        if (tracker.listeners.add(listener)) {
                            // The first listener starts the tracker with a fresh reading.
                            if (tracker.listeners.size == 1) {
                                // Example: the first collector finds an empty set, so size becomes
                                // 1 and the state is read, logged and tracking starts. A second
                                // collector makes size 2, skips this block and only gets the
                                // cached state.
                                tracker.currentState = tracker.readState()
                                LogSink.get()
                                    .debug(
                                        TrackerLogging.TAG,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState,
                                    )
                                tracker.startTracking()
                            }
                            // Every newly added listener gets the current state at once instead of
                            // waiting for the next change.
                            listener.onChanged(tracker.currentState)
                        }
                    }
                    // The close handler gets the constraint and the listener. It runs when the
                    // producer scope closes, and the body ends with Unit once awaitClose returns.
                    val onClose = LambdaDispatcher(10, second as TrackerConstraint?, listener)
                    state = 1
                    if (ProducerUtils.awaitClose(scope, onClose, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                var value: Any?
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.throwOnFailure()
                    val context = first as Context?
                    val text = second as String?
                    state = 1
                    // The context and text may be null and are passed through. The action's result
                    // becomes the body's result.
                    value = ContextAction.perform(context, text, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            24 -> {
                // pendingResult.finish is called exactly once on every exit: normal completion, a
                // throw while starting, and a failed resume. A null pending result is skipped.
                val pendingResult = second as BroadcastReceiver.PendingResult?
                val currentState = state
                if (currentState == 0) {
                    result.throwOnFailure()
                    val handled: Any?
                    try {
                        val context = first as Context?
                        state = 1
                        // A null context makes the non-null assertion throw. The catch still
                        // finishes the broadcast before rethrowing.
                        handled = ReceiverTasks.handle(context!!, this)
                    } catch (e: Throwable) {
                        pendingResult?.finish()
                        throw e
                    }
                    if (handled === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        pendingResult?.finish()
                        throw e
                    }
                }
                // Reached after an immediate finish or after a successful resume. This is the only
                // finish call on the normal path.
                pendingResult?.finish()
                return Unit
            }
            25 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val handler = first as PointerInputHandler?
                    val onEvent = PointerHandler(9, second as SelectionState?)
                    state = 1
                    if (GestureDetection.awaitGestures(handler, onEvent, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }
            26 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        if (currentState != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        throw UnexpectedStateException()
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The first step waits for one frame from the clock found in this coroutine's
                    // context. The cursor events are read only after that frame.
                    val frameTask = FrameTask(27)
                    state = 1
                    if (FrameClocks.clockFor(context).withFrame(FrameCallback(0, frameTask), this) === outcome) {
                        return outcome
                    }
                }
                // A null event source ends the body with Unit. Otherwise collection starts with
                // state 2.
                val events = (first as CursorSource).events()
                if (events != null) {
                    val collector = CompositeCallback(1, second as CursorState?)
                    state = 2
                    // The return value of collect is not checked, so the body reports
                    // COROUTINE_SUSPENDED here. A normal resume with state 2 throws
                    // UnexpectedStateException, so only a failure or cancellation ends the
                    // collection.
                    SharedEventFlow.collect(events as SharedEventFlow, collector, this)
                } else {
                    outcome = Unit
                }
                return outcome
            }
            27 -> {
                // A blink loop whose state runs from 0 to 4. Label 1 is after joining the previous
                // task, 2 is waiting for cancellation, 3 is after a visible phase and 4 is after a
                // hidden phase.
                val blink = second as CursorBlink
                val currentState = state
                if (currentState < 0 || currentState > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (currentState == 0) {
                    result.throwOnFailure()
                    // Any earlier blink task is cancelled and joined before this one touches
                    // alpha, so two loops never write the alpha value at the same time.
                    val previous = first as Task?
                    if (previous != null) {
                        state = 1
                        previous.cancel(null)
                        val joined = previous.join(this)
                        // Returns only when join actually suspended. An immediate finish of join
                        // falls through to the blink setup.
                        if ((if (joined !== COROUTINE_SUSPENDED) Unit else joined) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else if (currentState == 1) {
                    result.throwOnFailure()
                }
                // Every exit from the loop, including cancellation during a delay, hides the
                // cursor before the exception propagates.
                try {
                    var waitVisible = true
                    // States 0 and 1 both reach the else branch, so a fresh start and a resume
                    // after the join do the same setup.
                    when (currentState) {
                        2 -> {
                            result.throwOnFailure()
                            throw UnexpectedStateException()
                        }
                        // Resuming after a visible phase skips the extra visible wait and goes
                        // straight into the loop, which hides the cursor.
                        3 -> {
                            result.throwOnFailure()
                            waitVisible = false
                        }
                        // Resuming after a hidden phase makes the cursor visible again and then
                        // waits a visible phase with state 3.
                        4 -> {
                            result.throwOnFailure()
                            blink.alpha.setFloat(1.0F)
                        }
                        else -> {
                            blink.alpha.setFloat(1.0F)
                            // Without blinking the cursor just stays visible until cancelled.
                            if (!blink.blinkEnabled) {
                                // A normal resume at label 2 throws UnexpectedStateException. This
                                // branch only leaves by cancellation, which the catch handles by
                                // hiding the cursor.
                                state = 2
                                Delays.awaitCancellation(this)
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Example: at 0 ms alpha is 1. At 500 ms it turns 0, at 1000 ms back to 1, at
                    // 1500 ms 0 again, so one full cycle takes 1000 ms.
                    if (waitVisible) {
                        state = 3
                        if (Delays.delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Never ends on its own. Each delay sets its label first, so a resume knows
                    // which half of the cycle it is in.
                    while (true) {
                        blink.alpha.setFloat(0.0F)
                        state = 4
                        if (Delays.delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        blink.alpha.setFloat(1.0F)
                        state = 3
                        if (Delays.delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    blink.alpha.setFloat(0.0F)
                    throw e
                }
            }
            28 -> {
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    // A normal resume is treated as impossible. The session only ends this body by
                    // failure or cancellation.
                    throw UnexpectedStateException()
                }
                result.throwOnFailure()
                val node = first as InputNode?
                val request = second as InputRequest?
                state = 1
                // The result of startSession is not checked. The body always reports
                // COROUTINE_SUSPENDED and waits for a resume with state 1.
                TextInputSessions.startSession(node, request, this)
                return COROUTINE_SUSPENDED
            }
            else -> {
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The scope is the receiver that create stored. It is given to the
                    // cancellation handler together with the host.
                    val scope = first as SessionScope?
                    val host = second as SessionHost
                    first = scope
                    state = 1
                    // The waiter wraps this continuation through its interceptor. Cancellation is
                    // set up before the input target is activated, so a cancel during setup still
                    // reaches the handler registered below.
                    val waiter = CancellableWaiter(1, this.intercepted())
                    waiter.setUpCancellation()
                    val slot = host.inputSlot
                    val target = slot.target
                    // The target is activated before ActiveInput is published in the slot, so any
                    // reader of the slot sees an already active target.
                    target.activate()
                    val active = ActiveInput(slot, target)
                    slot.active.set(active)
                    // The handler receives the scope and the host. It is registered before the
                    // wait, so it runs when the waiting coroutine is cancelled.
                    waiter.onCancellation(CancelHandler(6, scope, host))
                    if (waiter.awaitResult() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached after a wait that did not suspend, or after a normal resume. Either way
                // UnexpectedStateException is thrown, so cancellation is the expected way out.
                throw UnexpectedStateException()
            }
        }
    }
}
