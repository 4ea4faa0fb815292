/*
 * Renders one of two buttons, chosen by mode, as a composable lambda that receives a Composer and
 * its change bits. Both branches skip the group when the composer allows it. Otherwise each caches
 * an AuthSubmitAction in a remember slot and passes it as the first argument of a z0.p6_2 call.
 * Mode 0 also computes a valid flag from the item and hint states. The other mode builds its
 * content from a ScreenContentLambda over the email hint state.
 */
package app.ledger.ui;

import app.category.ScreenContentLambda;
import app.ledger.actions.MainViewModel;
import app.theme.AppTheme;

/**
 * Composable button content of the form; {@code mode} selects which button is shown.
 */
public final class FormFieldsContent implements kotlin.jvm.functions.Function2 {

    public final int mode;
    public final MainViewModel $viewModel;
    public final androidx.compose.runtime.MutableState $item;
    public final androidx.compose.runtime.MutableState $emailHint$delegate;
    public final androidx.compose.runtime.MutableState $hint;
    public final androidx.compose.runtime.MutableState $transaction;

    public FormFieldsContent(MainViewModel viewModel, androidx.compose.runtime.MutableState item,
                             androidx.compose.runtime.MutableState emailHint, androidx.compose.runtime.MutableState hint,
                             androidx.compose.runtime.MutableState txn, int mode) {
        this.mode = mode;
        this.$viewModel = viewModel;
        this.$item = item;
        this.$emailHint$delegate = emailHint;
        this.$hint = hint;
        this.$transaction = txn;
    }

    @Override
    public final Object invoke(Object compositionLocalProvider, Object intValue) {
        kotlin.Unit unit = eb.a0_2.a;
        Object emptySlot = c1.l_2.a;
        switch(this.mode) {

            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) compositionLocalProvider;
                int changed = (Integer) intValue;
                // When the low two bits of changed equal 2, the caller reported no argument
                // change. Any other value forces execution, and shouldExecute decides whether the
                // group runs or is skipped.
                boolean shouldRender = (changed & 3) != 2;
                int dirty = changed & 1;
                if (composer.shouldExecute(shouldRender, dirty)) {
                    boolean itemBlank = ac.p_2.t0((String) this.$item.getValue());
                    // valid needs t0 to be false for the item text, plus either a non-null email
                    // hint or t0 false for the hint text. For example, a null email hint together
                    // with a hint for which t0 returns true gives false.
                    final boolean valid = !itemBlank
                            && ((String) this.$emailHint$delegate.getValue() != null || !ac.p_2.t0((String) this.$hint.getValue()));
                    MainViewModel block = this.$viewModel;
                    // In this branch, only a new view model instance or an empty slot rebuilds the
                    // cached AuthSubmitAction. The item and hint state objects are not compared
                    // here.
                    boolean invoked = composer.changedInstance(block);
                    Object force8 = composer.rememberedValue();
                    if (invoked || force8 == emptySlot) {
                        AuthSubmitAction authSubmitAction4 = new AuthSubmitAction(block, this.$item, this.$emailHint$delegate, this.$hint, this.$transaction, 0);
                        composer.updateRememberedValue(authSubmitAction4);
                        force8 = authSubmitAction4;
                    }
                    // The remembered action is passed as the first argument and valid as the
                    // third, with the result of DashboardScreenKt.getEtaSlot14() further along.
                    z0.p6_2.j((kotlin.jvm.functions.Function0) force8, null, valid, null, null, null, DashboardScreenKt.getEtaSlot14(), composer, 805306368, 506);
                } else {
                    // Reached when composition finds nothing to redo, so the button emitted before
                    // stays as it is.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) compositionLocalProvider;
                int changed = (Integer) intValue;
                boolean shouldRender = (changed & 3) != 2;
                int dirty = changed & 1;
                if (composable.shouldExecute(shouldRender, dirty)) {
                    MainViewModel mainViewModel = this.$viewModel;
                    boolean changedAll = composable.changedInstance(mainViewModel);
                    androidx.compose.runtime.MutableState item = this.$item;
                    // Unlike mode 0, this branch also rebuilds the action when the item state
                    // object itself changes.
                    changedAll = changedAll | composable.changed(item);
                    Object invoked = composable.rememberedValue();
                    androidx.compose.runtime.MutableState emailHint = this.$emailHint$delegate;
                    if (changedAll || invoked == emptySlot) {
                        // emailHint is passed before item here, the reverse of mode 0's order,
                        // with 1 as the final mode argument.
                        invoked = new AuthSubmitAction(mainViewModel, emailHint, item, this.$hint, this.$transaction, 1);
                        composable.updateRememberedValue(invoked);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) invoked;
                    androidx.compose.foundation.layout.PaddingValues contentPadding = z0.u_2.a;
                    // z0.u_2.a receives the theme's tertiary color. The last content argument
                    // comes from m1.l_2.d, built from key -1006550054 and a ScreenContentLambda of
                    // mode 19 over emailHint.
                    z0.p6_2.b(onClick, null, false, null, z0.u_2.a(AppTheme.getTertiaryColor(composable), 0L, 0L, 0L, composable, 14), null, null, null,
                            m1.l_2.d(-1006550054, new ScreenContentLambda(19, emailHint), composable), composable, 805306368, 494);
                } else {
                    composable.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
