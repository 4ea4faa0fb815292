package app.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.Modifier;

import s2.l_2;
import androidx.compose.ui.node.SemanticsModifierNode;

import kotlin.jvm.functions.Function1;

/** Node that visits its ancestors when attached and when its semantics are applied. */
public final class MenuNode extends Modifier.Node implements SemanticsModifierNode {
  public Function1 target;

  /**
   * Visits ancestors under the traversal key with a visitor bound to this semantics scope.
   */
  @Override
  public final void applySemantics(SemanticsPropertyReceiver scope) {
    ScopeVisitor modifier = new ScopeVisitor(scope,0);
    l_2.A(this, NodeKeys.TRAVERSAL_KEY, modifier);
    // Throws a NullPointerException if target was never set.
    target.getClass();
  }

  /**
   * On detach, the same key is visited with a visitor that has no scope.
   */
  @Override
  public final void onDetach() {
    var modifier = new LedgerQueries(1);
    l_2.A(this, NodeKeys.TRAVERSAL_KEY, modifier);
  }
}
