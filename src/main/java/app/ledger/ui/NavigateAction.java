/*
 * Click handler that calls a navigation function with a route string. Kinds 0 and 1 pass the
 * current string in state, read at click time. Other kinds treat state as a Boolean, set it TRUE,
 * and then navigate to "accounts".
 */
package app.ledger.ui;

public final class NavigateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 action;
    public final androidx.compose.runtime.MutableState state;

    public NavigateAction(kotlin.jvm.functions.Function1 action, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
                String it = (String) state.getValue();
                action.invoke(it);
                break;
            }
            case 1: {
                String it = (String) state.getValue();
                action.invoke(it);
                break;
            }
            default: {
                // The flag is written before navigating, so it is already set when the action
                // runs.
                state.setValue(Boolean.TRUE);
                action.invoke("accounts");
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
