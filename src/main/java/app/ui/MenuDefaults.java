/*
 * Holds menu spacing constants and a padded Modifier built when the class loads.
 */
package app.ui;

import s1.n_2;
import androidx.compose.ui.Modifier;

/** Defaults used by menus. */
public abstract class MenuDefaults {
  public static final float defaultSpacing;

  public static final float defaultOffset;

  /** Padded modifier built with {@link #defaultOffset}. */
  public static final Modifier defaultTextStyle;

  static {
    defaultSpacing = 10;
    // defaultOffset copies defaultSpacing, so both read 10.
    defaultOffset = defaultSpacing;
    ComposeContentLambda layout = new ComposeContentLambda(0);
    Modifier companion = n_2.a;
    c0.b_2.B(a3.p_2.b(q2.x_2.k(
    companion, layout), true, new LedgerQueries(0)),defaultOffset,0.0F, 2);
    // Builds defaultTextStyle from the companion Modifier, ComposeContentLambda(1) and
    // LedgerQueries(0), passing defaultOffset as the second of the two floats.
    defaultTextStyle=c0.b_2.B(a3.p_2.b(q2.x_2.k(
    companion, new ComposeContentLambda(1)), true, new LedgerQueries(0)),0.0F,defaultOffset, 1);
  }
}
