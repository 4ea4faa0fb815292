/*
 * Starts a parse when invoked. It switches the parsing state on, then builds an
 * AmountFormatCoroutine from the completion callback, amount, raw text, category id and the error
 * and progress states. It hands that object to dc.x_2.w together with the captured coroutine
 * scope.
 */
package app.voice;

public final class WidgetLoadingAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $parsing;
    public final kotlin.jvm.functions.Function5 $onComplete;
    /**
     * Boxed, so it can be null, and it is passed on unchanged.
     */
    public final Double $amount;
    public final String $rawText;
    public final long $categoryId;
    public final androidx.compose.runtime.MutableState $error;
    public final androidx.compose.runtime.MutableState $progress;

    public WidgetLoadingAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function5 actionCallback2, Double d, String str, long j, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.$scope = coroutineScope;
        this.$parsing = mutableState;
        this.$onComplete = actionCallback2;
        this.$amount = d;
        this.$rawText = str;
        this.$categoryId = j;
        this.$error = mutableState2;
        this.$progress = mutableState3;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.$parsing;
        Boolean bool = Boolean.TRUE;
        // Set before the work is handed off, so anything observing parsing sees it as busy from
        // the moment the action runs, before any result or error can be written.
        mutableState.setValue(bool);
        AmountFormatCoroutine quickAddContentKt$CollectQuickTransactionEvents$1$1 = new AmountFormatCoroutine(this.$onComplete, this.$amount, this.$rawText, this.$categoryId, this.$error, this.$progress, null);
        dc.x_2.w(this.$scope, null, null, quickAddContentKt$CollectQuickTransactionEvents$1$1, 3);
        return kotlin.Unit.INSTANCE;
    }
}
