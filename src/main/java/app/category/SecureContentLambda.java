/*
 * Composable lambda with two modes, chosen by constructor. Mode 0 shows ForecastEntry.secureBanner
 * for an activity and a VaultStore. Mode 1 shows BudgetScreen for a MainViewModel. payload and
 * extra hold different types in each mode, so the casts in invoke hold only while mode matches the
 * constructor that filled them.
 */
package app.category;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import app.ledger.actions.MainViewModel;
import app.ledger.ui.BudgetScreensKt;
import com.raltezo.app.security.VaultStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecureContentLambda implements Function2 {
    public final int mode;
    public final Object payload;
    public final int changedFlags;
    /**
     * In mode 1 this and changedFlags are passed on as ordinary BudgetScreen arguments, not as
     * change bits.
     */
    public final int index;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Object extra;

    /**
     * The last int argument is ignored. extra holds a Function0 here and a VaultStore in the other
     * constructor.
     */
    public SecureContentLambda(MainViewModel mainViewModel, int changedFlags, int index, Function0 onPrimary, Function0 onSecondary, Function0 extra, int i) {
        this.mode = 1;
        this.payload = mainViewModel;
        this.changedFlags = changedFlags;
        this.index = index;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.extra = extra;
    }

    public SecureContentLambda(ComponentActivity owner, VaultStore vaultStore, Function0 onPrimary, Function0 onSecondary, int changedFlags, int index) {
        this.mode = 0;
        this.payload = owner;
        this.extra = vaultStore;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ComponentActivity owner = (ComponentActivity) this.payload;
                VaultStore vaultStore = (VaultStore) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured flags get bit 0 forced on before being passed as the banner's
                // change bits; index goes through as the last argument.
                int flags = c1.s_2.F(this.changedFlags | 1);
                ForecastEntry.secureBanner(owner, vaultStore, onPrimary, onSecondary, composer, flags, index);
                break;
            default:
                MainViewModel mainViewModel = (MainViewModel) this.payload;
                Function0 extraAction = (Function0) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The budget screen always receives the same fixed flag word, whatever the caller
                // passes in.
                int flags2 = c1.s_2.F(3073);
                BudgetScreensKt.BudgetScreen(mainViewModel, changedFlags, index, onPrimary, onSecondary, extraAction, composer2, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
