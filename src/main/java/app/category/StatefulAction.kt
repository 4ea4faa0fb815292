/*
 * Bundles many UI click handlers into one callable class. Each constructor writes its captured
 * values into six untyped fields plus a type code, and invoke casts them back by that code. The
 * handlers share a QR payment request, update a category selection, clear data, import statement
 * rows, refresh a saved-state holder and toggle voice input. Most branches only read and write the
 * MutableState values they were given. Longer work is handed to coroutines launched on the view
 * model's scope or on a passed scope.
 */
package app.category

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.db.CloseUtil
import app.finance.ParsedStatement
import app.finance.StatementBalance
import app.grid.isMultiSelectOn
import app.language.Strings
import app.ledger.actions.ClearDataJob
import app.ledger.actions.ImportFileCoroutine
import app.ledger.actions.MainViewModel
import app.ledger.actions.StatementImport
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity
import app.ledger.ui.closingBalance
import app.background.amount
import app.state.RegistryEntryImpl
import app.state.StateHolder
import app.state.StateRegistry
import app.state.StateSaver
import app.voice.VoiceResultTask
import app.voice.hasAudioPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * Several small UI callbacks sharing one class: [type] picks the action and the
 * fields hold the values it captured.
 */
class StatefulAction private constructor(
    val type: Int,
    val field1: Any?,
    val field2: Any?,
    val field3: Any?,
    val field4: Any?,
    val field5: Any?,
    val field6: Any?
) : () -> Unit {

    /** Shares the QR image as a pay-me request together with a prefilled message. */
    constructor(
        context: Context,
        qrBitmap: Bitmap?,
        person: DebtEntity,
        upi: MutableState<String>,
        amountText: String,
        onPersonUpi: (String) -> Unit
    ) : this(0, onPersonUpi, upi, person, amountText, context, qrBitmap)

    /** Stops or starts voice input, asking for the microphone permission first. */
    constructor(
        permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
        startListening: () -> Unit,
        permissionState: MutableState<Boolean>,
        listening: MutableState<Boolean>,
        recognizer: Array<SpeechRecognizer?>,
        ready: MutableState<Boolean>
    ) : this(7, permissionLauncher, permissionState, startListening, listening, recognizer, ready)

    /**
     * This constructor takes the type code from the caller. It is the only way to build types 2
     * and 5, since no named constructor sets those codes. Arguments map in order to field1 through
     * field6, so callers must pass them in the slot order that branch of invoke casts.
     */
    constructor(
        first: Any?,
        state: MutableState<*>,
        second: Any?,
        third: Any?,
        fourth: Any?,
        otherState: MutableState<*>,
        type: Int
    ) : this(type, first, state, second, third, fourth, otherState)

    /** Switches the input mode and starts listening right away when voice is chosen. */
    constructor(
        mode: String,
        startListening: () -> Unit,
        inputMode: MutableState<String>,
        permissionState: MutableState<Boolean>,
        ready: MutableState<Boolean>,
        listening: MutableState<Boolean>
    ) : this(6, startListening, inputMode, permissionState, mode, ready, listening)

    /** Imports the chosen statement rows, negating the marked ones. */
    constructor(
        selectedIndices: ArrayList<Int>,
        viewModel: MainViewModel,
        account: AccountEntity?,
        statement: ParsedStatement,
        negatedIndices: MutableState<Set<Int>>,
        balance: MutableState<StatementBalance>
    ) : this(3, selectedIndices, negatedIndices, viewModel, account, statement, balance)

    /** Tap on a category: opens its children or updates the selection. */
    constructor(
        childrenByParent: Map<String, List<CategoryEntity>>,
        category: CategoryEntity,
        replacedId: String?,
        multiSelect: MutableState<Boolean>,
        expandedId: MutableState<String>,
        selectedIds: MutableState<List<String>>
    ) : this(1, childrenByParent, multiSelect, category, replacedId, expandedId, selectedIds)

    /** Updates a saved-state holder and re-registers it when its registry or key changed. */
    constructor(
        holder: StateHolder,
        saver: StateSaver,
        registry: StateRegistry?,
        key: String,
        value: Any?,
        inputs: Array<Any?>
    ) : this(4, holder, inputs, saver, key, registry, value)

    /**
     * Branches rely on the slot each constructor chose, not on parameter order; for example type 1
     * keeps multiSelect in field2 and the category in field3. Code 7 and any other unmatched code
     * fall into the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            0 -> {
                val onPersonUpi = field1 as (String) -> Unit
                val person = field3 as DebtEntity
                val amountText = field4 as String
                val context = field5 as Context
                val qrBitmap = field6 as Bitmap?
                val upi = field2 as MutableState<String>
                // upi.value is read when the action runs, so the latest entry is both reported to
                // the callback and placed in the message.
                onPersonUpi(upi.value)

                val body = Strings.format(
                    "Hi %s, %s is pending from our split \uD83D\uDE42 UPI ID: %s \u2014 or scan the QR. Sent with RalteZo.",
                    person.name, amountText, upi.value
                )
                // A null bitmap ends the share here, after the UPI callback has already run.
                if (qrBitmap == null) return

                // Any failure while writing or sharing the image is ignored.
                runCatching {
                    CloseUtil.prepare(context)
                    // The image is always written to the same file name in the directory from
                    // CloseUtil, so each share overwrites the previous image.
                    val out = File(CloseUtil.directory(context), "raltezo-pay-me.png")
                    FileOutputStream(out).use { fos ->
                        qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                    // The authority is the package name plus .fileprovider. If no matching
                    // provider or path is configured, getUriForFile throws, and runCatching drops
                    // the error without a share.
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        out
                    )
                    val i = Intent(Intent.ACTION_SEND).apply {
                        type = "image/png"
                        putExtra(Intent.EXTRA_TEXT, body)
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // The read grant from FLAG_GRANT_READ_URI_PERMISSION covers the URI placed
                        // in clipData, which lets the receiving app open the image stream.
                        clipData = ClipData.newRawUri("payment request", uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // A chooser is shown instead of sending to one app directly, with the
                    // formatted prompt as its title.
                    context.startActivity(
                        Intent.createChooser(
                            i,
                            Strings.format("Ask to pay")
                        )
                    )
                }
            }

            1 -> {
                val childrenByParent = field1 as Map<String, List<CategoryEntity>>
                val category = field3 as CategoryEntity
                val replacedId = field4 as String?
                val multiSelect = field2 as MutableState<Boolean>
                val expandedId = field5 as MutableState<String>
                val selectedIds = field6 as MutableState<List<String>>
                val id = category.id
                // A category counts as a leaf when childrenByParent has no entry or an empty list
                // for its id.
                val isLeaf = (childrenByParent[id] ?: emptyList()).isEmpty()
                // When isMultiSelectOn reports false and the category has children, that category
                // becomes the expanded one; leaves never change expandedId.
                if (!isMultiSelectOn(multiSelect) && !isLeaf) {
                    expandedId.value = id
                }
                // With multi-select on, tapping a selected id removes it and ignores replacedId;
                // otherwise replacedId is dropped and the id appended. Example: from [a, b] with
                // replacedId b, tapping c gives [a, c], and tapping a gives [b]. With multi-select
                // off, the selection becomes just [id].
                selectedIds.value = if (multiSelect.value) {
                    if (selectedIds.value.contains(id)) {
                        selectedIds.value - id
                    } else {
                        (if (replacedId != null) selectedIds.value - replacedId else selectedIds.value) + id
                    }
                } else {
                    listOf(id)
                }
            }

            2 -> {
                val viewModel = field1 as MainViewModel
                val sectionsState = field2 as MutableState<Set<String>>
                val primaryOption = field3 as MutableState<Boolean>
                val secondaryOption = field4 as MutableState<Boolean>
                val confirmVisible = field5 as MutableState<Boolean>
                val sheetVisible = field6 as MutableState<Boolean>
                // The options are read at confirm time. ClearDataJob receives the secondary flag
                // before the primary one.
                val sections = sectionsState.value
                val booleanValue = primaryOption.value
                val booleanValue1 = secondaryOption.value
                // An empty section set launches nothing, but the confirmation and the sheet still
                // close.
                if (sections.isNotEmpty()) {
                    viewModel.viewModelScope.launch(
                        block = ClearDataJob(viewModel, sections, booleanValue1, booleanValue, null)
                    )
                }
                confirmVisible.value = false
                sheetVisible.value = false
            }

            3 -> {
                val selectedIndices = field1 as ArrayList<Int>
                val viewModel = field3 as MainViewModel
                val account = field4 as AccountEntity?
                val statement = field5 as ParsedStatement
                val negatedIndices = field2 as MutableState<Set<Int>>
                val balance = field6 as MutableState<StatementBalance>
                // Each chosen index picks its parsed row, and rows whose index is in
                // negatedIndices get the sign of their amount flipped; for example, a marked row
                // of 500 is imported as -500. Rows keep the order of selectedIndices, and every
                // index must lie within statement.rows.
                val rows = selectedIndices.map { index ->
                    val row = statement.rows[index]
                    if (negatedIndices.value.contains(index)) row.copy(amount = -row.amount) else row
                }
                // An account must be present here; with a null account this throws before any
                // state changes.
                val accountId = account!!.id
                val balanceValue = balance.value
                val closingBalance = statement.closingBalance
                // Nothing happens when importState is null or when an import is already marked in
                // progress.
                val current = viewModel.importState.value
                // Only one import may run at a time.
                if (current != null && !current.inProgress) {
                    // The state is replaced by a copy marked in progress before the launch, so a
                    // repeated tap before the coroutine starts already sees inProgress and does
                    // nothing. The coroutine receives the earlier state object, current.
                    viewModel.importState.value = StatementImport(current.source, current.statement, true)
                    viewModel.viewModelScope.launch(
                        block = ImportFileCoroutine(
                            viewModel,
                            current,
                            accountId,
                            rows,
                            balanceValue,
                            closingBalance,
                            null
                        )
                    )
                }
            }

            4 -> {
                val holder = field1 as StateHolder
                val saver = field3 as StateSaver
                val registry = field5 as StateRegistry?
                val key = field4 as String
                val inputs = field2 as Array<Any?>
                // Only a registry change, compared by identity, or a key change counts as a
                // change. Saver, value and inputs are refreshed every time without re-registering.
                var changed = false
                if (holder.registry !== registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    holder.key = key
                    changed = true
                }
                holder.saver = saver
                holder.value = field6
                holder.inputs = inputs
                val entry = holder.entry
                // A holder with no entry is only updated. Otherwise the old entry is unregistered
                // and cleared before register is called, so registration follows the new key or
                // registry.
                if (entry != null && changed) {
                    (entry as RegistryEntryImpl).unregister()
                    holder.entry = null
                    holder.register()
                }
            }

            5 -> {
                val scope = field1 as CoroutineScope
                val stopRequested = field2 as MutableState<Boolean>
                val recognizer = field3 as Array<SpeechRecognizer?>
                val onResult = field4 as (Any?, Any?) -> Unit
                val results = field5 as List<String>
                val transcript = field6 as MutableState<String>
                // The stop flag is set before the recognizer is told to stop. A null recognizer or
                // a failing stopListening does not prevent the result task from launching with the
                // given results and transcript state.
                stopRequested.value = true
                runCatching { recognizer[0]?.stopListening() }
                scope.launch(block = VoiceResultTask(onResult, results, transcript, null, 0))
            }

            6 -> {
                val mode = field4 as String
                val startListening = field1 as () -> Unit
                val inputMode = field2 as MutableState<String>
                val permissionState = field3 as MutableState<Boolean>
                val ready = field5 as MutableState<Boolean>
                val listening = field6 as MutableState<Boolean>
                inputMode.value = mode
                // The mode is stored even when listening cannot start. Only the exact string VOICE
                // can start listening, and only with permission, a ready recognizer and no session
                // already running.
                if (mode == "VOICE" && hasAudioPermission(permissionState) && ready.value &&
                    !listening.value
                ) {
                    startListening()
                }
            }

            else -> {
                val permissionLauncher = field1 as ManagedActivityResultLauncher<String, Boolean>
                val startListening = field3 as () -> Unit
                val permissionState = field2 as MutableState<Boolean>
                val listening = field4 as MutableState<Boolean>
                val recognizer = field5 as Array<SpeechRecognizer?>
                val ready = field6 as MutableState<Boolean>
                // When hasAudioPermission reports false, this tap only requests RECORD_AUDIO and
                // does not start listening. With permission, an active session is stopped and
                // marked not listening; otherwise listening starts only when ready, and nothing
                // happens when not ready.
                if (!hasAudioPermission(permissionState)) {
                    permissionLauncher.launch("android.permission.RECORD_AUDIO")
                } else if (listening.value) {
                    runCatching { recognizer[0]?.stopListening() }
                    listening.value = false
                } else if (ready.value) {
                    startListening()
                }
            }
        }
    }
}
