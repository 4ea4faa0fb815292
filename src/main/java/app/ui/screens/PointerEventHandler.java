/*
 * A pointer input handler whose kind, fixed at construction, decides what target is and which
 * gesture routine consumes the pointer scope. Kinds 0, 1, 2 and the default wrap the target in an
 * action and pass it to FlowBuilder2.collect. Kind 3 runs an action inside awaitPointerEventScope,
 * and kind 4 launches a PdfStatementImporter through CoroutineLauncher.launch. Every branch
 * returns COROUTINE_SUSPENDED unchanged so the caller suspends, and returns Unit otherwise.
 */
package app.ui.screens;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.background.PdfStatementImporter;
import androidx.compose.ui.node.DelegatingNode;
import app.filter.Filter;
import app.foundation.ScrollAction;
import app.gesture.FlowBuilder2;
import app.node.ScopeLayout;
import app.rules.CategoryRuleEntity;
import app.scroll.ScrollHandler;
import app.selection.ProgressCallback;
import app.selection.ProgressState;
import app.sync.FunctionAdapter;
import app.ui.DataAction;
import app.ui.ScopeAction;
import app.ui2.CoroutineLauncher;

import com.google.android.gms.internal.ads.hb_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerEventHandler implements PointerInputEventHandler {

    public final Object target;
    public final int kind;

    /**
     * target must match kind: ProgressState for 0, DelegatingNode for 1, ScrollHandler for 2,
     * SliderStateUpdater for 3, DismissAction for 4 and ScrollAction for any other value. A
     * mismatch throws ClassCastException on the first invoke.
     */
    public PointerEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch(this.kind) {
            case 0: {
                ProgressState sliderState = (ProgressState)this.target;
                hb_2 onDimensionsChanged = sliderState.onDimensionsChanged;
                ProgressCallback onValueChanged = sliderState.onValueChanged;
                PointerInputScope scopeLayout = (PointerInputScope)scope;
                scopeLayout.getClass();
                // Resolves the layout behind the pointer scope and wraps its parent in a Filter,
                // which DataAction receives along with the two callbacks read from the
                // ProgressState.
                CategoryRuleEntity dimensions = ScopeLayout.resolve(scopeLayout).parent;
                Filter state = new Filter(dimensions);
                Object result = FlowBuilder2.collect(scope, new DataAction(state, onDimensionsChanged, onValueChanged, null), continuation);
                // Two checks with the same net result as the other branches: a suspended result is
                // returned as it is, and anything else becomes Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                DelegatingNode tcm = (DelegatingNode)this.target;
                // FunctionAdapter wraps a reference to the node's tryShowContextMenu, so the
                // ScopeAction can call that method on this node.
                Object result = FlowBuilder2.collect(scope, new ScopeAction(new FunctionAdapter(1, tcm, DelegatingNode.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 22), null, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                ScrollHandler proxy = (ScrollHandler)this.target;
                Object result = FlowBuilder2.collect(scope, new DataAction(proxy, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                SliderStateUpdater updater = (SliderStateUpdater)this.target;
                ScopeAction action = new ScopeAction(updater, null, 2);
                // Unlike the other branches, this one awaits pointer events on the scope itself.
                Object result = scope.awaitPointerEventScope(action, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                DismissAction manager = (DismissAction)this.target;
                // The importer gets the pointer scope and the DismissAction, and the launcher runs
                // it under this handler's continuation.
                Object result = CoroutineLauncher.launch(new PdfStatementImporter(scope, manager, null), continuation);
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = Unit.INSTANCE;
                if (result != singletons) {
                    result = unit;
                }
                return result == singletons ? result : unit;
            }
            default: {
                // Reached by any kind other than 0 to 4.
                ScrollAction updater = (ScrollAction)this.target;
                Object result = FlowBuilder2.collect(scope, new ScopeAction(updater, null, 3), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
