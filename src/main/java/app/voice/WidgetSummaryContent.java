/*
 * Passes the string that PendingCaptureKt.displayName builds from the two captured maps and the
 * CategoryEntity to l8_2.b, together with cd.l_2.z(11). This happens whenever the changed flags do
 * not allow a skip.
 */
package app.voice;

import java.util.Map;

import app.ledger.model.CategoryEntity;

import z0.l8_2;

public final class WidgetSummaryContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects a branch in invoke, but case 0 and the default run the same code, so any id gives
     * the same output.
     */
    public final int $id;
    public final CategoryEntity $this_stateAsA11yIndicator;
    public final Map $this_stateAsSrc;
    public final Map $this_collectAsState;

    public WidgetSummaryContent(CategoryEntity categoryEntity, Map map, Map map2, int i) {
        this.$id = i;
        this.$this_stateAsA11yIndicator = categoryEntity;
        this.$this_stateAsSrc = map;
        this.$this_collectAsState = map2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.$id) {
            case 0:
            {
                // Unboxing the flags throws if the second argument is not a non-null Integer.
                int intValue = (Integer) obj2;
                // Low two changed bits equal to 2, with skipping allowed, mean nothing changed.
                // skipToGroupEnd then keeps the earlier output instead of calling displayName
                // again.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    l8_2.b(PendingCaptureKt.displayName(this.$this_stateAsSrc, this.$this_collectAsState, this.$this_stateAsA11yIndicator), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241646);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    l8_2.b(PendingCaptureKt.displayName(this.$this_stateAsSrc, this.$this_collectAsState, this.$this_stateAsA11yIndicator), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241646);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
