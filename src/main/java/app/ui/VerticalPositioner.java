package app.ui;

import i3.n_2;

import p3.k_2;

import s1.h_2;

import t.s0_2;

/** Positions menu and anchor vertically */
public final class VerticalPositioner implements VerticalPosition {
  public final h_2 menuAlignment,anchorAlignment;
  public final int offset;
  public VerticalPositioner(h_2 menuAlignment, h_2 anchorAlignment, int offset){
    this.menuAlignment=menuAlignment;
    this.anchorAlignment=anchorAlignment;
    this.offset=offset;
  }

  @Override
  public final int position(k_2 anchorBounds, long windowSize, int menuHeight) {
    // Anchor coordinate plus the anchor's alignment point, minus the menu's alignment point, plus
    // offset; e.g. 100 + 40 - 0 + 8 = 148.
    return anchorBounds.b+anchorAlignment.a(0,anchorBounds.b())-menuAlignment.a(0,menuHeight)+offset;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof VerticalPositioner)) return false;
    return menuAlignment.equals(((VerticalPositioner) other).menuAlignment)&&anchorAlignment.equals(((VerticalPositioner) other).anchorAlignment) && offset == ((VerticalPositioner) other).offset;
  }

  @Override
  public final int hashCode() {
    // Hashes the same three fields equals compares, so equal positioners share a hash.
    int result = Float.hashCode(menuAlignment.a)*31;
    result = s0_2.a(anchorAlignment.a, result, 31);
    return Integer.hashCode(offset) + result;
  }

  @Override
  public final String toString(){
    return n_2.k(new StringBuilder("Vertical(menuAlignment=").append(menuAlignment).append(", anchorAlignment=").append(anchorAlignment).append(", offset="), offset, ')');
  }
}
