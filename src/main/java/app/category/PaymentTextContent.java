package app.category;

import app.language.Strings;
import app.ledger.model.DebtEntity;
import app.theme.AppTheme;
import z0.l8_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentTextContent implements Function2 {
  public final int index;
  public final DebtEntity $state;

  public PaymentTextContent(DebtEntity debt, int index) {
    this.index = index;
    this.$state = debt;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    // Index 0 shows the UPI pay prompt built from the debt's person, in the container color.
    // Any other index shows the repayment amount label with its currency. The string is formatted
    // only when composition is not skipped.
    switch(this.index) {
      case 0: {
        int changed = (Integer)changedArg;
        // Compose only when forced (bit 0) or when the inputs are not all unchanged
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          l8_2.b(Strings.format("Pay %s with UPI", this.$state.getPersonName()), null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFA);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          // 0x3FFFE differs from case 0's 0x3FFFA by 4, which is bit 2. That is the position where
          // case 0 passes a color and this call passes 0L, so keep the two in step.
          l8_2.b(Strings.format("Repayment Amount (%s)", this.$state.getCurrency()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFE);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
