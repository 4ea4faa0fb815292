/*
 * Computes a menu's horizontal position from its anchor rectangle by passing four terms to
 * i3.n_2.a: the anchor's left edge, a point aligned within the anchor, the negated matching point
 * within the menu, and an offset whose sign flips outside left-to-right layouts. equals, hashCode
 * and toString cover both alignments and the offset.
 */
package app.ui;

import androidx.compose.ui.unit.LayoutDirection;

import i3.n_2;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.BiasAlignment;

import t.s0_2;

/** Positions menu and anchor horizontally */
public final class HorizontalPositioner implements HorizontalPosition {
  public final BiasAlignment.Horizontal menuAlignment,anchorAlignment;
  public final int offset;

  public HorizontalPositioner(BiasAlignment.Horizontal menuAlignment, BiasAlignment.Horizontal anchorAlignment, int offset) {
    this.menuAlignment = menuAlignment;
    this.anchorAlignment=anchorAlignment;
    this.offset = offset;
  }

  @Override
  public final int position(IntRect anchorBounds, long windowSize, int menuWidth, LayoutDirection layoutDirection) {
    // align(0, size, dir) places a point across size by bias and mirrors the bias in right-to-left
    // layouts. Example: an End alignment over width 100 gives 100 in Ltr and 0 in Rtl, and an
    // offset of 8 becomes -8 in Rtl.
    var position = n_2.a(
    anchorBounds.getLeft(), anchorAlignment.align(0, anchorBounds.getWidth(), layoutDirection), -menuAlignment.align(0, menuWidth, layoutDirection), (layoutDirection != LayoutDirection.Ltr ? -offset : offset));
    return position;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof HorizontalPositioner)) return false;
    return menuAlignment.equals(((HorizontalPositioner) other).menuAlignment)&&anchorAlignment.equals(((HorizontalPositioner) other).anchorAlignment) && offset == ((HorizontalPositioner) other).offset;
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
  public final String toString() {
    return n_2.k(new StringBuilder("Horizontal(menuAlignment=").append(menuAlignment).append(", anchorAlignment=").append(anchorAlignment).append(", offset="), offset, ')');
  }
}
