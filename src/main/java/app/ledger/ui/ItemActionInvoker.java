/*
 * Runs one of two actions for a ShoppingItemEntity as a no-argument callback. Each action launches
 * an ActionSuspendLambda built from the view model and the item's id.
 */
package app.ledger.ui;

import app.ledger.actions.ActionSuspendLambda;
import app.ledger.actions.MainViewModel;
import app.ledger.model.ShoppingItemEntity;
import app.ui2.CoroutineLauncher;
import app.ui.StringBuilderUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemActionInvoker implements Function0 {

   public final int variant;
   public final MainViewModel repository;
   public final ShoppingItemEntity payload;

   public ItemActionInvoker(MainViewModel repository, ShoppingItemEntity payload, int variant) {
      super();
      this.variant = variant;
      this.repository = repository;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      // Variants 0 and 2 both delete, while 1 and every other value toggle, so the four cases
      // yield only two behaviours.
      switch (variant) {
         case 0:
            return this.delete();
         case 1:
            return this.togglePlanBought();
         case 2:
            return this.delete();
         default:
            return this.togglePlanBought();
      }
   }

   private Unit delete() {
      String itemId = payload.getId();
      MainViewModel repository = this.repository;

      // The id is read when invoke runs, not at construction. The scope comes from requireScope
      // given the id and its name, and this method returns Unit without waiting for the launched
      // work.
      CoroutineLauncher.launch(StringBuilderUtil.requireScope(repository, itemId, "itemId", repository), null, null, new ActionSuspendLambda(repository, itemId, null, 14), 3);
      return Unit.INSTANCE;
   }

   private Unit togglePlanBought() {
      String itemId = payload.getId();
      MainViewModel repository = this.repository;

      // The only difference from delete is the final ActionSuspendLambda int, which is 10 here and
      // 14 there.
      CoroutineLauncher.launch(StringBuilderUtil.requireScope(repository, itemId, "itemId", repository), null, null, new ActionSuspendLambda(repository, itemId, null, 10), 3);
      return Unit.INSTANCE;
   }
}
