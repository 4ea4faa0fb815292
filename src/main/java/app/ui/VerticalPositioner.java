/*
 * Computes a menu's vertical position as the anchor top plus the aligned point within the anchor,
 * minus the aligned point within the menu, plus a fixed offset. equals, hashCode and toString use
 * both alignments and the offset.
 */
package app.ui;

import i3.n_2;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.BiasAlignment;

import t.s0_2;

/** Positions menu and anchor vertically */
public final class VerticalPositioner implements VerticalPosition {
  public final BiasAlignment.Vertical menuAlignment,anchorAlignment;
  public final int offset;
  public VerticalPositioner(BiasAlignment.Vertical menuAlignment, BiasAlignment.Vertical anchorAlignment, int offset){
    this.menuAlignment=menuAlignment;
    this.anchorAlignment=anchorAlignment;
    this.offset=offset;
  }

  @Override
  public final int position(IntRect anchorBounds, long windowSize, int menuHeight) {
    // Example: top 200 and height 40 with a Bottom anchor alignment (bias 1) give 40; a Top menu
    // alignment (bias -1) gives 0; offset 8 then yields 248. Unlike the horizontal version, the
    // offset ignores layout direction.
    return anchorBounds.getTop()+anchorAlignment.align(0,anchorBounds.getHeight())-menuAlignment.align(0,menuHeight)+offset;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof VerticalPositioner)) return false;
    return menuAlignment.equals(((VerticalPositioner) other).menuAlignment)&&anchorAlignment.equals(((VerticalPositioner) other).anchorAlignment) && offset == ((VerticalPositioner) other).offset;
  }

  @Override
  public final int hashCode() {
    // Only the biases and the offset feed the hash. Equal alignments have equal biases, so the
    // hash agrees with equals.
    int result = Float.hashCode(menuAlignment.getBias())*31;
    result = s0_2.a(anchorAlignment.getBias(), result, 31);
    return Integer.hashCode(offset) + result;
  }

  @Override
  public final String toString(){
    return n_2.k(new StringBuilder("Vertical(menuAlignment=").append(menuAlignment).append(", anchorAlignment=").append(anchorAlignment).append(", offset="), offset, ')');
  }
}
