package app.category;

import java.util.ArrayList;

/**
 * Re-runs Card.boundCard with the values captured at construction, in constructor order.
 * changedArg is ignored; changed | 1 sets bit 0 of the stored value, and defaultFlags passes
 * through unchanged.
 */
public final class BoundContent implements sb.f {
  public final String title;
  public final s1.q_2 points;
  public final float flags;
  public final int changed;
  public final String subtitle;
  public final int defaultFlags;
  public final ArrayList items;
  public final sb.d_2 style;

  public BoundContent(ArrayList items, String title, String subtitle, sb.d_2 style, s1.q_2 points, float flags, int changed, int defaultFlags) {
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
    c1.m_2 composer = (c1.m_2)composerArg;
    Card.boundCard(this.items, this.title, this.subtitle, this.style, this.points, this.flags, composer, c1.s_2.F(this.changed | 1), this.defaultFlags);
    return eb.a0_2.a;
  }
}
