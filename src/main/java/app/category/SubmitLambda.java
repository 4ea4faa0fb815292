/*
 * Builds a no-argument click action that reads values from four MutableState holders and hands
 * them to a four-argument save callback. The state is read when the action runs, not when it is
 * built, so the callback sees the latest input. stateIndex 0 passes a child policy, name, account
 * kind and extra text as they are. stateIndex 1 first requires a selection and trims two of the
 * text values.
 */
package app.category;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import app.ledger.model.AccountKind;
import app.ledger.model.ChildPolicy;
import app.ui.lambda.StringUtils;

public final class SubmitLambda implements Function0 {
    /**
     * Set to 0 by the constructor that takes onSave first and to 1 by the one that takes
     * selectionState first. The parameter order is the only thing that tells the two constructors
     * apart.
     */
    public final int stateIndex;
    public final MutableState selectionState;
    public final Function4 onSave;
    public final MutableState nameState;
    public final MutableState detailState;
    public final MutableState extraState;

    public SubmitLambda(MutableState selectionState, Function4 onSave, MutableState nameState, MutableState detailState, MutableState extraState) {
        stateIndex = 1;
        this.selectionState = selectionState;
        this.onSave = onSave;
        this.nameState = nameState;
        this.detailState = detailState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke() {
        switch (stateIndex) {
            case 0:
                {
                    // This branch has no null check: each value is cast and passed as read, and
                    // the callback receives the policy first.
                    ChildPolicy policy = (ChildPolicy) selectionState.getValue();
                    String name = (String) this.nameState.getValue();
                    AccountKind kind = (AccountKind) detailState.getValue();
                    String extra = (String) extraState.getValue();
                    onSave.invoke(policy, name, kind, extra);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String selected = (String) selectionState.getValue();
                    // Nothing is saved until a selection exists.
                    if (selected != null) {
                        // The name and detail go through StringUtils.trim and toString, while
                        // extra is passed as stored.
                        String name = StringUtils.trim((String) this.nameState.getValue()).toString();
                        String detail = StringUtils.trim((String) detailState.getValue()).toString();
                        String extra = (String) extraState.getValue();
                        // The argument order differs from branch 0: the selection goes last, after
                        // the name, detail and extra.
                        onSave.invoke(name, detail, extra, selected);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public SubmitLambda(Function4 onSave, MutableState selectionState, MutableState nameState, MutableState detailState, MutableState extraState) {
        stateIndex = 0;
        this.onSave = onSave;
        this.selectionState = selectionState;
        this.nameState = nameState;
        this.detailState = detailState;
        this.extraState = extraState;
    }
}
