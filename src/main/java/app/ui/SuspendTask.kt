/*
 * Packs many unrelated coroutine bodies into one suspend function object, choosing the body by the
 * integer kind. The bodies cover UI scrolling and bring-into-view requests, flow collection,
 * ledger view-model actions (folder linking, restores, deletions), database maintenance, and
 * background-work constraint tracking. Each constructor fixes the kind and stores the captured
 * values in the untyped fields owner, first and second. invoke casts those fields back to the
 * types the chosen branch expects and uses the one call-time argument as a scope, connection,
 * producer or byte array. Pairing a kind with the wrong values fails with ClassCastException when
 * the task runs, not when it is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui

import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.raltezo.app.work.SyncWorker
import app.ledger.model.CategoryDeleteResult
import data.DeleteCategoriesTask
import data.LedgerItem
import java.util.concurrent.CancellationException
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import refresh.DataChangeNotifier
import restore.RestoreReport
import storage.BackupFile
import storage.BackupFormat
import storage.FolderStorage
import text.Localizer
import text.Messages
import viewmodel.FolderPrompt
import viewmodel.ImportTask
import viewmodel.LedgerViewModel
import viewmodel.RestoreTask
import d1.*
import h0.*
import hc.*
import i5.*
import k6.*
import l6.*
import n5.*
import p5.*
import o6.*
import p6.*
import q0.*
import q1.*
import r0.*
import s6.*
import u.*
import u3.*
import y.*
import y1.*
import z0.*
import app.ledger.actions.app
import app.ledger.actions.database
import app.ledger.actions.restoreBackup
import app.ledger.actions.pendingFolder
import app.ledger.actions.pendingBackupBytes

/**
 * Suspend blocks for several callers; [kind] picks the block and the other fields hold
 * the values it captured.
 */
