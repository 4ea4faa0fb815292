/*
 * Packages two callbacks with a fixed index so that a later call with a Composer can pass both
 * callbacks to one of two composables and return Unit. Only the index picks the target, and only
 * the three fields are kept after construction.
 */
package app.category;

import app.raltezo.ui.RalteZoSlots;

public final class ActionContent implements kotlin.jvm.functions.Function2 {
  public final int index;
  public final kotlin.jvm.functions.Function0 $$primaryAction;
  public final kotlin.jvm.functions.Function0 $$secondaryAction;

  public ActionContent(kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, int changed, int index) {
    this.index = index;
    this.$$primaryAction = primaryAction;
    this.$$secondaryAction = secondaryAction;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
    // Index 0 renders Card.actionRow, and every other index renders RalteZoSlots.actionButtons.
    // changedArg is ignored; the fixed values 7 and 1 go through c1.s_2.F instead.
    switch(this.index) {
      case 0: {
        // Both callbacks go through in the order the constructor received them, primary first.
        Card.actionRow(this.$$primaryAction, this.$$secondaryAction, composer, c1.s_2.F(7));
        break;
      }
      default: {
        RalteZoSlots.actionButtons(this.$$primaryAction, this.$$secondaryAction, composer, c1.s_2.F(1));
        break;
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
