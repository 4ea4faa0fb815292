package app.category;

import app.raltezo.ui.RalteZoSlots;

public final class ActionContent implements sb.f {
  public final int index;
  public final sb.a_2 $$primaryAction;
  public final sb.a_2 $$secondaryAction;

  public ActionContent(sb.a_2 primaryAction, sb.a_2 secondaryAction, int changed, int index) {
    this.index = index;
    this.$$primaryAction = primaryAction;
    this.$$secondaryAction = secondaryAction;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    c1.m_2 composer = (c1.m_2)composerArg;
    // Index 0 renders Card.actionRow, and every other index renders RalteZoSlots.actionButtons.
    // changedArg is ignored; the fixed values 7 and 1 go through c1.s_2.F instead.
    switch(this.index) {
      case 0: {
        Card.actionRow(this.$$primaryAction, this.$$secondaryAction, composer, c1.s_2.F(7));
        break;
      }
      default: {
        RalteZoSlots.actionButtons(this.$$primaryAction, this.$$secondaryAction, composer, c1.s_2.F(1));
        break;
      }
    }
    return eb.a0_2.a;
  }
}
