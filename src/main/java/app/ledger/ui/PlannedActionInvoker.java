/*
 * Runs one of four actions on a PlannedPaymentEntity as a no-argument callback, each keyed by the
 * entity's id read at call time. Three of them launch a coroutine object through CoroutineLauncher
 * with a scope from requireScope. onApprove instead calls the view model directly and returns once
 * that call does.
 */
package app.ledger.ui;

import app.ledger.actions.ActionSuspendLambda;
import app.ledger.actions.MainViewModel;
import app.ledger.actions.PlannedPaymentCoroutine;
import app.ledger.model.PlannedPaymentEntity;
import app.ui2.CoroutineLauncher;
import app.ui.StringBuilderUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlannedActionInvoker implements Function0 {

   public final int variant;
   public final MainViewModel repository;
   public final PlannedPaymentEntity payload;

   public PlannedActionInvoker(MainViewModel repository, PlannedPaymentEntity payload, int variant) {
      super();
      this.variant = variant;
      this.repository = repository;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      // Variant 3 and any value outside 0 to 2 run enablePlannedPayment.
      switch (variant) {
         case 0:
            return this.onApprove();
         case 1:
            return this.convertPlannedBillToTransaction();
         case 2:
            return this.deletePlannedPayment();
         default:
            return this.enablePlannedPayment();
      }
   }

   private Unit onApprove() {
      String plannedId = payload.getId();
      // Passes false as the second argument, directly on the calling thread, with no scope or
      // launcher involved.
      this.repository.setPlannedCompleted(plannedId, false);
      return Unit.INSTANCE;
   }

   private Unit convertPlannedBillToTransaction() {
      String plannedId = payload.getId();
      MainViewModel repository = this.repository;

      // PlannedPaymentCoroutine takes the id last, after a null, unlike ActionSuspendLambda, which
      // takes it second.
      CoroutineLauncher.launch(StringBuilderUtil.requireScope(repository, plannedId, "plannedId", repository), null, null, new PlannedPaymentCoroutine(repository, null, plannedId), 3);
      return Unit.INSTANCE;
   }

   private Unit deletePlannedPayment() {
      String plannedId = payload.getId();
      MainViewModel repository = this.repository;

      // Uses the same launch shape as enablePlannedPayment; only the ActionSuspendLambda int
      // differs, 13 here and 7 there.
      CoroutineLauncher.launch(StringBuilderUtil.requireScope(repository, plannedId, "plannedId", repository), null, null, new ActionSuspendLambda(repository, plannedId, null, 13), 3);
      return Unit.INSTANCE;
   }

   private Unit enablePlannedPayment() {
      String plannedId = payload.getId();
      MainViewModel repository = this.repository;

      CoroutineLauncher.launch(StringBuilderUtil.requireScope(repository, plannedId, "plannedId", repository), null, null, new ActionSuspendLambda(repository, plannedId, null, 7), 3);
      return Unit.INSTANCE;
   }
}
