package app.ledger.actions;

import app.update.AwaitingUserConfirmation;
import app.update.InstallAttemptFailed;
import app.update.InstallAttemptSucceeded;
import app.update.InstallStatusFailed;
import app.update.InstallStatusInProgress;
import app.update.InstallStatusStarting;
import app.update.InstallStatusSucceeded;
import app.update.UserConfirmationRequired;

import startup.NoWhenBranchMatchedException;

import com.raltezo.app.domain.UpdateManifest;

import eb.Unit;
import gc.FlowCollector;
import gc.StateFlowImpl;
import ib.Continuation;

/**
 * With kind 0, values are install-attempt results that set the update status. With any other kind,
 * values are Booleans that either load or release the update manifest.
 */
public final class PassphraseStateCollector implements FlowCollector {
    public final int kind;
    public final MainViewModel owner;

    public PassphraseStateCollector(MainViewModel viewModel, int kind) {
        this.kind = kind;
        owner = viewModel;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        switch (kind) {
            case 0: {
                InstallStatusFailed installStatus;
                MainViewModel viewModel = owner;
                StateFlowImpl statusState = viewModel.updateStatusState;

                if (result instanceof UserConfirmationRequired) {
                    AwaitingUserConfirmation awaitingUserConfirmation =
                            new AwaitingUserConfirmation(((UserConfirmationRequired) result).intent);

                    statusState.updateState(null, awaitingUserConfirmation);
                } else {
                    if (result instanceof InstallAttemptSucceeded) {
                        statusState.updateState(null, InstallStatusSucceeded.INSTANCE);
                    } else {
                        // Any result type not handled above throws. A new install-attempt result
                        // type must therefore be added here.
                        if (!(result instanceof InstallAttemptFailed)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        installStatus = new InstallStatusFailed(((InstallAttemptFailed) result).message);

                        statusState.updateState(null, installStatus);
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                // A null or non-Boolean value fails at this unboxing.
                boolean booleanValue = (Boolean) result;
                MainViewModel viewModel = owner;
                StateFlowImpl manifestState = viewModel.manifestState;

                if (!booleanValue) {
                    // Keep the manifest while an install is still under way
                    StateFlowImpl statusState = viewModel.updateStatusState;
                    if (!(statusState.getValue() instanceof InstallStatusInProgress)
                            && !(statusState.getValue() instanceof InstallStatusStarting)
                            && !(statusState.getValue() instanceof InstallStatusSucceeded)) {
                        manifestState.i(null);
                    }
                } else {
                    // The manifest is only loaded when none is held. A null from loadManifest
                    // leaves the state unchanged.
                    if (manifestState.getValue() == null) {
                        UpdateManifest manifest = viewModel.updateRepository.loadManifest(false);
                        if (manifest != null) {
                            manifestState.updateState(null, manifest);
                        }
                    }
                    // The update check runs on every true value, even when a manifest is already
                    // present.
                    viewModel.checkForUpdate();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
