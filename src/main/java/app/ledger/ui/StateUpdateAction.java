/*
 * Performs one state change per invoke, picked by mode, using two untyped slots, target and
 * source, cast to the types each mode expects. Modes 0 to 4 write to a MutableState held in
 * source, and mode 3 also writes to target. The default mode works on a DrawerState and a
 * CoroutineScope instead. Within each mode, flag picks between its two outcomes.
 */
package app.ledger.ui;

import app.ledger.model.CategoryEntity;
import app.ledger.model.ReservedNames;
import app.ledger.model.SectionFilter;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.runtime.MutableState;
import java.util.HashSet;
import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * State-updating action; {@code mode} selects which update is performed.
 */
public final class StateUpdateAction implements Function0 {

    public final int mode;
    public final boolean flag;
    public final Object target;
    public final Object source;

    public StateUpdateAction(int mode, Object target, Object source, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch(mode) {
            case 0: {
                // When flag is true the state is reset to EmptySet. Otherwise the captured HashSet
                // itself is stored, as the same reference.
                Object unchecked = (HashSet) this.target;
                ((MutableState) this.source).setValue(this.flag ? EmptySet.INSTANCE : unchecked);
                break;
            }
            case 1: {
                Object txnType = this.target;
                ((MutableState) this.source).setValue(this.flag ? EmptySet.INSTANCE : fb.l_2.S0(txnType));
                break;
            }
            case 2: {
                ReservedNames txnType = (ReservedNames) this.target;
                MutableState mutableState2 = (MutableState) this.source;
                Set newSections;
                if (this.flag) {
                    // When flag is true, the current set and the name go to fb.e0_2.l0. Otherwise
                    // the result of fb.e0_2.n0 is expanded by withDependentSections, and the
                    // result of either branch is what gets stored.
                    newSections = fb.e0_2.l0((Set) mutableState2.getValue(), txnType);
                } else {
                    newSections = SectionFilter.INSTANCE.withDependentSections((Set) fb.e0_2.n0((Set) mutableState2.getValue(), txnType));
                }
                mutableState2.setValue(newSections);
                break;
            }
            case 3: {
                MutableState activity = (MutableState) this.source;
                MutableState entityId = (MutableState) this.target;
                // source receives flag, and target always becomes true, whatever flag is.
                activity.setValue(Boolean.valueOf(flag));
                entityId.setValue(Boolean.TRUE);
                break;
            }
            case 4: {
                CategoryEntity category = (CategoryEntity) this.target;
                ((MutableState) this.source).setValue(this.flag ? null : category.getId());
                break;
            }
            default: {
                DrawerState sheetState = (DrawerState) this.target;
                CoroutineScope coroutineScope = (CoroutineScope) this.source;
                // Hides the sheet only when closing it is confirmed.
                if (this.flag && (Boolean) sheetState.getConfirmStateChange$material3().invoke(DrawerValue.Closed)) {
                    // Runs only when flag is true and the confirm check accepts Closed. It passes
                    // coroutineScope and a z0.n5_2 built on sheetState to dc.x_2.w.
                    dc.x_2.w(coroutineScope, null, null, new z0.n5_2(sheetState, null, 0), 3);
                }
                // This branch returns early. The shared return below serves modes 0 to 4.
                return eb.a0_2.a;
            }
        }
        return eb.a0_2.a;
    }

    /**
     * Shorthand constructor that fixes mode 3. It takes source before target, the reverse of the
     * general constructor.
     */
    public StateUpdateAction(boolean flag, MutableState source, MutableState target) {
        this.mode = 3;
        this.flag = flag;
        this.source = source;
        this.target = target;
    }
}
