package app.ledger.ui;

import app.ledger.actions.MainViewModel;
import app.theme.AppTheme;

/**
 * Captures the values the button body reads. The first five also decide whether its click action
 * is rebuilt.
 */
public final class BoxContent implements sb.f {
    public final String label;
    public final double alpha;
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final MainViewModel shape;
    public final c1.g1_2 inputState;
    public final c1.g1_2 focusState;
    public final c1.g1_2 hoverState;
    public final c1.g1_2 pressState;
    public final c1.g1_2 errorState;

    public BoxContent(long startTime, long endTime, MainViewModel shape, double alpha, String label, boolean enabled, c1.g1_2 inputState, c1.g1_2 focusState, c1.g1_2 hoverState, c1.g1_2 pressState, c1.g1_2 errorState) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.shape = shape;
        this.alpha = alpha;
        this.label = label;
        this.enabled = enabled;
        this.inputState = inputState;
        this.focusState = focusState;
        this.hoverState = hoverState;
        this.pressState = pressState;
        this.errorState = errorState;
    }

    /**
     * Only the two low bits of rawFlags are read. For example, flags 2 gives flag false and low
     * bit 0, while flags 3 gives true and 1.
     */
    @Override
    public final Object invoke(Object composer, Object rawFlags) {
        c1.m_2 composer2 = (c1.m_2) composer;
        int flagBits = (Integer) rawFlags;
        int i = (flagBits & 3);
        int y2 = 2;
        boolean flag;
        flag = (i != y2);
        int y = 1;
        c1.l0_2 h = (c1.l0_2) composer2;
        if (h.T(flagBits & y, flag)) {
            final c0.v1_2 theme = z0.u_2.a;
            long tertiaryColor = AppTheme.getTertiaryColor(composer2);
            z0.t_2 theme2 = z0.u_2.a(tertiaryColor, 0L, 0L, 0L, composer2, 14);
            long startTime = this.startTime;
            boolean endTime = h.f(startTime);
            long endTime2 = this.endTime;
            // The non-short-circuit | keeps every one of these calls running, even after an
            // earlier one has returned true.
            endTime = h.f(endTime2) | endTime;
            final MainViewModel mainViewModel = this.shape;
            endTime = h.i(mainViewModel) | endTime;
            final double alpha = this.alpha;
            endTime = h.c(alpha) | endTime;
            final String str = this.label;
            endTime = h.g(str) | endTime;
            Object remembered = h.Q();
            // Rebuild the click action only when an input changed or nothing is remembered yet.
            if (endTime || remembered == c1.l_2.a) {
                final c1.g1_2 inputState = this.inputState;
                final c1.g1_2 focusState = this.focusState;
                final c1.g1_2 hoverState = this.hoverState;
                final c1.g1_2 pressState = this.pressState;
                AddAssetAction addAssetAction = new AddAssetAction(startTime, endTime2, mainViewModel, alpha, str, inputState, focusState, hoverState, pressState, this.errorState);
                h.l0(addAssetAction);
                remembered = addAssetAction;
            }
            // The remembered value is cast back, so anything stored at this slot must be an
            // sb.a_2.
            sb.a_2 action = (sb.a_2) remembered;
            final boolean enabled = this.enabled;
            m1.g_2 content = DashboardScreenKt.buttonContent;
            z0.p6_2.b(action, null, enabled, null, theme2, null, null, null, content, composer2, 0x30000000, 490);
        } else {
            // Taken when the check above returns false, so no action is built and nothing is
            // drawn.
            h.W();
        }
        return eb.a0_2.a;
    }
}
