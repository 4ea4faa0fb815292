// R8 lambda group under this name, of which androidx/compose/viewmodel/ViewModelLocals.java builds kind 2:
// lifecycle-viewmodel-compose's LocalViewModelStoreOwner default (no owner provided: null, so the owner is looked up
// from the view tree). Its other kinds are named by no file.
package app.layout.function;

import kotlin.jvm.functions.Function0;

public final class j8_2 implements Function0<Object> {
    private final int kind;

    public j8_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            return null;
        }
        throw new IllegalArgumentException("j8_2 kind " + kind);
    }
}
