/*
 * Flow collector bound to a MainViewModel that turns emitted values into update state; the kind
 * chosen at construction fixes how emit reads its value. Kind 0 maps an install attempt result
 * onto the view model's update status. Any other kind reads a Boolean, keeps the update manifest
 * in step with it and starts an update check when it is true. emit works synchronously and always
 * returns Unit.
 */
package app.ledger.actions;

import app.update.InstallEvent.AwaitingUserConfirmation;
import app.update.InstallAttemptResult;
import app.update.InstallAttemptSucceeded;
import app.update.InstallEvent;
import app.update.Installing;
import app.update.InstallStarted;
import app.update.InstallStatusSucceeded;
import app.update.InstallAttemptResult.UserConfirmationRequired;

import kotlin.NoWhenBranchMatchedException;

import com.raltezo.app.domain.UpdateManifest;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;

public final class PassphraseStateCollector implements FlowCollector {
    public final int kind;
    public final MainViewModel owner;

    public PassphraseStateCollector(MainViewModel viewModel, int kind) {
        this.kind = kind;
        owner = viewModel;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        // Any kind other than 0 takes the Boolean branch, so a value that is not a Boolean there
        // fails with ClassCastException, and a null one with NullPointerException on unboxing.
        switch (kind) {
            case 0: {
                InstallEvent.Failed installStatus;
                MainViewModel viewModel = owner;
                MutableStateFlow statusState = viewModel.getUpdateStatusState();

                // The three known result types map to status values: a confirmation request
                // carries its intent into AwaitingUserConfirmation, success becomes the shared
                // InstallStatusSucceeded, and a failure keeps its message in InstallEvent.Failed.
                if (result instanceof UserConfirmationRequired) {
                    AwaitingUserConfirmation awaitingUserConfirmation =
                            new AwaitingUserConfirmation(((UserConfirmationRequired) result).getIntent());

                    statusState.setValue(awaitingUserConfirmation);
                } else {
                    if (result instanceof InstallAttemptSucceeded) {
                        statusState.setValue(InstallStatusSucceeded.INSTANCE);
                    } else {
                        // Any other value, including null, throws NoWhenBranchMatchedException and
                        // leaves the status unchanged.
                        if (!(result instanceof InstallAttemptResult.Failed)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        installStatus = new InstallEvent.Failed(((InstallAttemptResult.Failed) result).getMessage());

                        statusState.setValue(installStatus);
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue = (Boolean) result;
                MainViewModel viewModel = owner;
                MutableStateFlow manifestState = viewModel.getUpdateManifestState();

                if (!booleanValue) {
                    // Keep the manifest while an install is still under way
                    MutableStateFlow statusState = viewModel.getUpdateStatusState();
                    if (!(statusState.getValue() instanceof Installing)
                            && !(statusState.getValue() instanceof InstallStarted)
                            && !(statusState.getValue() instanceof InstallStatusSucceeded)) {
                        manifestState.setValue(null);
                    }
                } else {
                    // An already present manifest is kept. Otherwise the cached one is read with
                    // false, and only a non-null result is stored, so a cache miss leaves the
                    // state null.
                    if (manifestState.getValue() == null) {
                        UpdateManifest manifest = viewModel.getUpdateManager().cachedAvailable(false);
                        if (manifest != null) {
                            manifestState.setValue(manifest);
                        }
                    }
                    // The update check runs on every true value, whether or not a cached manifest
                    // was found.
                    viewModel.checkForUpdate(false);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
