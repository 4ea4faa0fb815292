package app.ui;

import s1.p_2;

import s2.l_2;
import s2.x0_2;

import w.l1_2;

/** Element that creates and updates a {@link MenuNode}. */
public final class NodeElement extends x0_2 {
  public final l1_2 node;

  public NodeElement(l1_2 node) {
    this.node = node;
  }

  /**
   * Equal only when both hold the identical node object, which keeps equality in line with
   * hashCode.
   */
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof NodeElement) {
        l1_2 otherNode = ((NodeElement) other).node;
        if (this.node == otherNode) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * A new node starts out pointing at this element's target.
   */
  @Override
  public final p_2 f() {

    var node = new MenuNode();
    node.target = this.node;
    return node;
  }

  /**
   * An existing node is reused: its target is replaced before the node is handed to l_2.o.
   */
  @Override
  public final void g(p_2 node) {
    var n = (MenuNode) node;
    n.target=this.node;
    l_2.o(n);
  }

  @Override
  public final int hashCode() {
    return node.hashCode();
  }
}
