/*
 * Adapts the update dialog composable to a two-argument composable body. It stores the update
 * manifest, download details, install state and the dialog's callbacks, and forwards them all
 * together with computed changed flags.
 */
package app.category;

import com.raltezo.app.domain.UpdateManifest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.update.InstallEvent;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;

/**
 * The captured values are final and set once by the constructor. The constructor's flags argument
 * is not stored.
 */
public final class UpdateDialogLambda implements Function2 {
    public final UpdateManifest manifest;
    public final String suggestedFileName;
    /**
     * Passed through unchanged as the total download size in bytes.
     */
    public final long totalDownloadBytes;
    public final InstallEvent state;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onLater;
    /**
     * Forwarded to the dialog together with the other values; this lambda does not interpret it.
     */
    public final boolean isMandatory;
    public final Function0 onDetails;

    public UpdateDialogLambda(UpdateManifest manifest, String suggestedFileName, long totalDownloadBytes, InstallEvent state, Function0 onConfirm, Function0 onDismiss, Function0 onLater, boolean isMandatory, Function0 onDetails, int flags) {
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
        int changed = c1.s_2.F(1);
        // The arguments are forwarded in the order the dialog composable declares them. The
        // Composer comes from o, and o1 is not read.
        Components.updateDialog(manifest, suggestedFileName, totalDownloadBytes, state, onConfirm, onDismiss, onLater, isMandatory, onDetails, composer, changed);
        return Unit.INSTANCE;
    }
}
