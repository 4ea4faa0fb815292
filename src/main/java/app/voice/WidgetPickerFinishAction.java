/*
 * Closes the captured activity and then calls overridePendingTransition(0, 0), so it leaves
 * without a transition animation. Every classId branch does exactly the same thing, so the id does
 * not change the result.
 */
package app.voice;

import com.raltezo.app.widget.WidgetListPickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetPickerFinishAction implements Function0 {

    public final int classId;
    public final WidgetListPickerActivity $this;

    public WidgetPickerFinishAction(final WidgetListPickerActivity $this, final int classId) {
        this.classId = classId;
        this.$this = $this;
    }

    public final Object invoke() {
        final Unit $INSTANCE = Unit.INSTANCE;
        final int classId = this.classId;
        final WidgetListPickerActivity $this = this.$this;
        switch (classId) {
          default:
            $this.finish();
            // The call comes right after finish so that the zero animation ids apply to this exit.
            // Calling it in the other order would leave the default exit animation in place.
            $this.overridePendingTransition(0, 0);
            return $INSTANCE;
          case 1:
            $this.finish();
            $this.overridePendingTransition(0, 0);
            return $INSTANCE;
          case 0:
            $this.finish();
            $this.overridePendingTransition(0, 0);
            return $INSTANCE;
        }
    }
}
