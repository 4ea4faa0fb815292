/*
 * Runs one of two small coroutine bodies, chosen by classId and fixed by which constructor built
 * the instance. Body 0 converts a positive amount from $currency into the currency named by $home,
 * formats it, and writes the text into the state held in $rate$delegate, but only while two
 * Boolean states both read false. Body 1 reads a String state and a trimmed text state, clamps the
 * amount to zero or more, and passes them with the Double rate and $currency to a five-argument
 * callback. The coroutine machinery calls create to copy the captured values into a fresh instance
 * bound to a continuation, and invoke then runs that copy at once.
 */
package app.voice;

import androidx.compose.runtime.MutableState;
import app.finance.CurrencyFormatter;
import app.finance.CurrencyRates;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function5;

public final class AmountFormatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which of the two merged bodies runs.
    public final int classId;
    /**
     * Amount in the smallest currency unit. Body 0 converts it only when it is above zero, and
     * body 1 sends negative values on as zero.
     */
    public final long $amountPaise;
    public final String $currency;
    /**
     * Holds a String when classId is 0 and an Function5 callback when classId is 1.
     */
    public final Object $home;
    public final MutableState $currency$delegate;
    public final MutableState $home$delegate;
    /**
     * Typed as Object because it holds a MutableState for body 0 and a possibly null Double for
     * body 1, so each cast elsewhere is only valid for the matching classId.
     */
    public final Object $rate$delegate;

    public AmountFormatCoroutine(long l, String str, String str2, final MutableState mutableState, final MutableState mutableState2, final MutableState mutableState3, final Continuation continuation) {
        super(2, continuation);
        this.classId = 0;
        this.$amountPaise = l;
        this.$currency = str;
        this.$home = str2;
        this.$currency$delegate = mutableState;
        this.$home$delegate = mutableState2;
        this.$rate$delegate = mutableState3;
    }

    public final Continuation create(final Object obj, final Continuation continuation) {
      switch (this.classId) {
        case 0: {
          // Rebuilds the instance through the constructor that matches classId, so the copy keeps
          // the same body; the casts restore the field types that the shared Object fields lost.
          // The obj argument, the coroutine scope, is not stored.
          return new AmountFormatCoroutine(this.$amountPaise, this.$currency, (String) this.$home, this.$currency$delegate, this.$home$delegate, (MutableState) this.$rate$delegate, continuation);
        }
        default: {
          return new AmountFormatCoroutine((Function5) this.$home, (Double) this.$rate$delegate, this.$currency, this.$amountPaise, this.$currency$delegate, this.$home$delegate, continuation);
        }
      }
    }

    /**
     * Both branches are the same. The value invokeSuspend returns is dropped and Unit is returned,
     * which holds because neither body suspends and both always return Unit.
     */
    public final Object invoke(final Object p1, final Object p2) {
      switch (this.classId) {
        case 0: {
          final AmountFormatCoroutine amountFormatCoroutine = (AmountFormatCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
          final Unit INSTANCE = Unit.INSTANCE;
          amountFormatCoroutine.invokeSuspend(INSTANCE);
          return INSTANCE;
        }
        default: {
          final AmountFormatCoroutine amountFormatCoroutine2 = (AmountFormatCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
          final Unit INSTANCE2 = Unit.INSTANCE;
          amountFormatCoroutine2.invokeSuspend(INSTANCE2);
          return INSTANCE2;
        }
      }
    }

    public final Object invokeSuspend(final Object o) {
        final Unit intercepted = Unit.INSTANCE;
        final long amountPaise = this.$amountPaise;
        final Object $rate$delegate = this.$rate$delegate;
        final MutableState $home$delegate = this.$home$delegate;
        final MutableState $currency$delegate = this.$currency$delegate;
        final Object $home = this.$home;
        switch (this.classId) {
          default: {
            ResultKt.throwOnFailure(o);
            Function5 actionCallback2 = (Function5) $home;
            final String s = (String) $currency$delegate.getValue();
            // Trimming removes surrounding blanks, so a state value of "  abc " reaches the
            // callback as "abc".
            final String string = StringsKt.trim((CharSequence) (String) $home$delegate.getValue()).toString();
            final Double n = (Double) $rate$delegate;
            Long value;
            // Clamp example: -500 is sent as 0, and 1250 is sent unchanged.
            if (amountPaise < 0L) {
              value = 0L;
            }
            else {
              value = amountPaise;
            }
            actionCallback2.invoke(s, string, n, this.$currency, value);
            return intercepted;
          }
          case 0: {
            final String s2 = (String) $home;
            ResultKt.throwOnFailure(o);
            // All three conditions must hold. With both flags false and amountPaise 0, nothing is
            // written and the state keeps its earlier text. Setting either flag to true also
            // leaves the state as it was.
            if (!(Boolean) $currency$delegate.getValue() && amountPaise > 0L && !(Boolean) $home$delegate.getValue()) {
                ((MutableState) $rate$delegate).setValue(CurrencyFormatter.formatAmount(CurrencyRates.convert(amountPaise, this.$currency, s2), s2));
            }
            return intercepted;
          }
        }
    }

    /**
     * The constructor for body 1. $home takes the callback and $rate$delegate takes the rate,
     * which may be null and is passed on as is.
     */
    public AmountFormatCoroutine(final Function5 callback, final Double rate, final String str, final long l, final MutableState mutableState, final MutableState mutableState2, final Continuation continuation) {
        super(2, continuation);
        this.classId = 1;
        this.$home = callback;
        this.$rate$delegate = rate;
        this.$currency = str;
        this.$amountPaise = l;
        this.$currency$delegate = mutableState;
        this.$home$delegate = mutableState2;
    }
}
