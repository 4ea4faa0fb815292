// Build placeholder, not a stand-in for outside code: the app's own app.raltezo.ui.MainActivityAction
// (src/main/java/app/raltezo/ui/MainActivityAction.java) does not compile yet; its other cases need the restore,
// import and prompt states and tasks that are still missing. tools/live-sources.sh puts this file in the build
// only while that path is listed in tools/not-compiling.txt. It has only the cases compiling callers use, with
// the real file's bodies: the update dialog's 4 (download, after the notification permission from API 33),
// 5 (open the system installer for a valid download, else download), 6 (Android's "Install unknown apps"
// settings) and 7 (later: the version is recorded as dismissed, the manifest and status cleared).
package app.raltezo.ui;

import android.content.Intent;
import android.os.Build;

import app.language.Strings;
import app.ledger.actions.MainViewModel;
import app.ledger.actions.UpdateStateReducer;
import app.update.DownloadCompleteState;
import app.update.DownloadProgress;
import app.update.InstallEvent;
import app.update.InstallStarted;

import com.raltezo.app.MainActivity;
import com.raltezo.app.domain.UpdateManifest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0<Unit> {
    public final int index;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke() {
        MainActivity activity = this.activity;
        switch (this.index) {
            case 4:
                if (Build.VERSION.SDK_INT < 33 || activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                    activity.getViewModel().downloadUpdate();
                } else {
                    activity.getPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
                }
                break;
            case 5: {
                Intent updateInstallIntent = activity.getViewModel().getUpdateInstallIntent();
                if (updateInstallIntent != null) {
                    try {
                        // Works on a copy, so the stored install intent keeps its original flags.
                        Intent intent = new Intent(updateInstallIntent);
                        intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Throwable failure) {
                        String message = failure.getMessage();
                        if (message == null) {
                            message = Strings.translate("Unable to launch system APK installer");
                        }
                        activity.getViewModel().reportUpdateError(message);
                    }
                } else {
                    activity.getViewModel().downloadUpdate();
                }
                break;
            }
            case 6:
                activity.openInstallUnknownAppsSettings();
                break;
            case 7: {
                MainViewModel viewModel = activity.getViewModel();
                UpdateManifest updateManifest = viewModel.getUpdateManifestState().getValue();
                if (updateManifest != null) {
                    InstallEvent value = viewModel.getUpdateStatusState().getValue();
                    // Acts only when the status is not preparing, progressing, complete or awaiting confirmation.
                    if (!(value instanceof InstallStarted) && !(value instanceof DownloadProgress)
                            && !(value instanceof DownloadCompleteState) && !(value instanceof InstallEvent.AwaitingUserConfirmation)) {
                        // Kotlin's internal sessionManager, under the name Java sees.
                        viewModel.sessionState.setValue(viewModel.getSessionManager$raltezo().update(new UpdateStateReducer(updateManifest, 0)));
                        viewModel.getUpdateManifestState().setValue(null);
                        viewModel.getUpdateStatusState().setValue(null);
                    }
                }
                break;
            }
            default:
                throw new IllegalStateException("MainActivityAction " + this.index + " waits for the real file");
        }
        return Unit.INSTANCE;
    }
}
