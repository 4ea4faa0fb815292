@file:Suppress("SUPERTYPE_IS_EXTENSION_OR_CONTEXT_FUNCTION_TYPE")

/*
 * Renders one of many small pieces of Compose UI chosen by an integer variant, all reading from a
 * single shared MutableState whose value type depends on that variant. The class is itself a
 * composable function with an ignored receiver, so one instance can be passed wherever a content
 * lambda is expected, including back into card slots. invoke dispatches on variant; some branches
 * draw inline, others delegate to private helpers, and variants 7, 14, 20 and 22 build a second
 * instance with another variant number around the same state. Click and text callbacks receive the
 * same state object.
 */
package app.category

import android.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.ui.CategoryDialogs
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkicon.checkIcon
import app.fields.FieldSlots
import app.hideicon.hideIcon
import app.language.LanguageManager
import app.language.getCurrentLocale
import app.language.Strings
import app.ledger.ui.BudgetScreensKt
import app.ledger.ui.LedgerBillAction
import app.ledger.ui.LedgerClickAction
import app.ledger.ui.LedgerComposables
import app.ledger.ui.LedgerFieldUpdater
import app.ledger.ui.LedgerHeaderAction
import app.ledger.ui.LedgerItemAction
import app.ledger.ui.LedgerTextUpdater
import app.showicon.showIcon
import app.theme.AppTheme
import app.raltezo.ui.uncheckedCast
import com.raltezo.app.security.VaultSessionState
import java.text.SimpleDateFormat
import java.util.Date

