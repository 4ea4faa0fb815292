/*
 * Renders one of a LabelDao's two text fields inside a composition. Index 0 shows title in the
 * container color, and any other index shows subtitle in the secondary text color with
 * cd.l_2.z(13). Both fields are read on each run that is not skipped.
 */
package app.category;

import app.theme.AppTheme;
import app.layout.function.l8_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
  public final int index;
  public final LabelDao label;

  public TextContent(LabelDao label, int index) {
    this.index = index;
    this.label = label;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    switch(this.index) {
      case 0: {
        int changed = (Integer)changedArg;
        // Compose only when forced (bit 0) or when the inputs are not all unchanged
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          l8_2.b(this.label.title, null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFA);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          // Unlike the title branch, this one fills the fourth argument, and the two trailing
          // values change with it: 24576 instead of 0 and 262122 instead of 0x3FFFA.
          l8_2.b(this.label.subtitle, null, AppTheme.getSecondaryTextColor(composer), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
