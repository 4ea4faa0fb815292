package app.category;

import app.ledger.model.CategoryEntity;
import app.layout.function.l8_2;

/**
 * Despite its name, $color holds the CategoryEntity whose name is displayed. Every case passes 0L
 * as the color argument.
 */
public final class LabelContent implements sb.f {
  public final int index;
  public final CategoryEntity $color;

  public LabelContent(CategoryEntity category, int index) {
    this.index = index;
    this.$color = category;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    c1.m_2 composer = (c1.m_2)composerArg;
    // Only index 1 differs, using cd.l_2.z(11). Indices 0, 2, 3 and any other value render
    // identically with cd.l_2.z(12), so changing just one of those cases breaks that shared look.
    switch(this.index) {
      case 0: {
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        // Compose only when forced (bit 0) or when the inputs are not all unchanged
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          // All five calls share 24576 and 262126 alongside the cd.l_2.z argument. If the argument
          // list changes, update every case together.
          l8_2.b(this.$color.name, null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 1: {
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          l8_2.b(this.$color.name, null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 2: {
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          l8_2.b(this.$color.name, null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      case 3: {
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          l8_2.b(this.$color.name, null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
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
          l8_2.b(this.$color.name, null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
    }
  }
}
