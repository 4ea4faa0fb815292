package app.ui;

import a3.a0_2;

import s1.p_2;

import s2.l_2;
import s2.x1_2;

import w.l1_2;

/** Node that visits its ancestors when attached and when its semantics are applied. */
public final class MenuNode extends p_2 implements x1_2 {
  public l1_2 target;

  /**
   * Visits ancestors under the traversal key with a visitor bound to this semantics scope.
   */
  @Override
  public final void Q(a0_2 scope) {
    ScopeVisitor modifier = new ScopeVisitor(scope,0);
    l_2.A(this, NodeKeys.TRAVERSAL_KEY, modifier);
    // Throws a NullPointerException if target was never set.
    target.getClass();
  }

  /**
   * On attach, the same key is visited with a visitor that has no scope.
   */
  @Override
  public final void H0() {
    var modifier = new LedgerQueries(1);
    l_2.A(this, NodeKeys.TRAVERSAL_KEY, modifier);
  }
}
