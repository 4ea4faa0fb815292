/*
 * Draws one labelled button inside a composition, with every branch wired to the same stored click
 * callback. The index fixed at construction picks the label, the button helper and, for two
 * entries, the colors. Each call unboxes the changed mask and asks the composer whether to run,
 * then either emits the button or skips to the group end, and returns Unit.
 */
package app.category;

import app.ledger.ui.DashboardScreenKt;
import app.raltezo.ui.RalteZoSlots;
import app.theme.AppTheme;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import z0.p6_2;

public final class IconButtonContent implements kotlin.jvm.functions.Function2 {
  /**
   * Indices 0 to 6 use Card labels, 7 to 11 use DashboardScreenKt labels, and 12 uses
   * RalteZoSlots.confirmLabel. Any other value, including a negative one, takes the default.
   */
  public final int index;
  /**
   * The click callback handed to every branch as the first argument of p6_2.j or p6_2.b; it is
   * never invoked here.
   */
  public final kotlin.jvm.functions.Function0 content$delegate;

  public IconButtonContent(int value, kotlin.jvm.functions.Function0 action) {
    this.index = value;
    this.content$delegate = action;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Each case returns on its own, so there is no fall-through. Unboxing changedArg throws
    // NullPointerException if it is null and ClassCastException if it is not an Integer.
    switch(this.index) {
      case 0: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Compose only when forced (bit 0) or when the inputs are not all unchanged
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          // Cases 0, 1, 2, 4, 5 and 6 make this same call and differ only in the Card label passed
          // as the seventh argument; the trailing 0x30000000 and 510 are the same in each.
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.cancelLabel, composer, 0x30000000, 510);
        }
        else {
          // Skipping leaves the button composed earlier in place instead of emitting a new one.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.closeLabel, composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.dismissLabel, composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          androidx.compose.foundation.layout.PaddingValues contentPadding = z0.u_2.a;
          // Unlike the p6_2.j branches, this one builds a ButtonColors from the theme's primary
          // color and a corner shape from j0.e.a(10). It passes both to p6_2.b, with 486 in place
          // of 510 as the last argument.
          androidx.compose.material3.ButtonColors colors = z0.u_2.a(AppTheme.getPrimaryColor(composer), 0L, 0L, 0L, composer, 14);
          androidx.compose.foundation.shape.RoundedCornerShape shape = j0.e.a(10);
          p6_2.b(this.content$delegate, null, false, shape, colors, null, null, null, Card.saveLabel, composer, 0x30000000, 486);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 4: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.backLabel, composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 5: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.doneLabel, composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 6: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.okLabel, composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 7: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          // Indices 7 to 11 read their labels through DashboardScreenKt getters on each
          // composition, while 0 to 6 read Card fields directly. The two groups do not line up
          // position by position: index 4 gives Card.backLabel but index 10 gives
          // DashboardScreenKt.getDoneLabel(), and the Dashboard group has no back or save entry.
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.getCancelLabel(), composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 8: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.getCloseLabel(), composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 9: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.getDismissLabel(), composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 10: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.getDoneLabel(), composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 11: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.getOkLabel(), composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 12: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          androidx.compose.foundation.layout.PaddingValues contentPadding = z0.u_2.a;
          // Builds colors from the accent color rather than the primary one and passes null where
          // index 3 passes a shape; the last argument is 494 rather than 486.
          androidx.compose.material3.ButtonColors colors = z0.u_2.a(AppTheme.getAccentColor(composer), 0L, 0L, 0L, composer, 14);
          p6_2.b(this.content$delegate, null, false, null, colors, null, null, null, RalteZoSlots.confirmLabel, composer, 0x30000000, 494);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // Any index above 12 or below 0 also lands here, so a mistyped index quietly shows
      // RalteZoSlots.cancelLabel.
      default: {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          // Same call shape as cases 0 to 2 and 4 to 11, differing only in the label passed
          // seventh.
          p6_2.j(this.content$delegate, null, false, null, null, null, RalteZoSlots.cancelLabel, composer, 0x30000000, 510);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
