/*
 * Composable content for the update install flow, with three renderings chosen by kind. The
 * manifest constructor gives kind 2, which builds a column: a header row with the installed
 * version and, when it is positive, the APK size; a summary card; a release notes box; then a
 * section picked by the InstallEvent state. The list constructor takes kind from its caller, and
 * kinds 0 and 1 both forward to UpdateComponents.showVersionDetails. The Object fields hold
 * different types for each constructor, so every branch must cast them the way its constructor
 * filed them.
 */
package app.category;

import app.language.Strings;
import app.theme.AppTheme;
import app.ui.lambda.SwitchLambda;
import app.update.InstallEvent.AwaitingUserConfirmation;
import app.update.InstallStarted;
import app.update.DownloadCompleteState;
import app.update.DownloadProgress;
import app.update.InstallEvent;
import app.update.InstallEvent.Failed;
import app.update.Installing;
import app.update.UnknownSourcesState;
import com.raltezo.app.domain.UpdateManifest;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import z0.b8_2;
import app.layout.function.l8_2;
import z0.p6_2;

public final class UpdateInstallScreen implements kotlin.jvm.functions.Function2 {
    /**
     * Callers of the list constructor must pass 0 or 1, because any other value reaches the
     * default branch, whose casts expect the manifest constructor's types.
     */
    public final int kind;
    /**
     * source and status hold an UpdateManifest and an InstallEvent for kind 2, but a List and the
     * title String for kinds 0 and 1.
     */
    public final Object source;
    public final Object status;
    public final String versionName;
    public final long versionCode;
    /**
     * primary and secondary hold two callbacks for kind 2, but the subtitle String and a Modifier
     * for kinds 0 and 1.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * In kind 2 this decides whether a Failed state shows a retry button wired to primary; in
     * kinds 0 and 1 it is simply forwarded.
     */
    public final boolean canRetry;

