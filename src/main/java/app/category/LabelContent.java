/*
 * Renders a category's name as text inside a composition, and the index fixed at construction
 * chooses only the value passed to cd.l_2.z. The name is read from the stored CategoryEntity on
 * each run that is not skipped.
 */
package app.category;

import app.ledger.model.CategoryEntity;
import app.layout.function.l8_2;

public final class LabelContent implements kotlin.jvm.functions.Function2 {
  public final int index;
  /**
   * Holds the CategoryEntity passed in, and only getName() is called on it. A null value throws
   * NullPointerException when a branch composes, not at construction.
   */
  public final CategoryEntity $color;

  public LabelContent(CategoryEntity category, int index) {
    this.index = index;
    this.$color = category;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
    // Indices 0, 2, 3 and any other value make the identical call with 12, and only index 1 passes
    // 11. For example, index 1 gives cd.l_2.z(11), while index 7 falls to default and gives
    // cd.l_2.z(12). All other arguments, including 24576 and 262126, match across branches.
    switch(this.index) {
      case 0: {
        int changed = (Integer)changedArg;
        // Compose only when forced (bit 0) or when the inputs are not all unchanged
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          l8_2.b(this.$color.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        }
        else {
          // When skipped, getName() is not called at all.
          composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          l8_2.b(this.$color.getName(), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        }
        else {
          composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          l8_2.b(this.$color.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        }
        else {
          composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          l8_2.b(this.$color.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        }
        else {
          composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        int changed = (Integer)changedArg;
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          l8_2.b(this.$color.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        }
        else {
          composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
