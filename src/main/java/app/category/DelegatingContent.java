/*
 * Stores the arguments for one of two composables, chosen by which constructor ran, and replays
 * them when invoked with a Composer. The first constructor sets kind to 1 for Card.contentCard and
 * the second sets kind to 0 for CategoryDialogs.EditCategoryDialog. Several Object fields hold
 * different types depending on kind, and invoke casts them back.
 */
package app.category;

import app.ledger.model.CategoryEntity;
import java.util.List;

public final class DelegatingContent implements kotlin.jvm.functions.Function2 {
  public final int kind;
  public final int flags;
  /**
   * Holds the Modifier when kind is 1 and the CategoryEntity when kind is 0. Items, icon and style
   * are shared the same way, so each cast in invoke is only valid for the kind that set the field.
   */
  public final Object data;
  public final String title;
  public final String subtitle;
  public final kotlin.jvm.functions.Function0 onClick;
  public final Object items;
  public final kotlin.Function style;
  public final Object icon;
  public final int changed;

  public DelegatingContent(String title, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, String subtitle, androidx.compose.ui.graphics.vector.ImageVector imageVector, String icon, kotlin.jvm.functions.Function3 style, int changed, int flags) {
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

  public DelegatingContent(CategoryEntity category, String title, String subtitle, List items, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function7 icon, kotlin.jvm.functions.Function1 onDismiss, int changed, int flags) {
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
    // Only 0 and 1 are ever stored, so default handles kind 1. Both paths set bit 0 of changed
    // with the OR with 1, so for example 4 becomes 5.
    switch(this.kind) {
      case 0: {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        CategoryDialogs.EditCategoryDialog((CategoryEntity)this.data, this.title, this.subtitle, (List)this.items, this.onClick, (kotlin.jvm.functions.Function7)this.icon, (kotlin.jvm.functions.Function1)this.style, composer, c1.s_2.F(this.changed | 1), this.flags);
        break;
      }
      default: {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        Card.contentCard(this.title, this.onClick, (androidx.compose.ui.Modifier)this.data, this.subtitle, (androidx.compose.ui.graphics.vector.ImageVector)this.items, (String)this.icon, (kotlin.jvm.functions.Function3)this.style, composer, c1.s_2.F(this.changed | 1), this.flags);
        break;
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
