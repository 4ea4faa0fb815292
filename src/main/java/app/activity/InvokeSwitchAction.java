/*
 * Kotlin Function0 that forwards to an OnBackPressedDispatcher. Index 1 reports a cancelled back
 * gesture, while index 0 and any other index trigger a back press, and each path returns Unit.
 */
package app.activity;

import kotlin.Unit;

public final class InvokeSwitchAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final androidx.activity.OnBackPressedDispatcher owner;

    public InvokeSwitchAction(androidx.activity.OnBackPressedDispatcher backDispatcher, int index) {
        this.index = index;
        this.owner = backDispatcher;
    }

    /**
     * Returning Unit.INSTANCE meets the Function0 contract for callers that expect a
     * Unit-returning lambda.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                owner.onBackPressed();
                return Unit.INSTANCE;
            case 1:
                owner.dispatchOnBackCancelled();
                return Unit.INSTANCE;
            default:
                owner.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
