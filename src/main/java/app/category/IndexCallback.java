/*
 * A Function0 that writes a fixed index into a shared MutableIntState each time it is invoked.
 * Every kind performs the same write, so many instances built over one state make the last-invoked
 * index its value.
 */
package app.category;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IndexCallback implements Function0 {
    public final int kind;
    public final int index;
    public final MutableIntState owner;

    /**
     * kind is kept, but invoke behaves identically for all values, including ones outside 0 and 1.
     */
    public IndexCallback(int index, MutableIntState owner, int kind) {
        this.kind = kind;
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.setIntValue(index);
                break;
            case 1:
                owner.setIntValue(index);
                break;
            default:
                owner.setIntValue(index);
                break;
        }
        return Unit.INSTANCE;
    }
}
