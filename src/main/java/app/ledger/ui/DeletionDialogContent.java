/*
 * Packs the arguments for one of eight composable bodies into a single Function2 and, when invoked
 * with a Composer and change flags, runs the body that caseIndex picks. The primary, secondary and
 * tertiary fields carry different types per case and invoke casts them back, so a constructor must
 * store values that match the case it selects. Cases 0, 2, 3 and 4 forward straight to
 * screen-level composables, while case 1 and the default case pass ButtonColors, the enabled flag
 * and a remembered click handler to z0.p6_2.b. Case 5 lays out the data-deletion message with an
 * optional cloud-copy checkbox, and case 6 lays out one selectable section row.
 */
package app.ledger.ui;

import com.raltezo.app.security.VaultSessionState;

import components.Components;
import app.finance.CurrencyFormatter;
import app.finance.DueItem;
import app.language.Strings;
import ledger.ActionsState;
import app.ledger.model.ReservedNames;
import app.theme.AppTheme;

import java.text.DecimalFormatSymbols;
import java.util.Set;

import app.layout.function.l8_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class DeletionDialogContent implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 6 each have their own case, and any other value,
     * including the 7 set by the ActionsState constructor, runs the default case.
     */
    public final int caseIndex;

    /**
     * Case-specific first payload; its runtime type must match what invoke casts it to for
     * caseIndex, or a ClassCastException is thrown during composition.
     */
    public final Object primary;

    /**
     * Meaning depends on the case: it is the enabled flag given to z0.p6_2.b in case 1 and the
     * default case, the clear-all choice in case 5, the checkbox value in case 6, and a forwarded
     * argument in cases 0, 2, 3 and 4.
     */
    public final boolean enabled;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Sets caseIndex 7, which no case label matches, so invoke runs the default branch with these
     * actions and states.
     */
    public DeletionDialogContent(ActionsState actions, boolean enabled, MutableState firstState, MutableState secondState) {
        this.caseIndex = 7;
        this.primary = actions;
        this.enabled = enabled;
        this.secondary = firstState;
        this.tertiary = secondState;
    }

    /**
     * The caller picks caseIndex and must store primary, action and tertiary with the types that
     * case casts them to; for example, case 3 expects a DueItem and two Function0 values.
     */
    public DeletionDialogContent(Object primary, boolean enabled, Function0 action, Object tertiary, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = action;
        this.tertiary = tertiary;
    }

    /**
     * Same as above but with an untyped secondary, so it can carry the Function1 that case 6
     * expects or the MutableState that case 5 expects; tertiary must be a MutableState here.
     */
    public DeletionDialogContent(boolean enabled, Object primary, Object secondary, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = state;
    }

    /**
     * Builds case 1: onToggle and both states are the keys and the inputs of the remembered toggle
     * click handler.
     */
    public DeletionDialogContent(Function1 onToggle, MutableState firstState, MutableState secondState, boolean enabled) {
        this.caseIndex = 1;
        this.primary = onToggle;
        this.secondary = firstState;
        this.tertiary = secondState;
        this.enabled = enabled;
    }

    /**
     * Builds case 2; subtitle lands in tertiary and action in secondary, the slots case 2 reads
     * them from.
     */
    public DeletionDialogContent(boolean enabled, String title, String subtitle, Function0 action, int changed) {
        this.caseIndex = 2;
        this.enabled = enabled;
        this.primary = title;
        this.tertiary = subtitle;
        this.secondary = action;
    }

    /**
     * Builds case 4, whose invoke hands content and both callbacks to ProfileSetupScreen.
     */
    public DeletionDialogContent(boolean enabled, Function4 content, Function1 firstCallback, Function1 secondCallback, int changed) {
        this.caseIndex = 4;
        this.enabled = enabled;
        this.primary = content;
        this.secondary = firstCallback;
        this.tertiary = secondCallback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Locals shared by several cases: the base modifier that layouts start from, the value a
        // remembered slot is compared with before a handler is first created, and the value every
        // path returns.
        Modifier baseModifier = s1.n_2.a;
        Object emptySlot = c1.l_2.a;
        Unit unit = eb.a0_2.a;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;

        switch (caseIndex) {
            case 0:
                {
                    String text = (String) primary;
                    Function0 action = (Function0) secondary;
                    Modifier modifier = (Modifier) tertiary;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = c1.s_2.F(1);
                    DashboardScreenKt.AmountLabel(text, this.enabled, action, modifier, composer, changed);
                    return unit;
                }
            case 1:
                {
                    Function1 onToggle = (Function1) primary;
                    MutableState firstState = (MutableState) secondary;
                    MutableState secondState = (MutableState) tertiary;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Rendering proceeds unless the two low flag bits equal 2; for example,
                    // changed = 6 gives 6 & 3 = 2, so shouldExecute is told the group may be
                    // skipped.
                    boolean shouldRender = (changed & 3) != 2;
                    if (composer.shouldExecute(shouldRender, changed & 1)) {
                        PaddingValues defaults = z0.u_2.a;
                        ButtonColors colors = z0.u_2.a(AppTheme.primaryColor(composer), AppTheme.onPrimaryColor(composer), 0L, 0L,
                                composer, 12);
                        // The non-short-circuit | makes all three changed() calls run on every
                        // pass, so each records its input. If any of them reports a change, or the
                        // slot is still empty, a new a1.d0_2 handler replaces the cached one.
                        boolean invalid = composer.changed(onToggle) | composer.changed(firstState) | composer.changed(secondState);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptySlot) {
                            onClick = new a1.d0_2(onToggle, firstState, secondState, 6);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 onClickAction = (Function0) onClick;
                        Function3 content = DashboardScreenKt.getToggleIconContent();
                        // The enabled flag and the themed ButtonColors go to z0.p6_2.b along with
                        // the remembered click handler and the toggle icon content.
                        z0.p6_2.b(onClickAction, null, this.enabled, null, colors, null, null, null, content, composer,
                                805306368, 490);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    String title = (String) primary;
                    String subtitle = (String) tertiary;
                    Function0 action = (Function0) secondary;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = c1.s_2.F(1);
                    AccountsScreen.ActionRow(this.enabled, title, subtitle, action, composer, changed);
                    return unit;
                }
            case 3:
                {
                    DueItem row = (DueItem) primary;
                    Function0 action2 = (Function0) secondary;
                    Function0 action3 = (Function0) tertiary;
                    Composer composer2 = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = c1.s_2.F(1);
                    ReminderScreenKt.ReminderItem(row, this.enabled, action2, action3, composer2, changed);
                    return unit;
                }
            case 4:
                {
                    // Case 4 passes enabled first, then content and the two callbacks, matching
                    // the order of the case-4 constructor.
                    Function4 callback2 = (Function4) primary;
                    Function1 callback3 = (Function1) secondary;
                    Function1 callback4 = (Function1) tertiary;
                    Composer composer3 = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = c1.s_2.F(1);
                    ProfileSetupKt.ProfileSetupScreen(this.enabled, callback2, callback3, callback4, composer3, changed);
                    return unit;
                }
            case 5:
                {
                    // Case 5 expects the session state, a state holding the Set of sections chosen
                    // for deletion, and a Boolean state for the cloud-copy checkbox.
                    State sessionState = (MutableState) primary;
                    State sectionsState = (MutableState) secondary;
                    MutableState deleteCloudState = (MutableState) tertiary;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    boolean shouldRender = (changed & 3) != 2;
                    Applier applier = composer.getApplier();
                    if (composer.shouldExecute(shouldRender, changed & 1)) {
                        String userId = ((VaultSessionState) sessionState.getValue()).getUserId();
                        // Set to 1 when userId is present and not rejected by ac.p_2.t0, otherwise
                        // when lastCloudUserId passes the same test; if both are null or rejected,
                        // it is 0. Example: userId null and lastCloudUserId accepted gives 1,
                        // which later adds the cloud suffix or the checkbox.
                        int hasCloudAccount;
                        if (userId == null || ac.p_2.t0(userId)) {
                            String lastCloudUserId = ((VaultSessionState) sessionState.getValue()).getLastCloudUserId();
                            if (lastCloudUserId == null || ac.p_2.t0(lastCloudUserId)) {
                                hasCloudAccount = 0;
                            } else {
                                hasCloudAccount = 1;
                            }
                        } else {
                            hasCloudAccount = 1;
                        }
                        // enabled chooses between the clear-everything message and the per-section
                        // list.
                        boolean clearAll = this.enabled;
                        String message;
                        if (clearAll) {
                            // Opened and closed at once so this branch still occupies its own
                            // keyed group, distinct from the 1676886447 group of the other branch.
                            composer.startReplaceGroup(1676678220);
                            composer.endReplaceGroup();
                            DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
                            // The %s placeholder receives a zero amount formatted in the session's
                            // base currency by CurrencyFormatter.formatAmount.
                            message = Strings.localize("This clears all 11 data sections and signs this device out, so your ledger starts at zero balance (%s).",
                                    CurrencyFormatter.formatAmount(0L, ((VaultSessionState) sessionState.getValue()).getBaseCurrency(),
                                    false, false, 12));
                        } else {
                            composer.startReplaceGroup(1676886447);
                            String header = Strings.localize("The following sections will be permanently removed from this device");
                            // The cloud suffix is added only when an account is linked; without
                            // one it is the empty string, and the header runs straight into the
                            // colon.
                            String cloudSuffix = hasCloudAccount != 0 ? Strings.localize(" and from your cloud copy") : "";
                            Iterable sections = (Iterable) (Set) sectionsState.getValue();
                            // SectionNameFormatter captures nothing, so it is remembered without
                            // keys and created only the first time this slot is empty.
                            Object sectionLabel = composer.rememberedValue();
                            if (sectionLabel == emptySlot) {
                                sectionLabel = new SectionNameFormatter(1);
                                composer.updateRememberedValue(sectionLabel);
                            }
                            // Example: with a linked account the message reads the header, then "
                            // and from your cloud copy", then a colon and a blank line, then the
                            // text fb.l_2.z0 builds from the chosen sections with the remembered
                            // formatter and a newline separator argument.
                            message = header + cloudSuffix + ":\n\n"
                                    + fb.l_2.z0(sections, "\n", null, null, (Function1) sectionLabel, 30);
                            composer.endReplaceGroup();
                        }
                        Arrangement.Vertical spacing = c0.h_2.h(12);
                        Alignment.Horizontal start = s1.b_2.B;
                        // Column measure policy from c0.w_2.a with c0.h_2.h(12) and s1.b_2.B; the
                        // column holds the message and, when shown, the checkbox row.
                        MeasurePolicy columnPolicy = c0.w_2.a(spacing, start, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = s1.a_2.c(composer, baseModifier);
                        s2.h_2.o.getClass();
                        Function0 nodeFactory = s2.g_2.b;
                        // Each startReusableNode must be matched by an endNode; this column is
                        // closed by the endNode after the replace group. createNode runs only
                        // while inserting, and otherwise the existing node is reused.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The setters run in this order for every node below: measure policy,
                        // composition locals, key hash (stored, then applied), then modifier.
                        Function2 setMeasurePolicy = s2.g_2.f_2;
                        c1.s_2.D(composer, columnPolicy, setMeasurePolicy);
                        Function2 setLocalMap = s2.g_2.e_2;
                        c1.s_2.D(composer, localMap, setLocalMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = s2.g_2.g;
                        c1.s_2.D(composer, keyHashValue, setKeyHash);
                        Function1 applyKeyHash = s2.g_2.h;
                        c1.s_2.z(composer, applyKeyHash);
                        Function2 setModifier = s2.g_2.d;
                        c1.s_2.D(composer, columnModifier, setModifier);
                        // The message uses the muted text color and the same cd.l_2.z(13) size
                        // argument as the checkbox label below.
                        long messageSize = cd.l_2.z(13);
                        l8_2.b(message, null, AppTheme.mutedTextColor(composer), messageSize, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 24576, 0, 262122);
                        // The cloud-copy checkbox is only offered when everything is cleared and an account is linked.
                        if (clearAll && hasCloudAccount != 0) {
                            composer.startReplaceGroup(1982638895);
                            Modifier fullWidth = c0.f2_2.d(baseModifier, 1.0F);
                            // StateToggle is remembered without keys, so it keeps the
                            // deleteCloudState instance it was first built with; it is handed to
                            // w.n_2.l together with the full-width modifier to form clickableRow.
                            Object onRowClick = composer.rememberedValue();
                            if (onRowClick == emptySlot) {
                                onRowClick = new StateToggle(3, deleteCloudState);
                                composer.updateRememberedValue(onRowClick);
                            }
                            Modifier clickableRow = w.n_2.l(fullWidth, false, null, null, (Function0) onRowClick, 15);
                            Alignment.Vertical centerVertically = s1.b_2.z;
                            MeasurePolicy rowPolicy = c0.z1_2.a(c0.h_2.a, centerVertically, composer, 48);
                            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = s1.a_2.c(composer, clickableRow);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            c1.s_2.D(composer, rowPolicy, setMeasurePolicy);
                            c1.s_2.D(composer, rowLocalMap, setLocalMap);
                            t.s0_2.r(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            c1.s_2.D(composer, rowModifier, setModifier);
                            // The checkbox value is read fresh from deleteCloudState on each pass,
                            // while the CheckedStateSetter that changes it is created once, when
                            // the slot is empty.
                            boolean deleteCloud = (Boolean) deleteCloudState.getValue();
                            Object onCheckedChange = composer.rememberedValue();
                            // checkedState ends up as deleteCloudState on both paths; the hint
                            // below reads it.
                            MutableState checkedState;
                            if (onCheckedChange == emptySlot) {
                                onCheckedChange = new CheckedStateSetter(4, checkedState = deleteCloudState);
                                composer.updateRememberedValue(onCheckedChange);
                            } else {
                                checkedState = deleteCloudState;
                            }
                            z0.g0_2.a(deleteCloud, (Function1) onCheckedChange, null, false, null, composer, 48, 60);
                            MeasurePolicy labelsPolicy = c0.w_2.a(c0.h_2.c, start, composer, 0);
                            int labelsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap labelsLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier labelsModifier = s1.a_2.c(composer, baseModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            c1.s_2.D(composer, labelsPolicy, setMeasurePolicy);
                            c1.s_2.D(composer, labelsLocalMap, setLocalMap);
                            t.s0_2.r(labelsKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            c1.s_2.D(composer, labelsModifier, setModifier);
                            String checkboxLabel = Strings.localize("Also delete my cloud copy");
                            long labelSize = cd.l_2.z(13);
                            l8_2.b(checkboxLabel, null, AppTheme.textColor(composer), labelSize, h3.k_2.t, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 1597440, 0, 262058);
                            // The hint tracks the checkbox: true warns that nothing returns after
                            // signing in again, and false says that signing in restores the data.
                            String hint = ((Boolean) checkedState.getValue()).booleanValue()
                                    ? Strings.localize("Nothing comes back when you sign in again.")
                                    : Strings.localize("Signing in again will restore it.");
                            long hintSize = cd.l_2.z(11);
                            l8_2.b(hint, null, AppTheme.mutedTextColor(composer), hintSize, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, null, composer, 24576, 0, 262122);
                            // The first endNode closes the labels column and the second the
                            // checkbox row; the outer column stays open until after
                            // endReplaceGroup.
                            composer.endNode();
                            composer.endNode();
                        } else {
                            // Empty alternative group, so the replace group opened on either path
                            // is closed by the single endReplaceGroup below.
                            composer.startReplaceGroup(1937603583);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Case 6 expects one ReservedNames section, a function giving its tag text,
                    // and the selection state that the checkbox handler updates.
                    ReservedNames section = (ReservedNames) primary;
                    Function1 tagText = (Function1) secondary;
                    MutableState selectionState = (MutableState) tertiary;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    boolean shouldRender = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    Applier applier = composer.getApplier();
                    if (composer.shouldExecute(shouldRender, skipBit)) {
                        Modifier fullWidth = c0.f2_2.d(baseModifier, 1.0F);
                        float gap = 8;
                        // Full-width row padded through c0.b_2.A with 10 and the 8 gap; gap is
                        // reused for the spacer placed before the tag.
                        Modifier paddedRow = c0.b_2.A(fullWidth, 10, gap);
                        Alignment.Vertical centerVertically = s1.b_2.z;
                        MeasurePolicy rowPolicy = c0.z1_2.a(c0.h_2.a, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = s1.a_2.c(composer, paddedRow);
                        s2.h_2.o.getClass();
                        Function0 nodeFactory = s2.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = s2.g_2.f_2;
                        c1.s_2.D(composer, rowPolicy, setMeasurePolicy);
                        Function2 setLocalMap = s2.g_2.e_2;
                        c1.s_2.D(composer, localMap, setLocalMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = s2.g_2.g;
                        c1.s_2.D(composer, keyHashValue, setKeyHash);
                        Function1 applyKeyHash = s2.g_2.h;
                        c1.s_2.z(composer, applyKeyHash);
                        Function2 setModifier = s2.g_2.d;
                        c1.s_2.D(composer, rowModifier, setModifier);
                        // The handler is keyed on the section's ordinal only: a different section
                        // in this slot rebuilds SectionCheckedHandler, while a new selectionState
                        // instance alone does not.
                        boolean ordinalChanged = composer.changed(section.ordinal());
                        Object onCheckedChange = composer.rememberedValue();
                        if (ordinalChanged || onCheckedChange == emptySlot) {
                            onCheckedChange = new SectionCheckedHandler(7, section, selectionState);
                            composer.updateRememberedValue(onCheckedChange);
                        }
                        Function1 onChecked = (Function1) onCheckedChange;
                        float checkboxDefault = z0.d0_2.a;
                        CheckboxColors checkboxColors = z0.d0_2.a(AppTheme.primaryColor(composer), AppTheme.mutedTextColor(composer),
                                AppTheme.onPrimaryColor(composer), composer, 56);
                        // The checkbox shows this.enabled as its value and takes its colors from
                        // the AppTheme primary, muted text and on-primary colors.
                        z0.g0_2.a(this.enabled, onChecked, null, false, checkboxColors, composer, 0, 44);
                        c0.b_2.g(composer, c0.f2_2.q(6));
                        if (!(1.0F > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true makes the title and description column take the
                        // row width left over after the checkbox, the spacers and the tag.
                        LayoutWeightElement weighted = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = s1.a_2.c(composer, weighted);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        c1.s_2.D(composer, columnPolicy, setMeasurePolicy);
                        c1.s_2.D(composer, columnLocalMap, setLocalMap);
                        t.s0_2.r(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c1.s_2.D(composer, columnModifier, setModifier);
                        String title = Strings.localize(section.title);
                        long titleSize = cd.l_2.z(13);
                        FontWeight titleWeight = h3.k_2.t;
                        l8_2.b(title, null, AppTheme.textColor(composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 1597440, 0, 262058);
                        String description = Strings.localize(section.description);
                        long descriptionSize = cd.l_2.z(11);
                        l8_2.b(description, null, AppTheme.mutedTextColor(composer), descriptionSize, null, 0L, null, null, 0L,
                                2, false, 2, 0, null, null, composer, 24576, 24960, 241642);
                        // Closes the weighted column; the spacer and tag that follow belong to the
                        // outer row, which is closed by the endNode after TagLabel.
                        composer.endNode();
                        c0.b_2.g(composer, c0.f2_2.q(gap));
                        // The tag text is computed by calling tagText with the section on every
                        // execution of this case.
                        Components.TagLabel((String) tagText.invoke(section), AppTheme.tagColor(composer),
                                AppTheme.mutedTextColor(composer), null, null, composer, 0, 24);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Default case, reached for caseIndex 7 and any other value outside 0 to 6; it
                    // passes highlight-colored ButtonColors and the actions click handler to
                    // z0.p6_2.b.
                    ActionsState actions = (ActionsState) primary;
                    MutableState firstState = (MutableState) secondary;
                    MutableState secondState = (MutableState) tertiary;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    boolean shouldRender = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    if (composer.shouldExecute(shouldRender, skipBit)) {
                        PaddingValues defaults = z0.u_2.a;
                        ButtonColors colors = z0.u_2.a(AppTheme.highlightColor(composer), 0L, 0L, 0L, composer, 14);
                        // Only the actions instance is a key; firstState and secondState are
                        // captured by the first ActionClickHandler, and a new state instance alone
                        // does not rebuild it.
                        boolean actionsChanged = composer.changedInstance(actions);
                        Object onClick = composer.rememberedValue();
                        if (actionsChanged || onClick == emptySlot) {
                            onClick = new ActionClickHandler(2, firstState, secondState, actions);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 onClickAction = (Function0) onClick;
                        Function3 content = DashboardScreenKt.getActionIconContent();
                        z0.p6_2.b(onClickAction, null, this.enabled, null, colors, null, null, null, content, composer,
                                805306368, 490);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

}
