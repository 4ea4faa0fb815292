package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import q2.c1_2;
import q2.d1_2;

public final class ScrollStep implements Function1 {
  public final int kind;
  public final d1_2 scrollState;
  public final int delta;

  public ScrollStep(int delta, int kind, d1_2 scrollState) {
    this.kind = kind;
    this.scrollState = scrollState;
    this.delta = delta;
  }

  @Override
  public final Object invoke(Object receiver) {
    // Kind 0 puts the negated delta in the second offset, any other kind in the first; delta 5
    // gives (0, -5) or (-5, 0).
    switch (kind) {
      case 0 -> {
        c1_2.k((c1_2) receiver,scrollState, 0, -delta);
      }
      default -> c1_2.k((c1_2) receiver,scrollState, -delta, 0);
    }
    return Unit.INSTANCE;
  }
}
