package app.category;

import app.language.Strings;
import app.ledger.model.DebtEntity;
import app.theme.AppTheme;
import app.layout.function.l8_2;

public final class PaymentTextContent implements sb.f {
  public final int index;
  public final DebtEntity $state;

  public PaymentTextContent(DebtEntity debt, int index) {
    this.index = index;
    this.$state = debt;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    c1.m_2 composer = (c1.m_2)composerArg;
    // Index 0 shows the UPI pay prompt built from the debt's accountId, in the container color.
    // Any other index shows the repayment amount label with its currency. The string is formatted
    // only when composition is not skipped.
    switch(this.index) {
      case 0: {
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        // Compose only when forced (bit 0) or when the inputs are not all unchanged
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          l8_2.b(Strings.format("Pay %s with UPI", this.$state.accountId), null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFA);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      default: {
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          // 0x3FFFE differs from case 0's 0x3FFFA by 4, which is bit 2. That is the position where
          // case 0 passes a color and this call passes 0L, so keep the two in step.
          l8_2.b(Strings.format("Repayment Amount (%s)", this.$state.currency), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFE);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
    }
  }
}
