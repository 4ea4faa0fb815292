/*
 * One Function0 class serves many MainActivity callbacks, and index chooses the action when it is
 * invoked. Most branches fetch the activity's MainViewModel and then do one of three things: clear
 * pending dialog state, flip a state flow, or hand a task to dc.x_2.w together with
 * r0_2.g(viewModel). The other branches start the update download or installer, open settings, or
 * reset navigation state held by the activity itself. Every branch returns Unit.
 */
package app.raltezo.ui;

import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.r0_2;

import app.background.tasks.BackgroundTaskContinuation;
import app.language.Strings;
import app.ledger.actions.FolderChoice;
import app.ledger.actions.MainViewModel;
import app.ledger.actions.SharedPaymentPreview;
import app.ledger.actions.UpdateStateReducer;
import app.ui.SuspendTask;
import app.update.InstallEvent.AwaitingUserConfirmation;
import app.update.DownloadCompleteState;
import app.update.DownloadProgress;
import app.update.InstallEvent;
import app.update.InstallStarted;

import com.raltezo.app.MainActivity;
import com.raltezo.app.domain.UpdateManifest;
import com.raltezo.app.security.VaultSessionState;

import eb.m_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import k6.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (i) {
            case 0: {
                MainActivityCompanion companion = MainActivity.Companion;
                MainViewModel viewModel = activity.getViewModel();
                // Drops the pending restore: the callback and bytes are set to null and the
                // planned-state flow is cleared, the same as case 12.
                viewModel.pendingRestoreCallback = null;
                viewModel.pendingRestoreBytes = null;
                viewModel.pendingPlannedState.setValue(null);
                return unit;
            }
            case 1: {
                MainActivityCompanion companion = MainActivity.Companion;
                MainViewModel viewModel = activity.getViewModel();
                MutableStateFlow promptVisible = viewModel.promptVisibleState;
                Boolean flag = Boolean.FALSE;
                // The prompt is hidden before a BackgroundTaskContinuation built with 8 is handed
                // to dc.x_2.w, so it is already hidden when that task starts.
                promptVisible.setValue(flag);
                dc.x_2.w(r0_2.g(viewModel), null, null, new BackgroundTaskContinuation(viewModel, null, 8), 3);
                return unit;
            }
            case 2: {
                MainActivityCompanion companion = MainActivity.Companion;
                MainViewModel viewModel = activity.getViewModel();
                MutableStateFlow promptVisible = viewModel.promptVisibleState;
                Boolean flag = Boolean.FALSE;
                promptVisible.setValue(flag);
                // Same hide as case 1, but the follow-up is the direct call to
                // handlePromptDismissed rather than a launched task.
                viewModel.handlePromptDismissed();
                return unit;
            }
            case 3: {
                MainActivityCompanion companion = MainActivity.Companion;
                MainViewModel viewModel = activity.getViewModel();
                // Clears all three parts of the pending action together: callback, data and the
                // state flow.
                viewModel.pendingActionCallback = null;
                viewModel.pendingActionData = null;
                viewModel.pendingActionState.setValue(null);
                return unit;
            }
            case 4:
                MainActivityCompanion companion = MainActivity.Companion;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // download at once. On 33 and above, a check result of 0 (PERMISSION_GRANTED)
                // downloads; otherwise the permission launcher starts and no download begins here.
                if (Build.VERSION.SDK_INT < 33 || activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                    activity.getViewModel().downloadUpdate();
                } else {
                    activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                return unit;
            case 5:
                MainActivityCompanion companion2 = MainActivity.Companion;
                // When no install intent is ready, the else branch downloads the update instead.
                Intent updateInstallIntent = activity.getViewModel().getUpdateInstallIntent();
                if (updateInstallIntent != null) {
                    Object result;
                    try {
                        // The Intent copy constructor is used so that changing flags leaves the
                        // view model's intent untouched.
                        Intent intent = new Intent(updateInstallIntent);
                        // Clear FLAG_ACTIVITY_NEW_TASK
                        intent.setFlags(intent.getFlags() & -268435457);
                        activity.startActivity(intent);
                        result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        // Anything thrown by startActivity goes to k0_2.t. When m_2.a(result) then
                        // yields a throwable, its message, or a translated fallback when the
                        // message is null, is passed to reportUpdateError.
                        result = k0_2.t(e);
                    }
                    Throwable failure = m_2.a(result);
                    if (failure != null) {
                        MainViewModel viewModel = activity.getViewModel();
                        String message = failure.getMessage();
                        if (message == null) {
                            message = Strings.translate("Unable to launch system APK installer");
                        }
                        viewModel.reportUpdateError(message);
                    }
                } else {
                    activity.getViewModel().downloadUpdate();
                }
                return unit;
            case 6:
                MainActivityCompanion companion3 = MainActivity.Companion;
                activity.openInstallUnknownAppsSettings();
                return unit;
            case 7:
                MainActivityCompanion companion4 = MainActivity.Companion;
                MainViewModel viewModel2 = activity.getViewModel();
                MutableStateFlow observeUpdateStatus = viewModel2.getUpdateStatusState();
                MutableStateFlow observePendingUpdate = viewModel2.getUpdateManifestState();
                UpdateManifest updateManifest = (UpdateManifest) observePendingUpdate.getValue();
                // Acts only when a manifest is pending and the install status is not one of
                // InstallStarted, DownloadProgress, DownloadCompleteState or
                // AwaitingUserConfirmation. A null status, or any other event, lets it proceed.
                if (updateManifest != null) {
                    InstallEvent value = (InstallEvent) observeUpdateStatus.getValue();
                    if (!(value instanceof InstallStarted) && !(value instanceof DownloadProgress) && !(value instanceof DownloadCompleteState) && !(value instanceof AwaitingUserConfirmation)) {
                        MutableStateFlow mutableStateFlow = viewModel2.sessionState;
                        // sessionManager.update rebuilds the session with an UpdateStateReducer
                        // for this manifest. The result is published before both update flows are
                        // cleared.
                        UpdateStateReducer updateStateReducer = new UpdateStateReducer(updateManifest, 0);
                        VaultSessionState sessionState = viewModel2.sessionManager.update(updateStateReducer);
                        mutableStateFlow.setValue(sessionState);
                        observePendingUpdate.setValue(null);
                        observeUpdateStatus.setValue(null);
                    }
                }
                return unit;
            case 8:
                MainActivityCompanion companion5 = MainActivity.Companion;
                // Cases 8 and 11 both just call applyPendingFolder.
                activity.getViewModel().applyPendingFolder();
                return unit;
            case 9:
                MainActivityCompanion companion6 = MainActivity.Companion;
                MutableStateFlow observeAppLockEnabled = activity.getViewModel().appLockEnabledState;
                Boolean flag = Boolean.FALSE;
                // Turns the app-lock flow off and changes nothing else.
                observeAppLockEnabled.setValue(flag);
                return unit;
            case 10:
                MainActivityCompanion companion7 = MainActivity.Companion;
                // Resets the three navigation requests the activity holds: route,
                // create-shopping-list flag and shopping list id.
                activity.pendingRoute.setValue(null);
                activity.openCreateShoppingList.setValue(Boolean.FALSE);
                activity.pendingShoppingListId.setValue(null);
                return unit;
            case 11:
                MainActivityCompanion companion8 = MainActivity.Companion;
                activity.getViewModel().applyPendingFolder();
                return unit;
            case 12:
                MainActivityCompanion companion9 = MainActivity.Companion;
                MainViewModel viewModel3 = activity.getViewModel();
                viewModel3.pendingRestoreCallback = null;
                viewModel3.pendingRestoreBytes = null;
                viewModel3.pendingPlannedState.setValue(null);
                return unit;
            case 13:
                MainActivityCompanion companion10 = MainActivity.Companion;
                MainViewModel viewModel4 = activity.getViewModel();
                MutableStateFlow observeImporting = viewModel4.importingState;
                byte[] bytes = viewModel4.pendingRestoreBytes;
                // Confirming a restore needs pending bytes. The pending restore state is cleared
                // first, and the bytes are kept in a local variable so the task still gets them
                // after the field is nulled.
                if (bytes != null) {
                    viewModel4.pendingRestoreCallback = null;
                    viewModel4.pendingRestoreBytes = null;
                    viewModel4.pendingPlannedState.setValue(null);
                    // If an import is already running, the pending restore is still cleared but no
                    // second task starts. importingState is set true before the launch, so a
                    // second tap right after sees it.
                    if (!((Boolean) observeImporting.getValue()).booleanValue()) {
                        observeImporting.setValue(Boolean.TRUE);
                        dc.x_2.w(r0_2.g(viewModel4), null, null, new SuspendTask(viewModel4, bytes, null, 10), 3);
                    }
                }
                return unit;
            case 14:
                MainActivityCompanion companion11 = MainActivity.Companion;
                // Dismisses the pending shared-payment preview without importing it, as the
                // default branch also does.
                activity.getViewModel().pendingDeleteState.setValue(null);
                return unit;
            case 15:
                MainActivityCompanion companion12 = MainActivity.Companion;
                MainViewModel viewModel5 = activity.getViewModel();
                MutableStateFlow observePendingUndo = viewModel5.pendingUndoState;
                FolderChoice choice = (FolderChoice) observePendingUndo.getValue();
                // Needs both a pending FolderChoice and pending import bytes; if either is
                // missing, nothing changes. Both are cleared before importCsv runs with the bytes,
                // the passphrase passed through cd.l_2.I, and a SuspendTask built with 14 for the
                // choice.
                if (choice != null) {
                    byte[] bytes2 = viewModel5.pendingImportBytes;
                    if (bytes2 != null) {
                        observePendingUndo.setValue(null);
                        viewModel5.pendingImportBytes = null;
                        viewModel5.importCsv(bytes2, cd.l_2.I(choice.getPassphrase()), new SuspendTask(viewModel5, choice, null, 14));
                    }
                }
                return unit;
            case 16:
                MainActivityCompanion companion13 = MainActivity.Companion;
                MainViewModel viewModel6 = activity.getViewModel();
                MutableStateFlow observePendingUndo2 = viewModel6.pendingUndoState;
                FolderChoice choice2 = (FolderChoice) observePendingUndo2.getValue();
                // Needs only the FolderChoice. Pending import bytes are dropped, and a
                // BackgroundTaskContinuation built with 9 is launched with the choice instead of
                // importing them.
                if (choice2 != null) {
                    observePendingUndo2.setValue(null);
                    viewModel6.pendingImportBytes = null;
                    dc.x_2.w(r0_2.g(viewModel6), null, null, new BackgroundTaskContinuation(viewModel6, choice2, null, 9), 3);
                }
                return unit;
            case 17:
                MainActivityCompanion companion14 = MainActivity.Companion;
                MainViewModel viewModel7 = activity.getViewModel();
                MutableStateFlow observePendingDelete = viewModel7.pendingDeleteState;
                SharedPaymentPreview sharedPaymentPreview = (SharedPaymentPreview) observePendingDelete.getValue();
                // The preview flow is cleared before importFromPastedText runs, so it stays
                // cleared even if that call throws.
                if (sharedPaymentPreview != null) {
                    observePendingDelete.setValue(null);
                    viewModel7.importFromPastedText(sharedPaymentPreview.text);
                }
                return unit;
            // Index 18 or above, or any negative index, behaves like case 14.
            default:
                MainActivityCompanion companion15 = MainActivity.Companion;
                activity.getViewModel().pendingDeleteState.setValue(null);
                return unit;
        }
    }
}
