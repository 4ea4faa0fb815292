package app.voice;

public final class WidgetLoadingAction implements sb.a_2 {
    public final dc.v_2 $scope;
    public final c1.g1_2 $parsing;
    public final sb.i_2 $onComplete;
    public final Double $amount;
    public final String $rawText;
    public final long $categoryId;
    public final c1.g1_2 $error;
    public final c1.g1_2 $progress;

    public WidgetLoadingAction(dc.v_2 coroutineScope, c1.g1_2 mutableState, sb.i_2 actionCallback2, Double d, String str, long j, c1.g1_2 mutableState2, c1.g1_2 mutableState3) {
        this.$scope = coroutineScope;
        this.$parsing = mutableState;
        this.$onComplete = actionCallback2;
        this.$amount = d;
        this.$rawText = str;
        this.$categoryId = j;
        this.$error = mutableState2;
        this.$progress = mutableState3;
    }

    /**
     * parsing is set to true before the coroutine starts, so it is already true when invoke
     * returns. Nothing here sets it back. Errors and progress are reported through the two states
     * handed to the coroutine.
     */
    @Override
    public final Object invoke() {
        c1.g1_2 mutableState = this.$parsing;
        Boolean bool = Boolean.TRUE;
        mutableState.setValue(bool);
        AmountFormatCoroutine quickAddContentKt$CollectQuickTransactionEvents$1$1 = new AmountFormatCoroutine(this.$onComplete, this.$amount, this.$rawText, this.$categoryId, this.$error, this.$progress, null);
        dc.x_2.w(this.$scope, null, null, quickAddContentKt$CollectQuickTransactionEvents$1$1, 3);
        return eb.a0_2.a;
    }
}
