/*
 * Captures every argument of Card.boundCard at construction and replays them unchanged when
 * invoked with a Composer. The same card can then be composed again later from the stored values,
 * and the call returns Unit.
 */
package app.category;

import java.util.ArrayList;

public final class BoundContent implements kotlin.jvm.functions.Function2 {
  public final String title;
  public final androidx.compose.ui.Modifier points;
  public final float flags;
  public final int changed;
  public final String subtitle;
  public final int defaultFlags;
  public final ArrayList items;
  public final kotlin.jvm.functions.Function1 style;

  public BoundContent(ArrayList items, String title, String subtitle, kotlin.jvm.functions.Function1 style, androidx.compose.ui.Modifier points, float flags, int changed, int defaultFlags) {
    this.items = items;
    this.title = title;
    this.subtitle = subtitle;
    this.style = style;
    this.points = points;
    this.flags = flags;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
    // The OR with 1 sets bit 0, which the shouldExecute checks in this package treat as forced. A
    // stored changed of 6 reaches c1.s_2.F as 7, while defaultFlags passes through untouched.
    Card.boundCard(this.items, this.title, this.subtitle, this.style, this.points, this.flags, composer, c1.s_2.F(this.changed | 1), this.defaultFlags);
    return kotlin.Unit.INSTANCE;
  }
}