// Composable content slots shared by several screens, chosen by [variant] and backed by [state].
class ScreenContentLambda(
    @JvmField val variant: Int,
    @JvmField val state: MutableState<*>,
) : @Composable Any?.() -> Unit {

    /**
     * The lowered callers' shape (receiver, composer, changed), which is also the JVM's Function3 entry that the
     * compiler leaves out for a composable supertype: draws [invoke] in the caller's composition.
     */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { invoke(scope) }
        uncheckedCast<(Composer, Int) -> Unit>(content).invoke(composer as Composer, 0)
        return Unit
    }

    /**
     * Card body for the empty plan prompt: badge, bold title, explanatory line, then an accent
     * button. Reached through variant 21, which variant 20 wraps in a card.
     */
    @Composable
    private fun PlanChecklistCardContent() {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Badge is 54dp, noticeably larger than the 16dp and 30dp glyphs used elsewhere in
            // this class, so it anchors the card visually.
            IconBadge("checklist", "#059669", 54.dp)
            Spacer(Modifier.height(12.dp))
            Text(
                text = Strings.translate("Plan before you shop"),
                color = AppTheme.textPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = Strings.translate("Track items with structured quantities, units, and estimated total prices, then log completed items as an expense without losing your checklist."),
                color = AppTheme.textSecondary(),
                fontSize = 13.sp,
            )
            Spacer(Modifier.height(16.dp))
            // remember with no keys builds the click object once at this call site and keeps it
            // across recompositions.
            Button(
                onClick = remember { LedgerClickAction(9, state) },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.accent()),
                content = LedgerComposables.planChecklistButtonContent,
            )
        }
    }

    /**
     * Single-line text field for variant 23; state must hold a non-null String or the cast below
     * throws.
     */
    @Composable
    private fun EntryTextField() {
        // The field shows exactly what state holds, so typed text only appears once something
        // writes a new String back into state.
        val value = state.value as String
        val modifier = Modifier.fillMaxWidth(1f)
        TextField(
            value = value,
            onValueChange = remember(state) { LedgerTextUpdater(14, state) },
            modifier = modifier,
            label = LedgerComposables.entryFieldLabel,
            placeholder = LedgerComposables.entryFieldPlaceholder,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
    }

    /**
     * Card body for an empty checklist, reached through variant 24 and wrapped in a 20dp-padded
     * card by variant 22.
     */
    @Composable
    private fun EmptyChecklistCardContent() {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = Strings.translate("No items in this checklist"),
                color = AppTheme.textPrimary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = Strings.translate("Add items with quantity, unit (kg, litre, pack, custom), and estimated total price."),
                color = AppTheme.textSecondary(),
                fontSize = 12.sp,
            )
            Spacer(Modifier.height(12.dp))
            // Same button styling as the plan card, but a different action number and button
            // content.
            Button(
                onClick = remember { LedgerClickAction(10, state) },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.accent()),
                content = LedgerComposables.addChecklistItemButtonContent,
            )
        }
    }

    /**
     * Label and icon for a show/hide toggle; state must hold a Boolean. The text names the action
     * a tap would take, not the current state.
     */
    @Composable
    private fun VisibilityToggleContent() {
        val visible = state.value as Boolean
        // true means the content is currently visible, so the label offers "Hide"; false offers
        // "Show".
        val label = if (visible) {
            Strings.translate("Hide")
        } else {
            Strings.translate("Show")
        }
        Text(text = label, color = AppTheme.textSecondary(), fontSize = 11.sp)
        // Icon follows the same rule as the label, so the two always agree.
        val imageVector = if (visible) {
            hideIcon()
        } else {
            showIcon()
        }
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.textSecondary(),
        )
    }

    /**
     * The receiver is never read; only variant and state decide what is drawn. Any variant outside
     * 0 to 25, including negatives, falls to the final text field branch.
     */
    @Composable
    override fun invoke(scope: Any?) {
        when (this.variant) {
            0 -> {
                // One selectable chip per preset pair; the first element is the stored key and the
                // second is the text to translate for display.
                for (pair in CategoryDialogs.presets) {
                    val key = pair.first as String
                    val label = Strings.translate(pair.second as String)
                    // Selection is exact, case-sensitive string equality between the stored key
                    // and the chip key.
                    val selected = (state.value as String) == key
                    // Keyed on state and key so each chip in the loop keeps its own action,
                    // rebuilt if either changes.
                    Surface(
                        onClick = remember(state, key) { SelectOptionAction(key, state, 2) },
                        shape = RoundedCornerShape(10.dp),
                        color = if (selected) AppTheme.accentContainer() else AppTheme.surface(),
                        border = BorderStroke(1.dp, if (selected) AppTheme.accent() else AppTheme.border()),
                        content = ChipLabelContent(key, selected, label, 0),
                    )
                }
            }
            1 -> {
                // Colour swatches; every entry must be a string Color.parseColor accepts, since it
                // throws IllegalArgumentException otherwise.
                for (hex in CategoryDialogs.colors) {
                    // Case-insensitive match, so a stored "#ff0000" still selects a "#FF0000"
                    // swatch.
                    val selected = (state.value as String).equals(hex, ignoreCase = true)
                    val parsedColor = Color.parseColor(hex)
                    // Clip comes before background so the fill is circular; the border is added
                    // only for the selected swatch.
                    Box(
                        modifier = Modifier.size(30.dp)
                            .clip(CircleShape)
                            .background(ComposeColor(parsedColor))
                            .then(
                                if (selected) {
                                    Modifier.border(2.5.dp, AppTheme.textPrimary(), CircleShape)
                                } else {
                                    Modifier
                                },
                            )
                            .clickable(onClick = remember(state, hex) { SelectOptionAction(hex, state, 0) }),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A white check is drawn only on the selected swatch.
                        if (selected) {
                            Icon(
                                imageVector = checkIcon(),
                                contentDescription = null,
                                modifier = Modifier.size(15.dp),
                                tint = ComposeColor.White,
                            )
                        }
                    }
                }
            }
            2 -> {
                // state must hold a List; only its size matters here.
                val selection = state.value as List<*>
                // An empty list shows "Done"; three entries give the "Apply (%s)" text with 3 as
                // its argument.
                val label = if (selection.isEmpty()) {
                    Strings.translate("Done")
                } else {
                    Strings.translate("Apply (%s)", selection.size)
                }
                Text(text = label, color = AppTheme.onAccent(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            3 -> TextButton(
                onClick = remember { HeaderAction(6, state) },
                content = LedgerComposables.headerActionContent,
            )
            // state holds a Boolean; true offers the disable/manage wording, false offers
            // enabling.
            4 -> {
                val enabled = state.value as Boolean
                val label = if (enabled) {
                    Strings.translate("Disable / Manage Access")
                } else {
                    Strings.translate("Enable Access")
                }
                Text(text = label, color = AppTheme.textPrimary(), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
            5 -> {
                val session = state.value as VaultSessionState
                // A blank error string, including one made only of spaces, counts as healthy and
                // picks the success colour; anything else switches both title and colour to the
                // warning form.
                val title = if (session.autoBackupError.isBlank()) {
                    Strings.translate("Backup is on")
                } else {
                    Strings.translate("Backup is not working")
                }
                Text(
                    text = title,
                    color = if (session.autoBackupError.isBlank()) AppTheme.success() else AppTheme.warning(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Any timestamp above zero is formatted as a date; zero or negative shows "Nothing
                // saved yet".
                val secondLine = if (session.autoBackupAtEpochMs > 0L) {
                    val locale = LanguageManager.getCurrentLocale()
                    // Day, short month and 12-hour time in the current app locale, for example "5
                    // Mar, 2:07 PM".
                    val savedAt = SimpleDateFormat("d MMM, h:mm a", locale).format(Date(session.autoBackupAtEpochMs))
                    Strings.translate("Last saved %s", savedAt)
                } else {
                    Strings.translate("Nothing saved yet")
                }
                Text(text = secondLine, color = AppTheme.textSecondary(), fontSize = 13.sp)
                // The raw error text is shown as a third line only when it is not blank, matching
                // the warning title above.
                if (!session.autoBackupError.isBlank()) {
                    Text(text = session.autoBackupError, color = AppTheme.error(), fontSize = 13.sp)
                }
            }
            // Header count is the size of the List in state; an empty list shows zero.
            6 -> SectionHeader(Strings.translate("Scheduled bills and income (%s)", (state.value as List<*>).size))
            // Wraps the empty planned-bills content of variant 9 in an 18dp-padded card sharing
            // this state.
            7 -> CleanCard(padding = 18.dp, content = ScreenContentLambda(9, state))
            8 -> {
                // Same chip pattern as variant 0, but drawn over surfaceVariant and with no border
                // unless selected.
                for (pair in BudgetScreensKt.categoryIcons) {
                    val key = pair.first as String
                    val label = Strings.translate(pair.second as String)
                    val selected = (state.value as String) == key
                    Surface(
                        onClick = remember(state, key) { SelectOptionAction(key, state, 8) },
                        shape = RoundedCornerShape(10.dp),
                        color = if (selected) AppTheme.accentContainer() else AppTheme.surfaceVariant(),
                        border = if (selected) BorderStroke(1.dp, AppTheme.accent()) else null,
                        content = ChipLabelContent(key, selected, label, 2),
                    )
                }
            }
            // Empty-state text for planned bills with a button to add one; shown inside the card
            // from variant 7.
            9 -> {
                Text(
                    text = Strings.translate("No planned bills"),
                    color = AppTheme.textPrimary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = Strings.translate("Schedule rent, utilities, EMI, or recurring income to track due dates."),
                    color = AppTheme.textSecondary(),
                    fontSize = 13.sp,
                )
                Spacer(Modifier.height(12.dp))
                Button(
                    onClick = remember { LedgerBillAction(5, state) },
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.accent()),
                    content = LedgerComposables.addPlannedBillButtonContent,
                )
            }
            10 -> {
                // Search field; state must hold a String, and the trailing slot receives the same
                // state.
                val query = state.value as String
                TextField(
                    value = query,
                    onValueChange = remember { LedgerFieldUpdater(12, state) },
                    modifier = Modifier.fillMaxWidth(1f),
                    placeholder = LedgerComposables.queryFieldPlaceholder,
                    leadingIcon = LedgerComposables.queryFieldLeadingIcon,
                    trailingIcon = FieldSlotContent(17, state),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }
            11 -> {
                val locale = LanguageManager.getCurrentLocale()
                // Taken as a Number then widened, so both Int and Long epoch-millisecond values
                // work; zero formats as the epoch date rather than being skipped.
                val lastDate = (state.value as Number).toLong()
                Text(
                    text = Strings.translate("Last date: %s", SimpleDateFormat("d MMM yyyy", locale).format(Date(lastDate))),
                    color = AppTheme.textPrimary(),
                )
            }
            12 -> {
                // Filter field with the same layout as variant 10 but different updater and slot
                // numbers and a 14dp corner.
                val filter = state.value as String
                TextField(
                    value = filter,
                    onValueChange = remember { LedgerFieldUpdater(20, state) },
                    modifier = Modifier.fillMaxWidth(1f),
                    placeholder = LedgerComposables.listFilterPlaceholder,
                    leadingIcon = LedgerComposables.listFilterLeadingIcon,
                    trailingIcon = FieldSlotContent(21, state),
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                )
            }
            // Full-width outlined button at least 48dp tall, with a border in the accent colour at
            // 45% alpha.
            13 -> OutlinedButton(
                onClick = remember(state) { LedgerItemAction(17, state) },
                modifier = Modifier.fillMaxWidth(1f).heightIn(min = 48.dp),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, AppTheme.accent().copy(alpha = 0.45f)),
                content = LedgerComposables.outlinedActionContent,
            )
            // visible is always true, so the filter field of variant 12 is always shown; the
            // wrapper adds only its enter and exit animation behaviour.
            14 -> AnimatedVisibility(visible = true, content = ScreenContentLambda(12, state))
            15 -> {
                val accounts = state.value as List<*>
                // Up to four accounts fit; with 7 accounts the label adds 3 more not shown, and
                // exactly 4 shows plain "Add account".
                val label = if (accounts.size > 4) {
                    Strings.translate("Add account \u2022 %s more not shown", accounts.size - 4)
                } else {
                    Strings.translate("Add account")
                }
                Text(text = label, fontSize = 13.sp)
            }
            16 -> {
                Text(
                    text = if ((state.value as String?) != null) {
                        Strings.translate("Continue with %s", state.value as String)
                    } else {
                        Strings.translate("Choose Currency to Continue")
                    },
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Header icon button; its click object is remembered once with no keys.
            17 -> IconButton(
                onClick = remember { LedgerHeaderAction(17, state) },
                content = LedgerComposables.headerIconContent,
            )
            18 -> {
                // true offers switching to sign in, false offers creating an account; variant 19
                // uses the same Boolean for the main button text.
                val label = if (state.value as Boolean) {
                    Strings.translate("Already have an account? Sign In")
                } else {
                    Strings.translate("New here? Create account")
                }
                Text(text = label)
            }
            19 -> {
                // Keeps the main button in step with variant 18: true shows "Sign Up", false shows
                // "Sign In".
                val label = if (state.value as Boolean) {
                    Strings.translate("Sign Up")
                } else {
                    Strings.translate("Sign In")
                }
                Text(text = label)
            }
            // Variants 20 and 22 each wrap a card body from this class, variants 21 and 24, in a
            // card with their own padding.
            20 -> CleanCard(padding = 22.dp, content = ScreenContentLambda(21, state))
            21 -> PlanChecklistCardContent()
            22 -> CleanCard(padding = 20.dp, content = ScreenContentLambda(24, state))
            // Variants 21 to 25 delegate to the private helpers above, which read the same state.
            23 -> EntryTextField()
            24 -> EmptyChecklistCardContent()
            25 -> VisibilityToggleContent()
            else -> {
                // Fallback text field; state must hold a non-null String, and its label and
                // placeholder slots come from FieldSlots.
                val text = state.value as String
                TextField(
                    value = text,
                    onValueChange = remember { LedgerTextUpdater(26, state) },
                    modifier = Modifier.fillMaxWidth(1f),
                    label = FieldSlots.label,
                    placeholder = FieldSlots.placeholder,
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }
        }
    }
}
