/*
 * Renders one of three screens, passing each the same captured MainViewModel and callback along
 * with the Composer given as the first argument. The kind set in the constructor picks the screen:
 * 0 the backup screen, 1 the category picker, and any other value the notification settings.
 */
package app.ledger.ui;

import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import app.ledger.actions.MainViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemActionHandler implements Function2 {
    public final int kind;
    public final MainViewModel state;
    public final Function0 callback;

    public ItemActionHandler(MainViewModel mainViewModel, Function0 action, int unusedFlags, int kind) {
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
