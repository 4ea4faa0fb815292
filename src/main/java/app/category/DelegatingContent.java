package app.category;

import app.ledger.model.CategoryEntity;
import java.util.List;

/**
 * The two constructors share untyped fields. Kind 0 puts a CategoryEntity, List, sb.k_2 and sb.d_2
 * into data, items, icon and style; kind 1 puts s1.q_2, f2.f, String and sb.g_2 in the same slots.
 * invoke casts according to kind, so moving a value to another field throws ClassCastException.
 */
public final class DelegatingContent implements sb.f {
  public final int kind;
  public final int flags;
  public final Object data;
  public final String title;
  public final String subtitle;
  public final sb.a_2 onClick;
  public final Object items;
  public final eb.e style;
  public final Object icon;
  public final int changed;

  public DelegatingContent(String title, sb.a_2 onClick, s1.q_2 modifier, String subtitle, f2.f imageVector, String icon, sb.g_2 style, int changed, int flags) {
    this.kind = 1;
    this.title = title;
    this.onClick = onClick;
    this.data = modifier;
    this.subtitle = subtitle;
    this.items = imageVector;
    this.icon = icon;
    this.style = style;
    this.changed = changed;
    this.flags = flags;
  }

  public DelegatingContent(CategoryEntity category, String title, String subtitle, List items, sb.a_2 onClick, sb.k_2 icon, sb.d_2 onDismiss, int changed, int flags) {
    this.kind = 0;
    this.data = category;
    this.title = title;
    this.subtitle = subtitle;
    this.items = items;
    this.onClick = onClick;
    this.icon = icon;
    this.style = onDismiss;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch(this.kind) {
      case 0: {
        c1.m_2 composer = (c1.m_2)composerArg;
        CategoryDialogs.EditCategoryDialog((CategoryEntity)this.data, this.title, this.subtitle, (List)this.items, this.onClick, (sb.k_2)this.icon, (sb.d_2)this.style, composer, c1.s_2.F(this.changed | 1), this.flags);
        break;
      }
      default: {
        c1.m_2 composer = (c1.m_2)composerArg;
        // changedArg is ignored in both branches. The stored changed gets bit 0 set before
        // c1.s_2.F, and flags passes through unchanged.
        Card.contentCard(this.title, this.onClick, (s1.q_2)this.data, this.subtitle, (f2.f)this.items, (String)this.icon, (sb.g_2)this.style, composer, c1.s_2.F(this.changed | 1), this.flags);
        break;
      }
    }
    return eb.a0_2.a;
  }
}
