package app.ledger.ui;

import app.coroutine.ComposeStates;
import app.coroutine.Composer;
import app.ledger.actions.MainViewModel;
import callbacks.Action;
import callbacks.Function2;
import core.Unit;

/**
 * Shows one settings screen by kind: 0 for backup, 1 for the category picker, any other for
 * notification settings. Each gets the same view model and callback.
 */
public final class ItemActionHandler implements Function2 {
    public final int kind;
    public final MainViewModel state;
    public final Action callback;

    /**
     * unusedFlags is accepted but never stored.
     */
    public ItemActionHandler(MainViewModel mainViewModel, Action action, int unusedFlags, int kind) {
        this.kind = kind;
        this.state = mainViewModel;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object callContext, Object screenKey) {
        Composer composer = (Composer) callContext;
        ((Integer) screenKey).intValue();
        switch (this.kind) {
            case 0:
                BackupSettings.backupScreen(this.state, this.callback, composer, ComposeStates.changedFlags(1));
                break;
            case 1:
                DashboardScreenKt.CategoryPickerContent(this.state, this.callback, composer,
                        ComposeStates.changedFlags(1));
                break;
            default:
                NotificationSettingsScreen.NotificationSettingsContent(this.state, this.callback,
                        composer, ComposeStates.changedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