    /**
     * This is the only way to get kind 2. status may be null, which renders an empty state section
     * instead of throwing.
     */
    public UpdateInstallScreen(UpdateManifest source, InstallEvent status, String versionName, long versionCode,
            kotlin.jvm.functions.Function0 primary, kotlin.jvm.functions.Function0 secondary, boolean canRetry) {
        kind = 2;
        this.source = source;
        this.status = status;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.primary = primary;
        this.secondary = secondary;
        this.canRetry = canRetry;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    // Kinds 0 and 1 read the same fields and make identical calls; both ignore
                    // changedObj and hand c1.s_2.F a fixed 1.
                    List items = (List) this.source;
                    String title = (String) this.status;
                    String subtitle = (String) this.primary;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.secondary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = c1.s_2.F(1);
                    UpdateComponents.showVersionDetails(items, this.versionCode, this.versionName, canRetry, title,
                            subtitle, modifier, composer, changed);
                    break;
                }
            case 1:
                {
                    List items = (List) this.source;
                    String title = (String) this.status;
                    String subtitle = (String) this.primary;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.secondary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = c1.s_2.F(1);
                    UpdateComponents.showVersionDetails(items, this.versionCode, this.versionName, canRetry, title,
                            subtitle, modifier, composer, changed);
                    break;
                }
            default:
                {
                    UpdateManifest manifest = (UpdateManifest) this.source;
                    InstallEvent state = (InstallEvent) this.status;
                    kotlin.jvm.functions.Function0 onPrimary = (kotlin.jvm.functions.Function0) this.primary;
                    kotlin.jvm.functions.Function0 onSecondary = (kotlin.jvm.functions.Function0) this.secondary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    // Only kind 2 reads changedObj; it must be a boxed Integer.
                    int changed = (Integer) changedObj;
                    androidx.compose.ui.Alignment.Horizontal start = s1.b_2.B;
                    // Skipping applies only when the two low bits of changed are 2; in that case
                    // the whole column is left as it was last composed.
                    boolean notSkippable = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Applier applier = composer.getApplier();
                    if (composer.shouldExecute(notSkippable, forceFlag)) {
                        androidx.compose.ui.Modifier modifierCompanion = s1.n_2.a;
                        androidx.compose.ui.Modifier columnModifier = w.n_2.r(c0.f2_2.d(modifierCompanion, 1.0F), w.n_2.q(composer), true);
                        // gap (10) sets the column's spacing and is also passed to j0.e.a to shape
                        // the permission and failure cards and all three buttons, so changing it
                        // changes all of these together.
                        float gap = 10;
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = c0.w_2.a(c0.h_2.h(gap), start, composer, 6);
                        // The key hash and local map are read before startReusableNode. The node
                        // is then created from the factory when the composer is inserting, or
                        // reused otherwise. This pattern repeats for every nested layout below,
                        // and each startReusableNode needs a matching endNode in the same branch,
                        // or the composer's node nesting goes out of step.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = s1.a_2.c(composer, columnModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = s2.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = s2.g_2.f_2;
                        // The measure policy, the locals map, the key hash and the materialized
                        // modifier are each paired with their own s2.g_2 function, in this fixed
                        // order. The nested blocks repeat the same order, and the row and notes
                        // blocks let t.s0_2.r take the key hash together with both key-hash
                        // functions.
                        c1.s_2.D(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = s2.g_2.e_2;
                        c1.s_2.D(composer, localMap, setLocalMap);
                        Integer boxedKeyHash = keyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = s2.g_2.g;
                        c1.s_2.D(composer, boxedKeyHash, setKeyHash);
                        kotlin.jvm.functions.Function1 applyKeyHash = s2.g_2.h;
                        c1.s_2.z(composer, applyKeyHash);
                        kotlin.jvm.functions.Function2 setModifier = s2.g_2.d;
                        c1.s_2.D(composer, materialized, setModifier);

                        // Header row: installed version and APK size
                        androidx.compose.ui.Modifier rowModifier = c0.f2_2.d(modifierCompanion, 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = c0.z1_2.a(c0.h_2.f, s1.b_2.z, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowMaterialized = s1.a_2.c(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        c1.s_2.D(composer, rowPolicy, setMeasurePolicy);
                        c1.s_2.D(composer, rowLocalMap, setLocalMap);
                        t.s0_2.r(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c1.s_2.D(composer, rowMaterialized, setModifier);
                        Object[] installedArgs = new Object[2];
                        // The version name fills the first placeholder and the boxed version code
                        // the second.
                        Long boxedCode = this.versionCode;
                        installedArgs[0] = this.versionName;
                        installedArgs[1] = boxedCode;
                        String installedText = Strings.getString("Installed: v%s (%s)", installedArgs);
                        long installedSize = cd.l_2.z(12);
                        l8_2.b(installedText, null, AppTheme.getInverseColor(composer), installedSize, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        // The size is shown only for a positive byte count. Dividing by
                        // 1.048576E06 (1024 × 1024) and printing one decimal in Locale.US turns
                        // 5,242,880 bytes into 5.0 MB, with a dot whatever the device locale. Both
                        // arms open a replace group with its own key, and the single
                        // endReplaceGroup after them closes whichever arm ran.
                        if (manifest.getApkSizeBytes() > 0L) {
                            composer.startReplaceGroup(-724612158);
                            UpdateComponents.showVersionSize(String.format(Locale.US, "%.1f MB",
                                    Arrays.copyOf(new Object[]{Double.valueOf(manifest.getApkSizeBytes() / 1.048576E06)}, 1)),
                                    AppTheme.getSubtleColor(composer), AppTheme.getContainerColor(composer), null, null,
                                    composer, 0, 24);
                        } else {
                            composer.startReplaceGroup(-729991929);
                        }
                        composer.endReplaceGroup();
                        // The header row is closed before the card is emitted, so the card becomes
                        // the column's next child rather than part of the row.
                        composer.endNode();
                        // cornerSize (12) shapes the summary card and the notes background, and is
                        // also passed to c0.b_2.z for the notes box.
                        float cornerSize = 12;
                        androidx.compose.foundation.shape.RoundedCornerShape cardShape = j0.e.a(cornerSize);
                        long cardColor = AppTheme.getErrorColor(composer);
                        // borderWidth (1) is shared by the summary card's border, which takes the
                        // tertiary colour through z1.t_2.b with 0.35, and by the permission card's
                        // border.
                        float borderWidth = 1;
                        b8_2.a(null, cardShape, cardColor, 0L, 0.0F, 0.0F,
                                w.n_2.a(borderWidth, z1.t_2.b(0.35F, AppTheme.getTertiaryColor(composer))),
                                UpdateComponents.summaryCardContent, composer,
                                12582912, 57);

                        // Release notes box, only when the manifest lists any
                        if (!manifest.getReleaseNotes().isEmpty()) {
                            composer.startReplaceGroup(743968874);
                            androidx.compose.ui.Modifier notesModifier = c0.b_2.z(w.n_2.f(c0.f2_2.d(modifierCompanion, 1.0F),
                                    AppTheme.getSubtleColor(composer), j0.e.a(cornerSize)), cornerSize);
                            androidx.compose.ui.layout.MeasurePolicy notesPolicy = c0.w_2.a(c0.h_2.h(4), start, composer, 6);
                            int notesKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap notesLocalMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier notesMaterialized = s1.a_2.c(composer, notesModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            c1.s_2.D(composer, notesPolicy, setMeasurePolicy);
                            c1.s_2.D(composer, notesLocalMap, setLocalMap);
                            t.s0_2.r(notesKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            c1.s_2.D(composer, notesMaterialized, setModifier);
                            String headerText = Strings.getString("WHAT'S NEW");
                            long headerSize = cd.l_2.z(10);
                            androidx.compose.ui.text.font.FontWeight headerWeight = h3.k_2.u;
                            l8_2.b(headerText, null, AppTheme.getInverseColor(composer), headerSize, headerWeight, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer,
                                    1597440, 0, 262058);
                            c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 2));
                            // The loop sits in its own replace group, so a change in the number of
                            // notes alters only that group. Each note is joined to a fixed prefix
                            // by t.s0_2.n and drawn with cd.l_2.z(12).
                            composer.startReplaceGroup(660820227);
                            Iterator<String> iterator = manifest.getReleaseNotes().iterator();
                            while (iterator.hasNext()) {
                                String noteText = t.s0_2.n("\u2022 ", iterator.next());
                                long noteSize = cd.l_2.z(12);
                                l8_2.b(noteText, null, AppTheme.getContainerColor(composer), noteSize, null, 0L, null,
                                        null, cd.l_2.z(17), 0, false, 0, 0,
                                        null, null, composer, 24576, 48, 260074);
                            }
                            composer.endReplaceGroup();
                            composer.endNode();
                        } else {
                            composer.startReplaceGroup(737104451);
                        }
                        composer.endReplaceGroup();

                        // Section that depends on the current install state
                        boolean checking = state instanceof InstallStarted;
                        // Used as the progress argument when the total size is not positive.
                        Float noProgress = null;
                        if (checking) {
                            composer.startReplaceGroup(745086889);
                            UpdateComponents.showStatusText(Strings.getString("Checking install permission..."), null,
                                    composer, 48);
                            composer.endReplaceGroup();
                        } else if (state instanceof UnknownSourcesState) {
                            composer.startReplaceGroup(745320474);
                            androidx.compose.ui.layout.MeasurePolicy statusPolicy = c0.w_2.a(c0.h_2.h(8), start, composer, 6);
                            int statusKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap statusLocalMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier statusMaterialized = s1.a_2.c(composer, modifierCompanion);
                            kotlin.jvm.functions.Function0 statusNodeFactory = s2.g_2.b;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(statusNodeFactory);
                            } else {
                                composer.useNode();
                            }
                            c1.s_2.D(composer, statusPolicy, s2.g_2.f_2);
                            c1.s_2.D(composer, statusLocalMap, s2.g_2.e_2);
                            c1.s_2.D(composer, statusKeyHash, s2.g_2.g);
                            c1.s_2.z(composer, s2.g_2.h);
                            c1.s_2.D(composer, statusMaterialized, s2.g_2.d);
                            androidx.compose.foundation.shape.RoundedCornerShape permissionShape = j0.e.a(gap);
                            long permissionColor = AppTheme.getSubtleColor(composer);
                            androidx.compose.foundation.BorderStroke permissionBorder = w.n_2.a(borderWidth, AppTheme.getAccentColor(composer));
                            androidx.compose.runtime.internal.ComposableLambda permissionContent = UpdateComponents.permissionCardContent;
                            b8_2.a(null, permissionShape, permissionColor, 0L, 0.0F, 0.0F, permissionBorder,
                                    permissionContent, composer, 12582912, 57);
                            p6_2.h(onPrimary, c0.f2_2.d(modifierCompanion, 1.0F), false, j0.e.a(gap), null, null, null,
                                    UpdateComponents.permissionButtonContent, composer, 805306416,
                                    500);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (state instanceof DownloadProgress) {
                            composer.startReplaceGroup(746796508);
                            DownloadProgress progress = (DownloadProgress) state;
                            long downloaded = progress.bytesDownloaded;
                            long total = progress.totalBytes;
                            // The fraction is downloaded divided by total in float arithmetic,
                            // passed with the bounds 0 and 1 to xb.e.e; for example, 2,621,440 of
                            // 10,485,760 bytes gives 0.25. When total is 0 or less, the progress
                            // is null and no division happens.
                            Float fraction = total > 0L
                                    ? Float.valueOf(xb.e.e((float) downloaded / total, 0.0F, 1.0F))
                                    : noProgress;
                            Locale locale = Locale.US;
                            String downloadedMb = String.format(locale, "%.1f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(downloaded / 1.048576E06)}, 1));
                            // Both amounts print with one decimal in Locale.US, so the example
                            // above gives 2.5 and 10.0. Without a positive total, only the
                            // one-placeholder text with the downloaded amount is used.
                            UpdateComponents.showStatusText(total > 0L
                                    ? Strings.getString("Downloading APK... %s / %s MB", downloadedMb,
                                    String.format(locale, "%.1f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(total / 1.048576E06)}, 1)))
                                    : Strings.getString("Downloading APK... %s MB", downloadedMb), fraction, composer, 0);
                            composer.endReplaceGroup();
                        } else if (state instanceof DownloadCompleteState) {
                            composer.startReplaceGroup(747582172);
                            UpdateComponents.showStatusText(
                                    Strings.getString("Verifying SHA-256 digest & APK signature..."), null, composer, 48);
                            composer.endReplaceGroup();
                        } else if (!(state instanceof Installing) && !(state instanceof AwaitingUserConfirmation)) {
                            if (state instanceof Failed) {
                                composer.startReplaceGroup(748818235);
                                androidx.compose.ui.layout.MeasurePolicy statusPolicy = c0.w_2.a(c0.h_2.h(8), start, composer, 6);
                                int statusKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                androidx.compose.runtime.CompositionLocalMap statusLocalMap = composer.getCurrentCompositionLocalMap();
                                androidx.compose.ui.Modifier statusMaterialized = s1.a_2.c(composer, modifierCompanion);
                                kotlin.jvm.functions.Function0 statusNodeFactory = s2.g_2.b;
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(statusNodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                c1.s_2.D(composer, statusPolicy, s2.g_2.f_2);
                                c1.s_2.D(composer, statusLocalMap, s2.g_2.e_2);
                                c1.s_2.D(composer, statusKeyHash, s2.g_2.g);
                                c1.s_2.z(composer, s2.g_2.h);
                                c1.s_2.D(composer, statusMaterialized, s2.g_2.d);
                                // The failure card's content comes from m1.l_2.d, given a
                                // SwitchLambda that carries the Failed state; unlike the
                                // permission card, it is passed no border.
                                b8_2.a(null, j0.e.a(gap), AppTheme.getOnSurfaceColor(composer), 0L, 0.0F, 0.0F, null,
                                        m1.l_2.d(215901681, new SwitchLambda(17, state), composer), composer, 12582912, 121);
                                // The retry button reuses onPrimary, the same callback as the
                                // permission button. The empty else arm still opens a keyed group,
                                // so the single endReplaceGroup after it stays balanced.
                                if (canRetry) {
                                    composer.startReplaceGroup(1468362789);
                                    p6_2.h(onPrimary, c0.f2_2.d(modifierCompanion, 1.0F), false, j0.e.a(gap), null,
                                            null, null, UpdateComponents.retryButtonContent, composer,
                                            805306416, 500);
                                } else {
                                    composer.startReplaceGroup(1455905718);
                                }
                                composer.endReplaceGroup();
                                composer.endNode();
                                composer.endReplaceGroup();
                            } else {
                                // The group is closed before the throw, so its start and end calls
                                // stay paired when the exception leaves.
                                if (state != null) {
                                    composer.startReplaceGroup(162584824);
                                    composer.endReplaceGroup();
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                composer.startReplaceGroup(162751555);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(747869139);
                            androidx.compose.ui.layout.MeasurePolicy statusPolicy = c0.w_2.a(c0.h_2.h(8), start, composer, 6);
                            int statusKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap statusLocalMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier statusMaterialized = s1.a_2.c(composer, modifierCompanion);
                            kotlin.jvm.functions.Function0 statusNodeFactory = s2.g_2.b;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(statusNodeFactory);
                            } else {
                                composer.useNode();
                            }
                            c1.s_2.D(composer, statusPolicy, s2.g_2.f_2);
                            c1.s_2.D(composer, statusLocalMap, s2.g_2.e_2);
                            c1.s_2.D(composer, statusKeyHash, s2.g_2.g);
                            c1.s_2.z(composer, s2.g_2.h);
                            c1.s_2.D(composer, statusMaterialized, s2.g_2.d);
                            UpdateComponents.showStatusText(
                                    Strings.getString("Installing update & preparing auto-reopen..."), null, composer, 48);
                            // onSecondary is used only here, for the button shown while installing
                            // or awaiting confirmation.
                            p6_2.h(onSecondary, c0.f2_2.d(modifierCompanion, 1.0F), false, j0.e.a(gap), null, null,
                                    null, UpdateComponents.installingButtonContent, composer, 805306416,
                                    500);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        // Closes the outer column opened at the start of the kind 2 branch; it has
                        // to stay after every nested endNode.
                        composer.endNode();
                    } else {
                        // Reached when shouldExecute declines, which leaves the previously
                        // composed column in place.
                        composer.skipToGroupEnd();
                    }
                    return eb.a0_2.a;
                }
        }
        // Kinds 0 and 1 reach this return after their break; kind 2 returns inside its own branch.
        return eb.a0_2.a;
    }

    /**
     * List constructor: title goes into status, subtitle into primary and modifier into secondary,
     * and kind comes from the caller. versionCode and versionName keep their own typed fields for
     * every kind.
     */
    public UpdateInstallScreen(List list, long versionCode, String versionName, boolean canRetry, String title,
            String subtitle, androidx.compose.ui.Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        source = list;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.canRetry = canRetry;
        status = title;
        primary = subtitle;
        secondary = modifier;
    }
}