class SuspendTask private constructor(
    private val kind: Int,
    private val count: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Always builds kind 17. count is only checked when the task runs, so a zero or negative count
     * makes the task do nothing.
     */
    constructor(count: Int, onFinished: () -> Any?, pending: MutableState<Any?>, done: MutableState<Any?>) :
        this(17, count, onFinished, pending, done)

    /**
     * Always builds kind 23: block runs with the call's input, and deferred is completed with the
     * outcome.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend (Any?) -> Any?) :
        this(23, 0, null, deferred, block)

    /**
     * Leaves owner and first null, so it only suits kinds whose branch reads just second, such as
     * 27 and 28.
     */
    constructor(second: Any?, kind: Int) : this(kind, 0, null, null, second)

    /**
     * Leaves owner null; suits kinds such as 0, 1, 2 and 4 that read only first and second.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, 0, null, first, second)

    /**
     * The third argument is stored as owner even though it is listed after first and second.
     */
    constructor(first: Any?, second: Any?, owner: Any?, kind: Int) : this(kind, 0, owner, first, second)

    /**
     * The fourth argument is ignored; only owner, first, second and kind are kept.
     */
    constructor(owner: Any?, first: Any?, second: Any?, unused: Any?, kind: Int) : this(kind, 0, owner, first, second)

    /**
     * Always builds kind 15, pairing a block with the completer that receives its outcome.
     */
    constructor(block: suspend (Any?) -> Any?, completer: u3.i_2) : this(15, 0, null, block, completer)

    /**
     * Kinds 0 to 18 are inline, kinds 19 to 28 go to the private helpers below, and any other kind
     * collects a snapshot flow. Most branches return Unit; kinds 3 and 16 return whatever their
     * final call yields.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Calls the captured two-argument block with the holder's scope and the input, and
                // discards the block's result.
                val block = first as suspend (Any?, Any?) -> Any?
                block((second as ScopeHolder).scope, input)
                Unit
            }
            1 -> {
                // The input must be a Pair; its two halves become the block's second and third
                // arguments after the scope.
                val pair = input as Pair<*, *>
                val block = first as suspend (Any?, Any?, Any?) -> Any?
                block((second as ScopeHolder).scope, pair.first, pair.second)
                Unit
            }
            2 -> {
                // busy is set before the call. The finally block still runs when the call throws
                // or the coroutine is cancelled, so the follow-up WaitTask is handed over whenever
                // scrollState.b() is true at that point.
                val busy = first as MutableStateFlow<Boolean>
                val scrollState = second as z0.k9_2
                try {
                    busy.value = true
                    scrollState.c(MutatePriority.PreventUserInput)
                } finally {
                    if (scrollState.b()) {
                        gc.j0_2.h(busy, WaitTask(scrollState, null, 0))
                    }
                }
                Unit
            }
            // This block does not return normally.
            3 -> (first as c1.g2_2).invoke(input as CoroutineScope, second as c1.d_2)
            4 -> {
                // An empty context collects directly in the current coroutine; any other context
                // first switches with withContext, then collects there.
                val flow = second as Flow<Any?>
                val context = first as CoroutineContext
                val scope = input as c1.v1_2
                if (context == EmptyCoroutineContext) {
                    flow.collect(c1.y2_2(scope, 0))
                } else {
                    withContext(context, a0.g_2(flow, scope, null, 2))
                }
                Unit
            }
            5 -> {
                // Needs at least two entries, because the second-to-last one is read. For example,
                // with entries [A, B, C] it passes B together with the current float value.
                val backStack = first as State<List<Any?>>
                if (backStack.value.size > 1) {
                    val entry = backStack.value[backStack.value.size - 2] as c5.d_2
                    val host = owner as u.a1_2
                    host.I((second as MutableFloatState).floatValue, entry)
                }
                Unit
            }
            6 -> {
                // Computes the requested bounds and, when they are not already in view, suspends
                // until the queued entry's continuation is resumed.
                val node = owner as h0.h_2
                val contentNode = node.D
                val request = h0.f(node, first as s2.f1_2, second as m2.d_2)
                val bounds = request.invoke() as y1.d_2?
                // Queue the request unless its bounds are already fully visible.
                if (bounds != null && !y.v_2.Q0(contentNode, bounds, 0L, 0L, 3)) {
                    // The bounds are read again inside the suspension. If they have become null,
                    // the caller is resumed at once and nothing is queued.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val entry = y.u_2(request, continuation)
                        val queue = contentNode.H
                        val requests = queue.q as d1.e
                        val requestBounds = request.invoke() as y1.d_2?
                        if (requestBounds == null) {
                            continuation.resume(Unit)
                        } else {
                            // Cancelling the caller hands the queue and this entry to the cleanup
                            // callback before the entry is inserted.
                            continuation.invokeOnCancellation(w.s_2(5, queue, entry))
                            val indices = 0 until requests.r
                            var inserted = false
                            // Scans the queued requests from the newest index down to index 0,
                            // stopping early when a containing request is found.
                            var i = indices.last
                            if (indices.first <= i) {
                                while (true) {
                                    val otherBounds = (requests.p[i] as y.u_2).a.invoke() as y1.d_2?
                                    if (otherBounds != null) {
                                        val overlap = requestBounds.e(otherBounds)
                                        // An intersection equal to the new bounds means the new
                                        // area lies inside this request, so the new entry is
                                        // queued directly after it. For example, new bounds
                                        // (10,10,20,20) inside queued bounds (0,0,50,50) go right
                                        // after that entry.
                                        if (overlap == requestBounds) {
                                            requests.a(i + 1, entry)
                                            inserted = true
                                            break
                                        }
                                        if (overlap != otherBounds) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            var j = requests.r - 1
                                            if (j <= i) {
                                                while (true) {
                                                    (requests.p[i] as y.u_2).b.cancel(cause)
                                                    if (j == i) {
                                                        break
                                                    }
                                                    j++
                                                }
                                            }
                                        }
                                    }
                                    if (i == indices.first) {
                                        break
                                    }
                                    i--
                                }
                            }
                            // When no queued request contains the new bounds, the entry goes to
                            // the front of the queue.
                            if (!inserted) {
                                requests.a(0, entry)
                            }
                            if (!contentNode.K) {
                                contentNode.R0(0L)
                            }
                        }
                    }
                }
                Unit
            }
            7 -> {
                val channel = (second as hc.e).g(input as CoroutineScope)
                gc.j0_2.k(first as gc.i_2, channel, true)
                Unit
            }
            8 -> {
                (owner as i5.a_2).a.c(first as Uri, second as InputEvent)
                Unit
            }
            9 -> {
                // Links a chosen folder tree. folderBusy stays true for the whole sequence and is
                // cleared in finally, even on failure or cancellation.
                val displayName = second as String
                val tree = first as Uri
                val vm = owner as LedgerViewModel
                val app = vm.app
                vm.folderBusy.value = true
                try {
                    // takePersistableUriPermission throws when no persistable grant is on offer;
                    // runCatching turns any such failure into false.
                    val granted = runCatching {
                        app.contentResolver.takePersistableUriPermission(
                            tree,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        true
                    }.getOrDefault(false)
                    if (!granted) {
                        vm.statusMessage.value = Localizer.localize("Android did not grant access to that folder")
                    } else {
                        val storage = FolderStorage(app, tree)
                        // Folder access runs on the IO dispatcher. The task's result is a Pair of
                        // whether the folder opened and the backup file found there, which may be
                        // null.
                        val (opened, found) = withContext(Dispatchers.IO, BackgroundTask(storage, null, 2)) as Pair<*, *>
                        if (!(opened as Boolean)) {
                            vm.statusMessage.value =
                                Localizer.localize("That folder cannot be opened. Choose another one.")
                        } else if (found != null) {
                            val backupFile = found as BackupFile
                            vm.pendingBackupBytes = backupFile.bytes
                            // Encrypted bytes cannot be parsed without a password, so the summary
                            // only says the backup is protected.
                            val backup = if (BackupFormat.isEncrypted(backupFile.bytes)) {
                                null
                            } else {
                                vm.backupCodec.parse(backupFile.bytes)
                            }
                            val summary = if (backup != null) {
                                Localizer.localize(
                                    "It has %d records across %d accounts, saved %s.",
                                    backup.transactions.size,
                                    backup.accounts.size,
                                    ac.p_2.I0(10, backup.exportedAt)
                                )
                            } else {
                                Localizer.localize("It is protected with a password.")
                            }
                            vm.pendingFolder.value = FolderPrompt(tree.toString(), displayName, summary)
                        } else {
                            // With no backup present, the folder is connected directly and no
                            // prompt is shown.
                            vm.connectFolder(tree.toString(), displayName)
                        }
                    }
                } finally {
                    vm.folderBusy.value = false
                }
                Unit
            }
            10 -> {
                val vm = first as LedgerViewModel
                val statusMessage = vm.statusMessage
                val app = vm.app
                val restoring = vm.restoring
                try {
                    // The restore itself runs on the IO dispatcher; its report supplies the status
                    // text shown afterwards.
                    val report = withContext(
                        Dispatchers.IO,
                        ImportTask(vm, second as ByteArray, null, 0)
                    ) as RestoreReport
                    // A failure to request a sync is swallowed, so it cannot stop the change
                    // notice or the status message.
                    runCatching {
                        SyncWorker.requestSync(app)
                    }
                    DataChangeNotifier.notifyChanged(app)
                    statusMessage.value = report.message
                    val afterRestore = vm.afterRestore
                    // afterRestore is cleared before it is called, so the callback fires at most
                    // once per successful restore.
                    vm.afterRestore = null
                    if (afterRestore != null) {
                        afterRestore()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    val error = t.message
                    // Any other error shows its message, or the localized "Unsupported file" text
                    // when the message is null. restoring is reset in finally either way.
                    statusMessage.value = Localizer.localize(
                        "Restore failed: %s",
                        error ?: Localizer.localize("Unsupported file")
                    )
                } finally {
                    restoring.value = false
                }
                Unit
            }
            11 -> {
                val vm = owner as LedgerViewModel
                val database = vm.database
                val now = System.currentTimeMillis()
                // ub.a_2.N runs DeleteCategoriesTask against the database. Every affected row is
                // stamped with the same timestamp, now.
                val result = ub.a_2.N(
                    database,
                    DeleteCategoriesTask(database, first as Set<*>, second as String, now, null)
                ) as CategoryDeleteResult
                // Nothing is reported or synced when no category was removed. For example, removed
                // 3 and moved 5 builds "Removed 3 categories • moved 5 linked items".
                if (result.removed > 0) {
                    SyncWorker.requestSync(vm.app)
                    val builder = StringBuilder()
                    val removed = result.removed
                    builder.append(
                        if (removed == 1) Localizer.localize("Removed 1 category")
                        else Localizer.localize("Removed %s categories", removed)
                    )
                    val moved = result.moved
                    if (moved > 0) {
                        builder.append(Localizer.localize(" \u2022 moved %s linked items", moved))
                    }
                    vm.statusMessage.value = builder.toString()
                }
                Unit
            }
            12 -> {
                val vm = first as LedgerViewModel
                val itemId = second as String
                // Looks the id up in the list currently held in memory; an unknown id returns
                // quietly without touching the database.
                val items = vm.itemsState.items.value as Iterable<*>
                val item = items.firstOrNull { (it as LedgerItem).id == itemId } as LedgerItem?
                    ?: return Unit
                val now = System.currentTimeMillis()
                // Soft delete: the row is updated, not removed, with deletedAt and updatedAt set
                // to the same instant. Sync then carries the change.
                vm.database.ledgerItemDao().update(item.copy(updatedAt = now, deletedAt = now))
                SyncWorker.requestSync(vm.app)
                Messages.post("%s deleted", arrayOf<Any?>(item.name), vm.statusMessage, null)
                Unit
            }
            13 -> {
                val vm = second as LedgerViewModel
                val vault = vm.vault
                val session = vm.sessionState
                val statusMessage = vm.statusMessage
                val bytes = input as ByteArray
                // An unparseable file posts a message and returns before the session is changed.
                val backup = vm.backupCodec.parse(bytes)
                if (backup == null) {
                    Messages.post("That file is not a RalteZo backup", arrayOf<Any?>(), statusMessage, null)
                    return Unit
                }
                var baseCurrency = backup.baseCurrency
                // When ac.p_2.t0 accepts the backup's currency value, INR is used in its place for
                // both the session setup and the restore.
                if (ac.p_2.t0(baseCurrency)) {
                    baseCurrency = "INR"
                }
                // The session is moved to a setup state before the restore. It is moved to the
                // restored state only after success, so a failed restore returns with the setup
                // state still in place.
                session.value = vault.update(SessionSetup(25, baseCurrency))
                val report = try {
                    withContext(Dispatchers.IO, RestoreTask(vm, bytes, baseCurrency, null, 1)) as RestoreReport
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    val error = t.message
                    Messages.post(
                        "Restore failed: %s",
                        arrayOf<Any?>(error ?: Localizer.localize("Unsupported file")),
                        statusMessage,
                        null
                    )
                    return Unit
                }
                session.value = vault.update(SessionRestore(23, backup))
                statusMessage.value = report.message
                DataChangeNotifier.notifyChanged(vm.app)
                Unit
            }
            14 -> {
                val bytes = input as ByteArray
                val vm = first as LedgerViewModel
                // Delegates to restoreBackup and passes a follow-up task built from the same view
                // model and folder prompt.
                vm.restoreBackup(bytes, FollowUpTask(vm, second as FolderPrompt, null, 3))
                Unit
            }
            15 -> {
                val completer = second as u3.i_2
                try {
                    // Success hands the value to completer.a. Cancellation sets d and clears a, b
                    // and c only if the stored future's cancel returns true. Any other failure
                    // goes to completer.b.
                    val value = (first as suspend (Any?) -> Any?).invoke(input)
                    completer.a(value)
                } catch (e: CancellationException) {
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.q.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (t: Throwable) {
                    completer.b(t)
                }
                Unit
            }
            16 -> {
                val worker = first as k6.y_2
                val wrapper = owner as l6.i0_2
                val spec = wrapper.a
                val context = wrapper.b
                val foreground = second as t6.m_2
                val executors = wrapper.e
                // Below API 31, a spec whose q flag is set first runs d5.y_2 on the
                // executor-backed dispatcher, before the start is logged and startWork is called.
                if (spec.q && Build.VERSION.SDK_INT < 31) {
                    withContext(
                        executors.d.asCoroutineDispatcher(),
                        d5.y_2(worker, spec, foreground, context, null, 22)
                    )
                }
                k6.z_2.e().a(l6.j0_2.a, "Starting work for " + spec.c)
                val future = worker.startWork()
                // The result of l6.j0_2.a on the started future is returned as this branch's
                // value.
                l6.j0_2.a(future, worker)
            }
            17 -> {
                // With a positive count, pending is cleared, done is passed to l9.m3.q with true,
                // and then onFinished is invoked, in that order.
                if (count > 0) {
                    (first as MutableState<Any?>).value = null
                    l9.m3.q(second as MutableState<Any?>, true)
                    (owner as () -> Any?).invoke()
                }
                Unit
            }
            18 -> {
                val database = first as n5.x_2
                val connection = input as n5.g0_2
                // connection.a() is checked before and after the immediate transaction; tracker
                // work, the checkpoint and VACUUM happen only while it is false.
                if (!connection.a()) {
                    database.i().b()
                }
                connection.d(n5.f0_2.IMMEDIATE, n5.w_2(second as Array<String>, null))
                if (!connection.a()) {
                    // SQLite refuses VACUUM inside an open transaction, so both statements run
                    // after the immediate block has finished.
                    a.a_2.r(connection, "PRAGMA wal_checkpoint(FULL)")
                    a.a_2.r(connection, "VACUUM")
                    val tracker = database.i()
                    tracker.b.e(tracker.e, tracker.f)
                }
                Unit
            }
            19 -> applyCounterChanges(input)
            20 -> registerNetworkRequest(input)
            21 -> collectMatchingSpecs()
            22 -> storeResult()
            23 -> completeDeferred(input)
            24 -> runFinalizers()
            25 -> dispatchStart()
            26 -> collectSelection(input)
            27 -> consumeChannelLoop()
            28 -> finishWithResult()
            else -> {
                // snapshotFlow emits again whenever the state read by StateReader changes; each
                // value goes to the collector built from second and the input scope.
                snapshotFlow(StateReader(first as State<Any?>, 4))
                    .collect(a0.f(4, second as u.c_2, input as CoroutineScope))
                Unit
            }
        }
    }

    // Works out which table triggers to add or remove and applies them in one transaction.
    private suspend fun applyCounterChanges(input: Any?): Any? {
        val connection = input as n5.g0_2
        if (connection.a()) {
            return Unit
        }
        val tracker = second as n5.p0_2
        val states = tracker.h
        val syncLock = states.e
        // syncLock is held from computing the actions through applying them, so two syncs cannot
        // interleave. It is released on the error path here and otherwise in finally.
        syncLock.lock()
        val actions: Array<n5.k_2>? = try {
            states.f = true
            states.a.withLock {
                // d is cleared before the actions are built, so a change that arrives during this
                // sync sets it again and triggers another pass.
                if (states.d) {
                    states.d = false
                    var changed = false
                    // Compares each observer count with the last applied state. For example,
                    // counts [2, 0] against applied [false, true] give [ADD, REMOVE], and the
                    // applied state becomes [true, false].
                    val result = Array(states.b.size) { i ->
                        val observed = states.b[i] > 0L
                        if (observed != states.c[i]) {
                            states.c[i] = observed
                            changed = true
                            if (observed) n5.k_2.ADD else n5.k_2.REMOVE
                        } else {
                            n5.k_2.NO_OP
                        }
                    }
                    // Returns null when no entry changed, so no transaction is opened.
                    if (changed) result else null
                } else {
                    null
                }
            }
        } catch (t: Throwable) {
            syncLock.unlock()
            throw t
        }
        try {
            if (actions != null && actions.isNotEmpty()) {
                connection.d(n5.f0_2.IMMEDIATE, n5.o0_2(actions, tracker, connection, null))
            }
        } finally {
            states.f = false
            syncLock.unlock()
        }
        return Unit
    }

    /**
     * Turns a network constraint into producer events: connectivity callbacks push state changes,
     * and the registration is undone when the producer closes.
     */
    private suspend fun registerNetworkRequest(input: Any?): Any? {
        val producer = input as ProducerScope<Any?>
        val request: NetworkRequest? = (first as k6.f).a()
        // A spec with no network request closes the producer at once, without emitting anything.
        if (request == null) {
            producer.close()
            return Unit
        }
        val controller = second as o6.d_2
        val timeoutJob = producer.launch(block = a0.g_2(controller, producer, null, 18))
        val onStateChanged = l9.i_2(9, timeoutJob, producer)
        val unregister: Any
        // On API 30 and above, one shared default-network callback serves every request. It is
        // registered only when the callback map goes from empty to one entry, all under o6.g_2.b.
        if (Build.VERSION.SDK_INT >= 30) {
            val shared = o6.g_2.a
            val connectivity = controller.a
            synchronized(o6.g_2.b) {
                val callbacks = o6.g_2.c
                val wasEmpty = callbacks.isEmpty()
                callbacks[onStateChanged] = request
                if (wasEmpty) {
                    k6.z_2.e().a(o6.h_2.a, "NetworkRequestConstraintController register shared callback")
                    connectivity.registerDefaultNetworkCallback(shared)
                }
                k6.z_2.e().a(o6.h_2.a, "NetworkRequestConstraintController send initial capabilities")
                val capabilities: NetworkCapabilities?
                if (o6.g_2.e) {
                    capabilities = o6.g_2.d
                } else {
                    capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
                    o6.g_2.d = capabilities
                    o6.g_2.e = true
                }
                // Sends an initial state right away, so a collector does not wait for the first
                // callback.
                onStateChanged.invoke(
                    if (!o6.g_2.f && request.canBeSatisfiedBy(capabilities)) o6.a_2.a else o6.b_2(7)
                )
            }
            unregister = l9.h7_2(5, onStateChanged, connectivity)
        } else {
            val connectivity = controller.a
            val callback = com.google.android.gms.internal.ads.ob_2(onStateChanged)
            val registered = Ref.BooleanRef()
            try {
                k6.z_2.e().a(o6.h_2.a, "NetworkRequestConstraintController register callback")
                connectivity.registerNetworkCallback(request, callback)
                registered.element = true
            } catch (e: RuntimeException) {
                // Only an exception whose class name ends in TooManyRequestsException is
                // tolerated: it is logged and reported as b_2(7). Any other runtime exception is
                // rethrown.
                if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                    throw e
                }
                k6.z_2.e().b(o6.h_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                onStateChanged.invoke(o6.b_2(7))
            }
            // The cleanup receives the registered flag, so it can tell whether the callback was
            // ever added.
            unregister = CallbackCleanup(registered, connectivity, callback, 17)
        }
        // Suspends until the producer is closed or cancelled, then runs the unregister action.
        producer.awaitClose(l9.o6_2(1, unregister))
        return Unit
    }

    private suspend fun collectMatchingSpecs(): Any? {
        // Keeps only the controllers whose b accepts the spec, maps each to a flow, combines the
        // flows and collects the result with a0.f.
        val spec = first as s6.p_2
        val tracker = owner as f2.g_2
        val controllers = tracker.a.filter { (it as p6.d_2).b(spec) }
        val flows = controllers.map { (it as p6.d_2).a(spec.j) }
        val combined = gc.j0_2.j(gc.e0_2(2, flows.toList().toTypedArray()))
        combined.collect(a0.f(3, second as o6.f, spec))
        return Unit
    }

    private suspend fun storeResult(): Any? {
        // Stores the value from p5.s_2.a into the shared reference for the caller to read after
        // this task returns.
        val ref = first as Ref.ObjectRef<Any?>
        ref.element = (second as p5.s_2).a()
        return Unit
    }

    private suspend fun completeDeferred(input: Any?): Any? {
        val deferred = first as CompletableDeferred<Any?>
        val block = second as suspend (Any?) -> Any?
        deferred.completeWith(runCatching { block(input) })
        return Unit
    }

    private suspend fun runFinalizers(): Any? {
        val target = first as q0.j_2
        // G runs before r0.e.a. H runs in finally, so it still runs when G or the call throws.
        try {
            target.G?.invoke()
            (second as r0.e).a(target)
        } finally {
            target.H?.invoke()
        }
        return Unit
    }

    private suspend fun dispatchStart(): Any? {
        // The start work is moved off the calling thread onto the IO dispatcher, with both state
        // holders passed along.
        withContext(
            Dispatchers.IO,
            c1.e2_2(owner as Context, first as MutableState<Any?>, second as MutableState<Any?>, null, 9)
        )
        return Unit
    }

    private suspend fun collectSelection(input: Any?): Any? {
        // Emits again whenever the state read from source changes, and collects each value with
        // the input scope and the mutable state held in second.
        val source = first as u.t1_2
        snapshotFlow(b3.c_2(10, source))
            .collect(d5.w_2(input as c1.v1_2, source, second as MutableState<Any?>))
        return Unit
    }

    private suspend fun consumeChannelLoop(): Any? {
        (second as ReceiveChannel<Unit>).consumeEach {
            t2.r1_2.b.set(false)
            var changes = false
            synchronized(q1.l_2.c) {
                val modified = q1.l_2.j.h
                if (modified != null && modified.h()) {
                    changes = true
                }
            }
            if (changes) {
                q1.l_2.a()
            }
        }
        return Unit
    }

    private suspend fun finishWithResult(): Any? {
        val host = second as u.a1_2
        host.i?.d(host, u.d_2.j, host.h)
        // Under host.l, the current c value is stored in e and the waiting continuation k is
        // resumed with that value. k is then cleared so it cannot be resumed twice.
        host.l.withLock {
            host.e = host.c.value
            host.k?.resumeWith(Result.success(host.c.value))
            host.k = null
        }
        return Unit
    }
}
