package app.voice;

import android.app.Activity;

import com.raltezo.app.widget.QuickTransactionOverlayActivity;

/**
 * Every $id value runs the same steps, so any id closes the overlay the same way.
 */
public final class OverlayFinishAction implements sb.a_2 {
    public final int $id;
    public final QuickTransactionOverlayActivity $this_QuickTransactionOverlayScreen;

    public OverlayFinishAction(QuickTransactionOverlayActivity quickTransactionOverlayActivity, int i) {
        this.$id = i;
        this.$this_QuickTransactionOverlayScreen = quickTransactionOverlayActivity;
    }

    @Override
    public final Object invoke() {
        eb.a0_2 unit = eb.a0_2.a;
        Activity quickTransactionOverlayActivity = this.$this_QuickTransactionOverlayScreen;
        switch (this.$id) {
            case 0:
            {
                QuickTransactionIntents unused = QuickTransactionOverlayActivity.Companion;
                quickTransactionOverlayActivity.finish();
                // Must come after finish(). Passing 0 for both animations removes the exit
                // transition, so the overlay disappears without sliding or fading over the app
                // underneath.
                quickTransactionOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            case 1:
            {
                QuickTransactionIntents unused = QuickTransactionOverlayActivity.Companion;
                quickTransactionOverlayActivity.finish();
                quickTransactionOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            default:
            {
                QuickTransactionIntents unused = QuickTransactionOverlayActivity.Companion;
                quickTransactionOverlayActivity.finish();
                quickTransactionOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
        }
    }
}
