package w;

import androidx.compose.foundation.IndicationInstance;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

/**
 * Stands in for foundation's no-op indication (app/ui/NoOp.java holds the shared instance): it draws the content
 * and nothing over it, as `NoIndicationInstance` does (whose own instance Java cannot construct).
 */
public final class z0_2 implements IndicationInstance {
    @Override
    public void drawIndication(ContentDrawScope scope) {
        scope.drawContent();
    }
}
