/*
 * Modifier element that creates a MenuNode holding the element's Function1. On update it swaps in
 * the new function and then passes the node to s2.l_2.o.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import s2.l_2;
import s2.x0_2;

import kotlin.jvm.functions.Function1;

/** Element that creates and updates a {@link MenuNode}. */
public final class NodeElement extends x0_2 {
  public final Function1 node;

  public NodeElement(Function1 node) {
    this.node = node;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof NodeElement) {
        Function1 otherNode = ((NodeElement) other).node;
        // Compares by reference, so two elements are equal only when they share the same Function1
        // instance. hashCode uses that same function.
        if (this.node == otherNode) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final Modifier.Node f() {

    var node = new MenuNode();
    node.target = this.node;
    return node;
  }

  @Override
  public final void g(Modifier.Node node) {
    var n = (MenuNode) node;
    n.target=this.node;
    l_2.o(n);
  }

  @Override
  public final int hashCode() {
    return node.hashCode();
  }
}
