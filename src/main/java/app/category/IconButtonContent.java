package app.category;

import app.ledger.ui.DashboardScreenKt;
import app.raltezo.ui.RalteZoSlots;
import app.theme.AppTheme;
import app.layout.function.p6_2;

/**
 * One class backs many label buttons: index picks the label and style, and content$delegate is
 * passed unchanged as the first argument of the button call. It is never invoked in this class.
 */
public final class IconButtonContent implements sb.f {
  /**
   * Indices 0 to 6 use Card labels, 7 to 11 use DashboardScreenKt labels, and 12 uses
   * RalteZoSlots.confirmLabel. Any other value, including a negative one, takes the default.
   */
  public final int index;
  public final sb.a_2 content$delegate;

  public IconButtonContent(int value, sb.a_2 action) {
    this.index = value;
    this.content$delegate = action;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch(this.index) {
      case 0: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        // Compose only when forced (bit 0) or when the inputs are not all unchanged
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.cancelLabel, composer, 0x30000000, 510);
        }
        else {
          // On the skip path nothing is emitted, so neither the label nor content$delegate is
          // read.
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 1: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.closeLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 2: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.dismissLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 3: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          // Index 3 is the only case with a custom shape and the primary theme color. It calls
          // p6_2.b rather than p6_2.j.
          c0.v1_2 contentPadding = z0.u_2.a;
          z0.t_2 colors = z0.u_2.a(AppTheme.getPrimaryColor(composer), 0L, 0L, 0L, composer, 14);
          j0.d_2 shape = j0.e.a(10);
          // The last argument is 486 here, 494 in case 12 and 510 everywhere else. 486 = 510 − 8 −
          // 16 and 494 = 510 − 16, tracking the shape and colors arguments passed instead of null.
          // Edit these numbers together with the argument list.
          p6_2.b(this.content$delegate, null, false, shape, colors, null, null, null, Card.saveLabel, composer, 0x30000000, 486);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 4: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.backLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 5: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.doneLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 6: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, Card.okLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 7: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.cancelLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 8: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.closeLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 9: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.dismissLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 10: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.doneLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 11: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, DashboardScreenKt.okLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 12: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          c0.v1_2 contentPadding = z0.u_2.a;
          z0.t_2 colors = z0.u_2.a(AppTheme.getAccentColor(composer), 0L, 0L, 0L, composer, 14);
          // Same as case 3 but with the accent color and no custom shape, which is why this uses
          // 494 instead of 486.
          p6_2.b(this.content$delegate, null, false, null, colors, null, null, null, RalteZoSlots.confirmLabel, composer, 0x30000000, 494);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      // Any index above 12 or below 0 also lands here, so a mistyped index quietly shows
      // RalteZoSlots.cancelLabel.
      default: {
        c1.m_2 composer = (c1.m_2)composerArg;
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          p6_2.j(this.content$delegate, null, false, null, null, null, RalteZoSlots.cancelLabel, composer, 0x30000000, 510);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
    }
  }
}
