package app.category;

import app.ledger.actions.MainViewModel;
import app.ledger.ui.BudgetScreensKt;
import com.raltezo.app.security.VaultStore;

/**
 * Two-mode callable. The owner and vault constructor gives mode 0 (secure banner), and the
 * view-model constructor gives mode 1 (budget screen). payload and extra change type with the
 * mode.
 */
public final class SecureContentLambda implements sb.f {
    public final int mode;
    public final Object payload;
    public final int changedFlags;
    public final int index;
    public final sb.a_2 onPrimary;
    public final sb.a_2 onSecondary;
    public final Object extra;

    /**
     * The trailing int is ignored, and mode is always 1 for this constructor.
     */
    public SecureContentLambda(MainViewModel mainViewModel, int changedFlags, int index, sb.a_2 onPrimary, sb.a_2 onSecondary, sb.a_2 extra, int i) {
        this.mode = 1;
        this.payload = mainViewModel;
        this.changedFlags = changedFlags;
        this.index = index;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.extra = extra;
    }

    public SecureContentLambda(t4.x_2 owner, VaultStore vaultStore, sb.a_2 onPrimary, sb.a_2 onSecondary, int changedFlags, int index) {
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
                t4.x_2 owner = (t4.x_2) this.payload;
                VaultStore vaultStore = (VaultStore) this.extra;
                c1.m_2 composer = (c1.m_2) obj;
                ((Integer) obj2).intValue();
                int flags = c1.s_2.F(this.changedFlags | 1);
                ForecastEntry.secureBanner(owner, vaultStore, onPrimary, onSecondary, composer, flags, index);
                break;
            default:
                MainViewModel mainViewModel = (MainViewModel) this.payload;
                sb.a_2 extraAction = (sb.a_2) this.extra;
                c1.m_2 composer2 = (c1.m_2) obj;
                ((Integer) obj2).intValue();
                // Mode 1 passes the constant 3073 (binary 110000000001, bits 0, 10 and 11).
                // changedFlags goes to BudgetScreen as an ordinary argument.
                int flags2 = c1.s_2.F(3073);
                BudgetScreensKt.BudgetScreen(mainViewModel, changedFlags, index, onPrimary, onSecondary, extraAction, composer2, flags2);
                break;
        }
        return eb.a0_2.a;
    }
}
