package app.ledger.ui;

import app.category.ScreenContentLambda;
import app.ledger.actions.MainViewModel;
import app.theme.AppTheme;

/**
 * Composable button content of the form; {@code mode} selects which button is shown.
 */
public final class FormFieldsContent implements sb.f {

    public final int mode;
    public final MainViewModel $viewModel;
    public final c1.g1_2 $item;
    public final c1.g1_2 $emailHint$delegate;
    public final c1.g1_2 $hint;
    public final c1.g1_2 $transaction;

    public FormFieldsContent(MainViewModel viewModel, c1.g1_2 item,
                             c1.g1_2 emailHint, c1.g1_2 hint,
                             c1.g1_2 txn, int mode) {
        this.mode = mode;
        this.$viewModel = viewModel;
        this.$item = item;
        this.$emailHint$delegate = emailHint;
        this.$hint = hint;
        this.$transaction = txn;
    }

    @Override
    public final Object invoke(Object compositionLocalProvider, Object intValue) {
        eb.a0_2 unit = eb.a0_2.a;
        c1.e emptySlot = c1.l_2.a;
        switch(this.mode) {

            case 0: {
                c1.m_2 composer = (c1.m_2) compositionLocalProvider;
                int changed = (Integer) intValue;
                // When the low two bits of changed equal 2, the body may be skipped. Bit 0 is
                // passed as dirty.
                boolean shouldRender = (changed & 3) != 2;
                int dirty = changed & 1;
                c1.l0_2 composerImpl = (c1.l0_2) composer;
                if (composerImpl.T(dirty, shouldRender)) {
                    boolean itemBlank = ac.p_2.t0((String) this.$item.getValue());
                    // valid needs item to fail t0, and also needs either a non-null email hint or
                    // a hint that fails t0. Example: item "a", email hint null, hint " " gives
                    // false.
                    final boolean valid = !itemBlank
                            && ((String) this.$emailHint$delegate.getValue() != null || !ac.p_2.t0((String) this.$hint.getValue()));
                    MainViewModel block = this.$viewModel;
                    // The submit action is cached in the slot and rebuilt only when the view model
                    // changes or the slot is empty. Item and hint values are read through their
                    // state holders, so their changes need no rebuild.
                    boolean invoked = composerImpl.i(block);
                    Object force8 = composerImpl.Q();
                    if (invoked || force8 == emptySlot) {
                        AuthSubmitAction authSubmitAction4 = new AuthSubmitAction(block, this.$item, this.$emailHint$delegate, this.$hint, this.$transaction, 0);
                        composerImpl.l0(authSubmitAction4);
                        force8 = authSubmitAction4;
                    }
                    // valid is recomputed on every pass, while the click action comes from the
                    // cache.
                    z0.p6_2.j((sb.a_2) force8, null, valid, null, null, null, DashboardScreenKt.etaSlot14, composer, 805306368, 506);
                } else {
                    composerImpl.W();
                }
                return unit;
            }

            default: {
                c1.m_2 composable = (c1.m_2) compositionLocalProvider;
                int changed = (Integer) intValue;
                boolean shouldRender = (changed & 3) != 2;
                int dirty = changed & 1;
                c1.l0_2 composerImpl = (c1.l0_2) composable;
                if (composerImpl.T(dirty, shouldRender)) {
                    MainViewModel mainViewModel = this.$viewModel;
                    boolean changedAll = composerImpl.i(mainViewModel);
                    c1.g1_2 item = this.$item;
                    // This cache key also includes item.
                    changedAll = changedAll | composerImpl.g(item);
                    Object invoked = composerImpl.Q();
                    c1.g1_2 emailHint = this.$emailHint$delegate;
                    if (changedAll || invoked == emptySlot) {
                        // Email hint and item swap places compared with mode 0. Keep this order in
                        // step with AuthSubmitAction mode 1.
                        invoked = new AuthSubmitAction(mainViewModel, emailHint, item, this.$hint, this.$transaction, 1);
                        composerImpl.l0(invoked);
                    }
                    sb.a_2 onClick = (sb.a_2) invoked;
                    c0.v1_2 contentPadding = z0.u_2.a;
                    // Keep the key -1006550054 stable so the button content keeps its composition
                    // identity.
                    z0.p6_2.b(onClick, null, false, null, z0.u_2.a(AppTheme.getTertiaryColor(composable), 0L, 0L, 0L, composable, 14), null, null, null,
                            m1.l_2.d(-1006550054, new ScreenContentLambda(19, emailHint), composable), composable, 805306368, 494);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
