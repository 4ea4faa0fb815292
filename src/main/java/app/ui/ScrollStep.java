/*
 * Placement callback that places the stored Placeable shifted by -delta, along y for kind 0 and
 * along x for any other kind.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class ScrollStep implements Function1 {
  public final int kind;
  public final Placeable scrollState;
  public final int delta;

  public ScrollStep(int delta, int kind, Placeable scrollState) {
    this.kind = kind;
    this.scrollState = scrollState;
    this.delta = delta;
  }

  @Override
  public final Object invoke(Object receiver) {
    switch (kind) {
      case 0 -> {
        ((PlacementScope) receiver).placeRelative(scrollState, 0, -delta, 0f);
      }
      // placeRelative mirrors x in right-to-left layouts, so this horizontal shift flips there.
      // Example: delta 30 moves the content 30 pixels left in a left-to-right layout.
      default -> ((PlacementScope) receiver).placeRelative(scrollState, -delta, 0, 0f);
    }
    return Unit.INSTANCE;
  }
}
