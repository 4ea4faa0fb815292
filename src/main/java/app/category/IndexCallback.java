package app.category;

import app.coroutine.Controller;
import app.functions.Action;
import app.core.Unit;

/**
 * Every kind does the same thing: it calls selectIndex on owner with the stored index and returns
 * Unit.INSTANCE.
 */
public final class IndexCallback implements Action {
    public final int kind;
    public final int index;
    public final Controller owner;

    public IndexCallback(int index, Controller owner, int kind) {
        this.kind = kind;
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.selectIndex(index);
                break;
            case 1:
                owner.selectIndex(index);
                break;
            default:
                owner.selectIndex(index);
                break;
        }
        return Unit.INSTANCE;
    }
}
