/*
 * Closes the quick-transaction overlay screen. The Function0 holds the activity and an id, and
 * invoke finishes the activity and suppresses its exit animation before returning Unit. Id 0, id 1
 * and every other value run the same two calls, so the id does not change the outcome.
 */
package app.voice;

import android.app.Activity;

import com.raltezo.app.widget.QuickTransactionOverlayActivity;

public final class OverlayFinishAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Chosen at construction. invoke switches on it, but each branch does the same thing.
     */
    public final int $id;
    public final QuickTransactionOverlayActivity $this_QuickTransactionOverlayScreen;

    public OverlayFinishAction(QuickTransactionOverlayActivity quickTransactionOverlayActivity, int i) {
        this.$id = i;
        this.$this_QuickTransactionOverlayScreen = quickTransactionOverlayActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Activity quickTransactionOverlayActivity = this.$this_QuickTransactionOverlayScreen;
        switch (this.$id) {
            case 0:
            {
                QuickTransactionOverlayActivity.Companion unused = QuickTransactionOverlayActivity.Companion;
                // finish comes first and overridePendingTransition(0, 0) right after it, as
                // Android expects for an exit transition. With zeros no closing animation plays,
                // so the overlay disappears at once.
                quickTransactionOverlayActivity.finish();
                quickTransactionOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            case 1:
            {
                QuickTransactionOverlayActivity.Companion unused = QuickTransactionOverlayActivity.Companion;
                quickTransactionOverlayActivity.finish();
                quickTransactionOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            default:
            {
                QuickTransactionOverlayActivity.Companion unused = QuickTransactionOverlayActivity.Companion;
                quickTransactionOverlayActivity.finish();
                quickTransactionOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
        }
    }
}
