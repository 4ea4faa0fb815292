package app.category;

import com.raltezo.app.domain.UpdateManifest;

import base.Unit;
import functions.Action;
import functions.Function2;
import app.update.ErrorMessage;
import app.coroutine.ComposeStates;
import app.coroutine.Composer;

/**
 * Recomposition wrapper that redraws the update dialog from the values captured at construction.
 */
public final class UpdateDialogLambda implements Function2 {
    public final UpdateManifest manifest;
    public final String suggestedFileName;
    public final long totalDownloadBytes;
    public final ErrorMessage state;
    public final Action onConfirm;
    public final Action onDismiss;
    public final Action onLater;
    public final boolean isMandatory;
    public final Action onDetails;

    public UpdateDialogLambda(UpdateManifest manifest, String suggestedFileName, long totalDownloadBytes, ErrorMessage state, Action onConfirm, Action onDismiss, Action onLater, boolean isMandatory, Action onDetails, int flags) {
        this.manifest = manifest;
        this.suggestedFileName = suggestedFileName;
        this.totalDownloadBytes = totalDownloadBytes;
        this.state = state;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onLater = onLater;
        this.isMandatory = isMandatory;
        this.onDetails = onDetails;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // o1 is ignored. The changed flags are always rebuilt from 1, so every call passes the
        // same flags to updateDialog.
        int changed = ComposeStates.updateChangedFlags(1);
        Components.updateDialog(manifest, suggestedFileName, totalDownloadBytes, state, onConfirm, onDismiss, onLater, isMandatory, onDetails, composer, changed);
        return Unit.INSTANCE;
    }
}
