/*
 * One-shot coroutine body that navigates to a requested route. For the shopping_lists route it
 * also pushes a status and bumps a reload counter before reporting completion. It follows the
 * SuspendLambda pattern: invoke builds a fresh copy through create with the given continuation and
 * runs invokeSuspend on it. The captured fields are shared by every copy, while each run gets its
 * own continuation. Nothing in the body suspends, so it finishes in one step.
 */
package app.raltezo.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class LoadRecordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final NavHostController listAction;
    public final String status;
    public final boolean reload;
    public final Function0 onComplete;
    public final MutableState statusState;
    public final MutableIntState counter;

    public LoadRecordsCoroutine(String query, NavHostController listAction, String status, boolean reload, Function0 onComplete, MutableState statusState, MutableIntState counter, Continuation continuation) {
        super(2, continuation);
        this.query = query;
        this.listAction = listAction;
        this.status = status;
        this.reload = reload;
        this.onComplete = onComplete;
        this.statusState = statusState;
        this.counter = counter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.query;
        NavHostController listAction = this.listAction;
        String str2 = this.status;
        boolean z = this.reload;
        Function0 action = this.onComplete;
        MutableState mutableState = this.statusState;
        MutableIntState intState = this.counter;
        return new LoadRecordsCoroutine(str, listAction, str2, z, action, mutableState, intState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRecordsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; on the first run the value is Unit.
        ResultKt.throwOnFailure(obj);
        String str = this.query;
        // A null query, or a blank one, does nothing at all, not even
        // onComplete.
        if (str != null && !StringsKt.isBlank(str)) {
            // Navigation happens before any state change below, with NavOptionsAction(2) as the
            // options builder.
            Function1 navOptionsConfig = new NavOptionsAction(2);
            this.listAction.navigate(str, navOptionsConfig);
            if (str.equals("shopping_lists")) {
                String str2 = this.status;
                // A null or blank status leaves statusState as it was. The reload counter below is
                // checked separately and still increments.
                if (str2 != null && !StringsKt.isBlank(str2)) {
                    this.statusState.setValue(str2);
                }
                if (this.reload) {
                    MutableIntState intState = this.counter;
                    // Incrementing instead of storing a fixed value gives a new value on each
                    // reload request (for example 3 becomes 4), so observers keyed on it see a
                    // change every time.
                    intState.setIntValue(intState.getIntValue() + 1);
                }
            }
            // Runs for every non-blank query, whatever route it names.
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
