/*
 * Holds four untyped values and a caseIndex; invoke casts those values to whatever the chosen
 * branch expects and runs that branch once. The branches cover a PIN check with a stepped lockout
 * stored in VaultStore, a chain of file pickers, view-model updates and background jobs, and
 * selection and dialog state changes. Others handle permission and settings prompts, moving a work
 * item to a foreground service, and updates to animation and sheet state. The secondary
 * constructors map their typed parameters onto the four fields, and some of them fix caseIndex. A
 * caseIndex that does not match the field types ends in a ClassCastException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.category

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.work.impl.foreground.SystemForegroundService
import com.raltezo.app.security.VaultStore
import com.raltezo.app.security.VaultSessionState
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import app.layout.function.h7_2
import app.layout.function.i7_2
import app.layout.function.u4_2
import app.vault.PinHasher
import app.finance.CardUtilizationRow
import app.language.Strings.format as f
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.ShoppingListEntity
import app.ui.ActionLambda2
import app.layout.function.*
import cd.*
import dc.*
import k6.*
import l6.*
import t6.*
import u.*
import z0.*

/**
 * Click and side-effect handlers shared by several screens; [caseIndex] selects the handler.
 */
class UiActionLambda(
    val owner: Any?,
    val param: Any?,
    val stateValue: Any?,
    val extraState: Any?,
    val caseIndex: Int
) : Action {

    // Fixes caseIndex to 8, the notification-access branch, with owner as the Context and param as
    // the view model.
    constructor(
        stateValue: MutableState<*>,
        owner: Context,
        param: MainViewModel,
        extraState: MutableState<*>
    ) : this(owner, param, stateValue, extraState, 8)

    // Fixes caseIndex to 5, the backup-settings branch; the launcher goes to owner and the view
    // model to param.
    constructor(
        stateValue: MutableState<*>,
        extraState: MutableState<*>,
        owner: ManagedActivityResultLauncher<*, *>,
        param: MainViewModel
    ) : this(owner, param, stateValue, extraState, 5)

    // Takes the view model first and passes caseIndex through, so it serves any branch that reads
    // owner as a MainViewModel.
    constructor(
        owner: MainViewModel,
        param: Any?,
        extraState: Any?,
        stateValue: MutableState<*>,
        caseIndex: Int
    ) : this(owner, param, stateValue, extraState, caseIndex)

    // Same fields as the primary constructor, taken in a different order; the flag only tells the overloads apart.
    constructor(
        owner: Any?,
        stateValue: Any?,
        extraState: Any?,
        param: Any?,
        caseIndex: Int,
        reordered: Boolean
    ) : this(owner, param, stateValue, extraState, caseIndex)

    // Fixes caseIndex to 15, which no numbered branch matches, so invoke takes the else branch
    // that writes density and two specs into holder.
    constructor(
        owner: z0.g3_2,
        param: p3.c_2,
        stateValue: u.d1_2,
        extraState: u.d1_2,
        ignoredSpec: u.d1_2
    ) : this(owner, param, stateValue, extraState, 15)

    public override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val vaultStore = this.owner as VaultStore
                val onUnlocked = this.param as Action
                val unlockStatus = this.stateValue as MutableState<String>
                val passcodeError = this.extraState as MutableState<String?>
                // The entered PIN is captured before any check; it is cleared at the end of this
                // branch whatever the outcome.
                val entered = unlockStatus.value
                val nowMs = System.currentTimeMillis()
                val elapsedMs = SystemClock.elapsedRealtime()
                val state = vaultStore.load()

                // With no stored duration, the wait comes from the wall-clock end time. With a
                // duration, it comes from elapsed time since the lock started, which changes to
                // the wall clock do not move. Example: a duration of 60000 ms started at elapsed
                // 1000000, checked at 1045000, leaves 15000 ms.
                val waitMs: Long = if (state.pinLockDurationMs <= 0L) {
                    (state.pinLockedUntilEpochMs - nowMs).coerceAtLeast(0L)
                } else {
                    val locked = elapsedMs - state.pinLockStartedElapsedMs
                    if (locked < 0L) {
                        // The elapsed clock went back (reboot): restart the lock from now.
                        vaultStore.update { it.copy(pinLockStartedElapsedMs = elapsedMs) }
                        state.pinLockDurationMs
                    } else {
                        (state.pinLockDurationMs - locked).coerceAtLeast(0L)
                    }
                }

                val result: Any = if (waitMs > 0L) {
                    Locked(nowMs + waitMs)
                } else {
                    // Salt and hash come from a second load taken after the possible restart
                    // update above, while the failure count below still uses the first load in
                    // state.
                    val fresh = vaultStore.load()
                    val saltPresent = fresh.pinSaltBase64
                    // A missing salt or a missing hash counts as a wrong PIN and adds a failure.
                    val isValid = if (saltPresent != null) {
                        val hashPresent = fresh.pinHashBase64
                        if (hashPresent != null) {
                            val salt = Base64.getDecoder().decode(saltPresent)
                            val storedHash = Base64.getDecoder().decode(hashPresent)
                            MessageDigest.isEqual(PinHasher.hash(entered, salt), storedHash)
                        } else false
                    } else false

                    if (isValid) {
                        vaultStore.update {
                            it.copy(
                                pinFailedAttempts = 0,
                                pinLockedUntilEpochMs = 0L,
                                pinLockStartedElapsedMs = 0L,
                                pinLockDurationMs = 0L
                            )
                        }
                        Success
                    } else {
                        // Worked counts: failures 1 to 4 give no delay; 5 gives 30000 ms, 6 gives
                        // 60000, 9 gives 480000, and 10 or more give 960000 capped to 900000.
                        // Capping the shift at 10 also keeps very high counts from shifting by 64
                        // or more, which a Long shift would wrap.
                        val failures = state.pinFailedAttempts + 1
                        // From the fifth failure on, the delay doubles from 30 s up to 15 min.
                        val penalty = if (failures < 5) {
                            0L
                        } else {
                            val shift = (failures - 5).coerceAtMost(10)
                            (30_000L shl shift).coerceAtMost(900_000L)
                        }
                        val lockEnd = if (penalty > 0L) nowMs + penalty else 0L
                        // Storing the wall-clock end, the elapsed start and the duration together
                        // means the next call measures the lock on the elapsed clock.
                        vaultStore.update {
                            it.copy(
                                pinFailedAttempts = failures,
                                pinLockedUntilEpochMs = lockEnd,
                                pinLockStartedElapsedMs = elapsedMs,
                                pinLockDurationMs = penalty
                            )
                        }
                        // Wrong is reached only for failures 1 to 4, so triesLeft runs from 4 down
                        // to 1.
                        if (lockEnd > 0L) Locked(lockEnd) else Wrong(5 - failures)
                    }
                }

                if (result == Success) {
                    onUnlocked.invoke()
                } else if (result is Wrong) {
                    passcodeError.value = f("Incorrect PIN. %s tries left before a delay.", result.triesLeft)
                } else if (result is Locked) {
                    // Seconds are truncated and raised to at least 1, so 29400 ms left shows 29
                    // and 500 ms shows 1.
                    val remainingSeconds = ((result.untilMs - System.currentTimeMillis()) / 1000L).coerceAtLeast(1L)
                    passcodeError.value = f("Too many wrong PINs. Try again in %s seconds.", remainingSeconds)
                } else {
                    throw kotlin.NoWhenBranchMatchedException()
                }
                // The typed PIN is cleared after every outcome, success included.
                unlockStatus.value = ""
            }

            1 -> {
                val onResult = this.owner as ActionCallback
                val documentLauncher = this.param as ManagedActivityResultLauncher<Array<String>, *>
                val getContentLauncher = this.stateValue as ManagedActivityResultLauncher<String, *>
                val chooserLauncher = this.extraState as ManagedActivityResultLauncher<Intent, *>

                // Try each picker in turn and stop at the first one that opens.
                var lastError: Throwable? = runCatching { documentLauncher.launch(arrayOf("*/*")) }.exceptionOrNull()
                if (lastError == null) return Unit

                lastError = runCatching { getContentLauncher.launch("*/*") }.exceptionOrNull()
                if (lastError == null) return Unit

                // The third attempt wraps a get-content intent limited to openable content in a
                // chooser; the fourth drops that category.
                val chooserIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                val chooser = Intent.createChooser(chooserIntent, f("Select a PDF statement, CSV, TSV or backup file"))
                lastError = runCatching { chooserLauncher.launch(chooser) }.exceptionOrNull()
                if (lastError == null) return Unit

                val fallbackIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                }
                val fallbackChooser = Intent.createChooser(fallbackIntent, f("Select a PDF statement, CSV, TSV or backup file"))
                lastError = runCatching { chooserLauncher.launch(fallbackChooser) }.exceptionOrNull()
                if (lastError == null) return Unit

                // All four launches threw by this point, so lastError is non-null, and the message
                // gives the simple class name of the fourth failure in parentheses.
                val suffix = " (${lastError.javaClass.simpleName})"
                onResult.invoke(
                    f(
                        "No file picker app could be opened%s. Share/send the file to MoneyNest or use Smart Paste.",
                        suffix
                    )
                )
            }

            2 -> {
                val mainViewModel = this.owner as MainViewModel
                val account = this.param as AccountEntity
                val amountPaise = this.extraState as Long?
                val editState = this.stateValue as MutableState<Long?>
                // A null amount becomes 0 and a negative one is raised to 0, so -500 is saved as
                // 0; editState is then reset to null.
                mainViewModel.setOpeningBalance((amountPaise ?: 0L).coerceAtLeast(0L), account.id)
                editState.value = null
            }

            3 -> {
                val category = this.owner as CategoryEntity
                val selectedParent = this.stateValue as MutableState<String?>
                val selectedIds = this.param as MutableState<List<String>>
                val isMulti = this.extraState as MutableState<Boolean>
                val id = category.id
                selectedParent.value = id
                // When ListSlot returns true for isMulti, the id is toggled: with [a, b], clicking
                // b gives [a] and clicking c gives [a, b, c]. Otherwise clicking c gives just [c].
                // selectedParent takes the clicked id either way.
                selectedIds.value =
                    if (ListSlot(isMulti)) {
                        if (id in selectedIds.value) {
                            selectedIds.value - id
                        } else {
                            selectedIds.value + id
                        }
                    } else {
                        listOf(id)
                    }
            }

            4 -> {
                val mainViewModel = this.owner as MainViewModel
                val card = this.param as CardUtilizationRow
                val amountPaise = this.extraState as Long?
                val editState = this.stateValue as MutableState<Long?>
                // Same as branch 2, but the balance goes to the card row's accountId.
                mainViewModel.setOpeningBalance((amountPaise ?: 0L).coerceAtLeast(0L), card.accountId)
                editState.value = null
            }

            5 -> {
                val passphraseState = this.stateValue as MutableState<VaultSessionState>
                val launcher = this.extraState as MutableState<String?>
                val folderPicker = this.owner as ManagedActivityResultLauncher<*, *>
                val viewModel = this.param as MainViewModel
                // The autoBackupPassphrase is read from the session state at click time and passed
                // to BackupSettings with the other three values.
                BackupSettings(launcher, folderPicker, viewModel, passphraseState.value.autoBackupPassphrase)
            }

            6 -> {
                val mainViewModel = this.owner as MainViewModel
                val payment = this.param as PlannedPaymentEntity
                val account = this.extraState as AccountEntity
                val paymentState = this.stateValue as MutableState<Any?>
                val plannedId = payment.id
                val accountId = account.id
                // The payment and account ids are copied out and handed to CompletePlannedJob,
                // which dc.x_2.w receives with the scope taken from the view model; paymentState
                // is cleared right after.
                dc.x_2.w(
                    androidx.lifecycle.r0_2.g(mainViewModel),
                    null,
                    null,
                    CompletePlannedJob(mainViewModel, plannedId, accountId, null, 0),
                    3
                )
                paymentState.value = null
            }

            7 -> {
                val holding = this.owner as HoldingEntity
                val mainViewModel = this.param as MainViewModel
                val pendingDelete = this.stateValue as MutableState<PendingDelete?>
                val deleteTarget = this.extraState as MutableState<Any?>
                // Nothing is deleted here. The branch only fills pendingDelete with a title, a
                // message and an ActionLambda2 built from the view model and holding, then clears
                // deleteTarget. Removal therefore waits until that action runs.
                pendingDelete.value = PendingDelete(
                    title = f("Delete %s?", holding.symbol),
                    message = f("The holding is removed from your portfolio."),
                    action = ActionLambda2(24, mainViewModel, holding)
                )
                deleteTarget.value = null
            }

            8 -> {
                val hasPermission = this.stateValue as MutableState<Boolean>
                val context = this.owner as Context
                val mainViewModel = this.param as MainViewModel
                val manualExplained = this.extraState as MutableState<Boolean?>

                // With access already granted, the settings screen is opened; without it, only
                // manualExplained is set to true and nothing is launched.
                if (hasPermission.value) {
                    val settingsIntent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    val launchFailed = context.runCatching {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity; any exception from the launch is caught and turned into a
                        // posted message.
                        startActivity(settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }.isFailure
                    if (launchFailed) {
                        mainViewModel.postMessage(f("Open Android Settings > Notification access > MoneyNest"))
                    }
                } else {
                    manualExplained.value = true
                }
            }

            9 -> {
                val mainViewModel = this.owner as MainViewModel
                val shoppingList = this.param as ShoppingListEntity
                val activeListId = this.stateValue as MutableState<String?>
                val deleteTarget = this.extraState as MutableState<Any?>
                val listId = shoppingList.id
                dc.x_2.w(
                    androidx.lifecycle.r0_2.g(mainViewModel),
                    null,
                    null,
                    DeleteShoppingListJob(mainViewModel, null, listId),
                    3
                )
                // The active selection is cleared only when it points at the list being deleted;
                // any other selection stays.
                if (activeListId.value == listId) {
                    activeListId.value = null
                }
                deleteTarget.value = null
            }

            10 -> {
                val permissionLauncher = this.owner as ManagedActivityResultLauncher<String, *>
                val onVoiceRequested = this.param as Action
                val hasAudioPermission = this.stateValue as MutableState<Boolean>
                val voiceRequested = this.extraState as MutableState<Boolean>

                // Without audio permission it only requests RECORD_AUDIO. With permission, the
                // callback runs only if voiceRequested is already true; otherwise nothing happens.
                if (!VoiceInputKt(hasAudioPermission)) {
                    permissionLauncher.launch("android.permission.RECORD_AUDIO")
                } else if (voiceRequested.value) {
                    onVoiceRequested.invoke()
                }
            }

            11 -> {
                val foregroundUpdater = this.owner as t6.m_2
                val workId = this.param as UUID
                val foregroundInfo = this.stateValue as k6.p_2
                val context = this.extraState as Context
                val workSpecId = workId.toString()
                val workSpec = foregroundUpdater.c.c(workSpecId)
                // A missing spec, or one for which workSpec.b.a() returns true, throws with the
                // setForegroundAsync message before any state changes.
                if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = foregroundUpdater.b as l6.f
                // The removal from map g, the wake lock check and the insertion into map f all
                // happen as one step under processor.k.
                synchronized(processor.k) {
                    k6.z_2.e().f(l6.f.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    // A spec with no wrapper in g skips the move and the service start but still
                    // gets the notify intent below.
                    val workerWrapper = processor.g.remove(workSpecId) as l6.i0_2?
                    if (workerWrapper != null) {
                        // The wake lock is created and acquired only while processor.a is null, so
                        // later moves reuse the same lock.
                        if (processor.a == null) {
                            val wakeLock = t6.j_2.a(processor.b)
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f.put(workSpecId, workerWrapper)
                        val startIntent = r6.b_2.c(processor.b, cd.d_2.l(workerWrapper.a), foregroundInfo)
                        processor.b.startForegroundService(startIntent)
                    }
                }
                val generationalId = cd.d_2.l(workSpec)
                // The notify intent carries the notification id, the service type, the
                // notification, and the spec id and generation to SystemForegroundService. This
                // branch returns null where the others return Unit.
                val notifyIntent = Intent(context, SystemForegroundService::class.java)
                notifyIntent.action = "ACTION_NOTIFY"
                notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                notifyIntent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(notifyIntent)
                return null
            }

            12 -> {
                val initialValue = this.owner as Float
                val animationState = this.param as u.e0_2
                val targetValue = this.stateValue as Float
                val animationSpec = this.extraState as u.d0_2
                // Restart the animation only when its bounds changed.
                if (initialValue != animationState.p || targetValue != animationState.q) {
                    animationState.p = initialValue
                    animationState.q = targetValue
                    // Equal bounds leave the state untouched. New bounds rebuild s from the spec
                    // with u.d_2.k between the two values, set w.b and u_3 to true and set t to
                    // false.
                    animationState.s = u.k1_2(animationSpec, u.d_2.k, initialValue, targetValue, null)
                    animationState.w.b.value = true
                    animationState.t = false
                    animationState.u_3 = true
                }
            }

            13 -> {
                val sheetState = this.owner as h7_2
                val firstSpec = this.param as u.d1_2
                val secondSpec = this.stateValue as u.d1_2
                val thirdSpec = this.extraState as u.d1_2
                // Copies the three specs into sheetState's e, f and c fields and does nothing
                // else.
                sheetState.e = firstSpec
                sheetState.f = secondSpec
                sheetState.c = thirdSpec
            }

            14 -> {
                val sheetState = this.owner as h7_2
                val scope = this.stateValue as dc.v_2
                val backProgress = this.extraState as u.c_2
                val onDismissed = this.param as Action
                // From the expanded state go back to the partial state if the sheet has one, else hide it.
                if (sheetState.d.c.value as i7_2 == i7_2.Expanded) {
                    val anchors = sheetState.d.d()
                    if (anchors.a.containsKey(i7_2.PartiallyExpanded)) {
                        // The two jobs here are started one after the other with no wait between
                        // them, and onDismissed is not attached on this path.
                        dc.x_2.w(scope, null, null, f0.x_2(backProgress, null, 19), 3)
                        dc.x_2.w(scope, null, null, u4_2(sheetState, null, 0), 3)
                        return Unit
                    }
                }
                // Only the hide path attaches onDismissed, through a JobCompletionHandler on the
                // job returned by dc.x_2.w.
                dc.x_2.w(scope, null, null, u4_2(sheetState, null, 1), 3).J(JobCompletionHandler(5, onDismissed))
                return Unit
            }

            else -> {
                // Reached for caseIndex 15 and any other value not listed above; it writes density
                // into the value of holder.c and the two specs into d and e.
                val holder = this.owner as z0.g3_2
                val density = this.param as p3.c_2
                val firstSpec = this.stateValue as u.d1_2
                val secondSpec = this.extraState as u.d1_2
                holder.c.value = density
                holder.d = firstSpec
                holder.e = secondSpec
            }
        }
        // Every branch except 11, which returns null, ends with Unit, including the early returns
        // in branches 1 and 14.
        return Unit
    }
}
