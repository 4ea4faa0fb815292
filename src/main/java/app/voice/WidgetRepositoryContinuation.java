/*
 * Suspension state for SmartPasteParser.parseText. It records the resumed result and one saved
 * ParsedPayment, and invokeSuspend calls parseText again with itself.
 */
package app.voice;

import app.finance.ParsedPayment;

public final class WidgetRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ParsedPayment L$0;
    public Object result;
    public int label;
    public final SmartPasteParser this$0;

    public WidgetRepositoryContinuation(SmartPasteParser smartPasteParser, kotlin.coroutines.jvm.internal.ContinuationImpl coroutine) {
        super(coroutine);
        this.this$0 = smartPasteParser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumption, so parseText picks up its saved state rather than its
        // null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.parseText(null, null, this);
    }
}
