package app.category;

import app.language.Strings;
import app.theme.AppTheme;
import app.ui.lambda.SwitchLambda;
import app.update.AwaitingUserConfirmation;
import app.update.CheckingPermission;
import app.update.DownloadCompleteState;
import app.update.DownloadProgress;
import app.update.ErrorMessage;
import app.update.InstallStatusFailed;
import app.update.Installing;
import app.update.UnknownSourcesState;
import com.raltezo.app.domain.UpdateManifest;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.layout.function.b8_2;
import app.layout.function.l8_2;
import app.layout.function.p6_2;

/**
 * One class serves several render callbacks, picked by kind. The fields hold different types per
 * kind and are cast back in invoke. Kinds 0 and 1 go to showVersionDetails, and every other kind
 * draws the install screen.
 */
public final class UpdateInstallScreen implements sb.f {
    public final int kind;
    public final Object source;
    public final Object status;
    public final String versionName;
    public final long versionCode;
    public final Object primary;
    public final Object secondary;
    public final boolean canRetry;

    /**
     * This constructor always sets kind 2. So source is an UpdateManifest, status an ErrorMessage,
     * and primary and secondary are the two click callbacks cast back in the default branch.
     */
    public UpdateInstallScreen(UpdateManifest source, ErrorMessage status, String versionName, long versionCode,
            sb.a_2 primary, sb.a_2 secondary, boolean canRetry) {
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
                    // Kinds 0 and 1 run identical code with the fields reused: status is the
                    // title, primary the subtitle and secondary the modifier.
                    List items = (List) this.source;
                    String title = (String) this.status;
                    String subtitle = (String) this.primary;
                    s1.q_2 modifier = (s1.q_2) this.secondary;
                    c1.m_2 composer = (c1.m_2) composerObj;
                    // The incoming changedObj is ignored here, and a fixed 1 is passed through
                    // c1.s_2.F.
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
                    s1.q_2 modifier = (s1.q_2) this.secondary;
                    c1.m_2 composer = (c1.m_2) composerObj;
                    int changed = c1.s_2.F(1);
                    UpdateComponents.showVersionDetails(items, this.versionCode, this.versionName, canRetry, title,
                            subtitle, modifier, composer, changed);
                    break;
                }
            default:
                {
                    UpdateManifest manifest = (UpdateManifest) this.source;
                    ErrorMessage state = (ErrorMessage) this.status;
                    sb.a_2 onPrimary = (sb.a_2) this.primary;
                    sb.a_2 onSecondary = (sb.a_2) this.secondary;
                    c1.m_2 composer = (c1.m_2) composerObj;
                    int changed = (Integer) changedObj;
                    s1.g_2 start = s1.b_2.B;
                    // When the low two bits of changed equal 2, T may decide to skip. If T returns
                    // false, nothing below is emitted and only W is called.
                    boolean notSkippable = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    c1.l0_2 composerImpl = (c1.l0_2) composer;
                    s2.d2_2 applier = composerImpl.a_3;
                    if (composerImpl.T(forceFlag, notSkippable)) {
                        s1.n_2 modifierCompanion = s1.n_2.a;
                        s1.q_2 columnModifier = w.n_2.r(c0.f2_2.d(modifierCompanion, 1.0F), w.n_2.q(composer), true);
                        float gap = 10;
                        c0.y_2 columnPolicy = c0.w_2.a(c0.h_2.h(gap), start, composer, 6);
                        int keyHash = Long.hashCode(composerImpl.T);
                        c1.t1_2 localMap = composerImpl.m();
                        s1.q_2 materialized = s1.a_2.c(composer, columnModifier);
                        s2.f nodeFactory = s2.g_2.b;
                        // Every node in this method opens with e0, then l(nodeFactory) when S is
                        // true or o0 otherwise, then writes policy, local map, key hash and
                        // modifier. Each e0 is closed by a later q(true).
                        composerImpl.e0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.o0();
                        }
                        s2.e setMeasurePolicy = s2.g_2.f_2;
                        c1.s_2.D(composer, columnPolicy, setMeasurePolicy);
                        s2.e setLocalMap = s2.g_2.e_2;
                        c1.s_2.D(composer, localMap, setLocalMap);
                        Integer boxedKeyHash = keyHash;
                        s2.e setKeyHash = s2.g_2.g;
                        c1.s_2.D(composer, boxedKeyHash, setKeyHash);
                        s2.d_2 applyKeyHash = s2.g_2.h;
                        c1.s_2.z(composer, applyKeyHash);
                        s2.e setModifier = s2.g_2.d;
                        c1.s_2.D(composer, materialized, setModifier);

                        // Header row: installed version and APK size
                        s1.q_2 rowModifier = c0.f2_2.d(modifierCompanion, 1.0F);
                        c0.b2_2 rowPolicy = c0.z1_2.a(c0.h_2.f, s1.b_2.z, composer, 54);
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        c1.t1_2 rowLocalMap = composerImpl.m();
                        s1.q_2 rowMaterialized = s1.a_2.c(composer, rowModifier);
                        composerImpl.e0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.o0();
                        }
                        c1.s_2.D(composer, rowPolicy, setMeasurePolicy);
                        c1.s_2.D(composer, rowLocalMap, setLocalMap);
                        t.s0_2.r(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        c1.s_2.D(composer, rowMaterialized, setModifier);
                        Object[] installedArgs = new Object[2];
                        Long boxedCode = this.versionCode;
                        installedArgs[0] = this.versionName;
                        installedArgs[1] = boxedCode;
                        // The argument order matches the two placeholders, so versionName "1.4.2"
                        // and versionCode 142 give "Installed: v1.4.2 (142)".
                        String installedText = Strings.getString("Installed: v%s (%s)", installedArgs);
                        long installedSize = cd.l_2.z(12);
                        l8_2.b(installedText, null, AppTheme.getInverseColor(composer), installedSize, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer,
                                24576, 0, 262122);
                        // The size badge appears only for a positive size, and zero or negative
                        // shows nothing. 1.048576E06 is 1024 × 1024, so 5,242,880 bytes reads "5.0
                        // MB". Locale.US keeps the dot as decimal separator.
                        if (manifest.getApkSizeBytes() > 0L) {
                            // Both branches call b0 with their own constant, and the single
                            // q(false) below closes whichever ran. Any new branch here must call
                            // b0 as well.
                            composerImpl.b0(-724612158);
                            UpdateComponents.showVersionSize(String.format(Locale.US, "%.1f MB",
                                    Arrays.copyOf(new Object[]{Double.valueOf(manifest.getApkSizeBytes() / 1.048576E06)}, 1)),
                                    AppTheme.getSubtleColor(composer), AppTheme.getContainerColor(composer), null, null,
                                    composer, 0, 24);
                        } else {
                            composerImpl.b0(-729991929);
                        }
                        composerImpl.q(false);
                        // q(false) closes the b0 opened just above, and q(true) then closes the
                        // header row node.
                        composerImpl.q(true);
                        float cornerSize = 12;
                        j0.d_2 cardShape = j0.e.a(cornerSize);
                        long cardColor = AppTheme.getErrorColor(composer);
                        float borderWidth = 1;
                        b8_2.a(null, cardShape, cardColor, 0L, 0.0F, 0.0F,
                                w.n_2.a(borderWidth, z1.t_2.b(0.35F, AppTheme.getTertiaryColor(composer))),
                                UpdateComponents.summaryCardContent, composer,
                                12582912, 57);

                        // Release notes box, only when the manifest lists any
                        if (!manifest.getReleaseNotes().isEmpty()) {
                            // This b0 and the empty-notes b0 below are both closed by the q(false)
                            // after the else. The notes node itself is closed by the q(true)
                            // inside this branch.
                            composerImpl.b0(743968874);
                            s1.q_2 notesModifier = c0.b_2.z(w.n_2.f(c0.f2_2.d(modifierCompanion, 1.0F),
                                    AppTheme.getSubtleColor(composer), j0.e.a(cornerSize)), cornerSize);
                            c0.y_2 notesPolicy = c0.w_2.a(c0.h_2.h(4), start, composer, 6);
                            int notesKeyHash = Long.hashCode(composerImpl.T);
                            c1.t1_2 notesLocalMap = composerImpl.m();
                            s1.q_2 notesMaterialized = s1.a_2.c(composer, notesModifier);
                            composerImpl.e0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.o0();
                            }
                            c1.s_2.D(composer, notesPolicy, setMeasurePolicy);
                            c1.s_2.D(composer, notesLocalMap, setLocalMap);
                            t.s0_2.r(notesKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            c1.s_2.D(composer, notesMaterialized, setModifier);
                            String headerText = Strings.getString("WHAT'S NEW");
                            long headerSize = cd.l_2.z(10);
                            h3.k_2 headerWeight = h3.k_2.u;
                            l8_2.b(headerText, null, AppTheme.getInverseColor(composer), headerSize, headerWeight, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer,
                                    1597440, 0, 262058);
                            c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 2));
                            // This b0 wraps the bullet loop and is closed by the first q(false)
                            // after it. Note order follows the manifest list's iterator.
                            composerImpl.b0(660820227);
                            Iterator<String> iterator = manifest.getReleaseNotes().iterator();
                            while (iterator.hasNext()) {
                                // Each note gets a bullet prefix, so "Fix sync" becomes "• Fix
                                // sync". An empty list never reaches this loop.
                                String noteText = t.s0_2.n("\u2022 ", iterator.next());
                                long noteSize = cd.l_2.z(12);
                                l8_2.b(noteText, null, AppTheme.getContainerColor(composer), noteSize, null, 0L, null,
                                        null, cd.l_2.z(17), 0, false, 0, 0,
                                        null, null, composer, 24576, 48, 260074);
                            }
                            composerImpl.q(false);
                            composerImpl.q(true);
                        } else {
                            composerImpl.b0(737104451);
                        }
                        composerImpl.q(false);

                        // Section that depends on the current install state
                        boolean checking = state instanceof CheckingPermission;
                        // The fraction stays null when the total size is unknown and is passed to
                        // showStatusText as-is.
                        Float noProgress = null;
                        if (checking) {
                            composerImpl.b0(745086889);
                            UpdateComponents.showStatusText(Strings.getString("Checking install permission..."), null,
                                    composer, 48);
                            composerImpl.q(false);
                        } else if (state instanceof UnknownSourcesState) {
                            composerImpl.b0(745320474);
                            c0.y_2 statusPolicy = c0.w_2.a(c0.h_2.h(8), start, composer, 6);
                            int statusKeyHash = Long.hashCode(composerImpl.T);
                            c1.t1_2 statusLocalMap = composerImpl.m();
                            s1.q_2 statusMaterialized = s1.a_2.c(composer, modifierCompanion);
                            s2.f statusNodeFactory = s2.g_2.b;
                            composerImpl.e0();
                            if (composerImpl.S) {
                                composerImpl.l(statusNodeFactory);
                            } else {
                                composerImpl.o0();
                            }
                            c1.s_2.D(composer, statusPolicy, s2.g_2.f_2);
                            c1.s_2.D(composer, statusLocalMap, s2.g_2.e_2);
                            c1.s_2.D(composer, statusKeyHash, s2.g_2.g);
                            c1.s_2.z(composer, s2.g_2.h);
                            c1.s_2.D(composer, statusMaterialized, s2.g_2.d);
                            j0.d_2 permissionShape = j0.e.a(gap);
                            long permissionColor = AppTheme.getSubtleColor(composer);
                            w.v_2 permissionBorder = w.n_2.a(borderWidth, AppTheme.getAccentColor(composer));
                            m1.g_2 permissionContent = UpdateComponents.permissionCardContent;
                            b8_2.a(null, permissionShape, permissionColor, 0L, 0.0F, 0.0F, permissionBorder,
                                    permissionContent, composer, 12582912, 57);
                            // onPrimary drives this permission button and also the retry button in
                            // the failure branch.
                            p6_2.h(onPrimary, c0.f2_2.d(modifierCompanion, 1.0F), false, j0.e.a(gap), null, null, null,
                                    UpdateComponents.permissionButtonContent, composer, 805306416,
                                    500);
                            // Closes the status node first and then this branch's b0. Reversing
                            // the two breaks the nesting.
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else if (state instanceof DownloadProgress) {
                            composerImpl.b0(746796508);
                            DownloadProgress progress = (DownloadProgress) state;
                            long downloaded = progress.bytesDownloaded;
                            long total = progress.totalBytes;
                            // The fraction is computed only when total is positive, else it is
                            // null. For example, 3,145,728 of 10,485,760 bytes gives 0.3, passed
                            // to xb.e.e with 0 and 1.
                            Float fraction = total > 0L
                                    ? Float.valueOf(xb.e.e((float) downloaded / total, 0.0F, 1.0F))
                                    : noProgress;
                            Locale locale = Locale.US;
                            String downloadedMb = String.format(locale, "%.1f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(downloaded / 1.048576E06)}, 1));
                            // With a known total this reads "Downloading APK... 3.0 / 10.0 MB",
                            // without one "Downloading APK... 3.0 MB".
                            UpdateComponents.showStatusText(total > 0L
                                    ? Strings.getString("Downloading APK... %s / %s MB", downloadedMb,
                                    String.format(locale, "%.1f",
                                    Arrays.copyOf(new Object[]{Double.valueOf(total / 1.048576E06)}, 1)))
                                    : Strings.getString("Downloading APK... %s MB", downloadedMb), fraction, composer, 0);
                            composerImpl.q(false);
                        } else if (state instanceof DownloadCompleteState) {
                            composerImpl.b0(747582172);
                            UpdateComponents.showStatusText(
                                    Strings.getString("Verifying SHA-256 digest & APK signature..."), null, composer, 48);
                            composerImpl.q(false);
                        } else if (!(state instanceof Installing) && !(state instanceof AwaitingUserConfirmation)) {
                            // The failure card receives the state through SwitchLambda(17, state).
                            // A retry button is added only when canRetry is set.
                            if (state instanceof InstallStatusFailed) {
                                composerImpl.b0(748818235);
                                c0.y_2 statusPolicy = c0.w_2.a(c0.h_2.h(8), start, composer, 6);
                                int statusKeyHash = Long.hashCode(composerImpl.T);
                                c1.t1_2 statusLocalMap = composerImpl.m();
                                s1.q_2 statusMaterialized = s1.a_2.c(composer, modifierCompanion);
                                s2.f statusNodeFactory = s2.g_2.b;
                                composerImpl.e0();
                                if (composerImpl.S) {
                                    composerImpl.l(statusNodeFactory);
                                } else {
                                    composerImpl.o0();
                                }
                                c1.s_2.D(composer, statusPolicy, s2.g_2.f_2);
                                c1.s_2.D(composer, statusLocalMap, s2.g_2.e_2);
                                c1.s_2.D(composer, statusKeyHash, s2.g_2.g);
                                c1.s_2.z(composer, s2.g_2.h);
                                c1.s_2.D(composer, statusMaterialized, s2.g_2.d);
                                b8_2.a(null, j0.e.a(gap), AppTheme.getOnSurfaceColor(composer), 0L, 0.0F, 0.0F, null,
                                        m1.l_2.d(215901681, new SwitchLambda(17, state), composer), composer, 12582912, 121);
                                if (canRetry) {
                                    composerImpl.b0(1468362789);
                                    p6_2.h(onPrimary, c0.f2_2.d(modifierCompanion, 1.0F), false, j0.e.a(gap), null,
                                            null, null, UpdateComponents.retryButtonContent, composer,
                                            805306416, 500);
                                } else {
                                    composerImpl.b0(1455905718);
                                }
                                // Three closes in order: the canRetry b0, the status node, and
                                // this branch's outer b0.
                                composerImpl.q(false);
                                composerImpl.q(true);
                                composerImpl.q(false);
                            } else {
                                // A null state opens and closes an empty b0. A non-null unlisted
                                // state closes its b0 before throwing, so the nesting is balanced
                                // when the exception leaves.
                                if (state != null) {
                                    composerImpl.b0(162584824);
                                    composerImpl.q(false);
                                    throw new b6.c_2();
                                }
                                composerImpl.b0(162751555);
                                composerImpl.q(false);
                            }
                        } else {
                            // This is the only branch that uses onSecondary, wired to the button
                            // under the installing text.
                            composerImpl.b0(747869139);
                            c0.y_2 statusPolicy = c0.w_2.a(c0.h_2.h(8), start, composer, 6);
                            int statusKeyHash = Long.hashCode(composerImpl.T);
                            c1.t1_2 statusLocalMap = composerImpl.m();
                            s1.q_2 statusMaterialized = s1.a_2.c(composer, modifierCompanion);
                            s2.f statusNodeFactory = s2.g_2.b;
                            composerImpl.e0();
                            if (composerImpl.S) {
                                composerImpl.l(statusNodeFactory);
                            } else {
                                composerImpl.o0();
                            }
                            c1.s_2.D(composer, statusPolicy, s2.g_2.f_2);
                            c1.s_2.D(composer, statusLocalMap, s2.g_2.e_2);
                            c1.s_2.D(composer, statusKeyHash, s2.g_2.g);
                            c1.s_2.z(composer, s2.g_2.h);
                            c1.s_2.D(composer, statusMaterialized, s2.g_2.d);
                            UpdateComponents.showStatusText(
                                    Strings.getString("Installing update & preparing auto-reopen..."), null, composer, 48);
                            p6_2.h(onSecondary, c0.f2_2.d(modifierCompanion, 1.0F), false, j0.e.a(gap), null, null,
                                    null, UpdateComponents.installingButtonContent, composer, 805306416,
                                    500);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        }
                        // Closes the outer column node opened before the header row.
                        composerImpl.q(true);
                    } else {
                        composerImpl.W();
                    }
                    return eb.a0_2.a;
                }
        }
        return eb.a0_2.a;
    }

    /**
     * kind must be 0 or 1. Any other value sends invoke to the install-screen branch, whose casts
     * expect an UpdateManifest in source. changedFlags is not stored.
     */
    public UpdateInstallScreen(List list, long versionCode, String versionName, boolean canRetry, String title,
            String subtitle, s1.q_2 modifier, int changedFlags, int kind) {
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
