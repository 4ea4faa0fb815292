package app.activity;

import core.Unit;

public final class InvokeSwitchAction implements functions.Action {
    public final int index;
    public final BackDispatcher owner;

    public InvokeSwitchAction(BackDispatcher backDispatcher, int index) {
        this.index = index;
        this.owner = backDispatcher;
    }

    @Override
    public final Object invoke() {
        // Index 1 cancels the back gesture; 0 and every other value run the normal back press.
        switch (index) {
            case 0:
                owner.onBackPressed();
                return Unit.INSTANCE;
            case 1:
                owner.onBackCancelled();
                return Unit.INSTANCE;
            default:
                owner.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
