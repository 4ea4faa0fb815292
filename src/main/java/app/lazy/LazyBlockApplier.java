package app.lazy;

import app.coroutine.g1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import q2.c1_2;

public final class LazyBlockApplier implements sb.d_2 {
    public final int kind;

    public final g1_2 state;
    public final ArrayList items;
    public final Object list;

    public LazyBlockApplier(g1_2 state, ArrayList items, List list, boolean unused, int kind) {
        this.kind = kind;
        this.state = state;
        this.items = items;
        this.list = list;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        c1_2 scope = (c1_2)o;
        switch (kind) {
            case 0: {
                // p stays true only while both lists are placed and is reset afterwards.
                scope.p = true;
                ArrayList r = this.items;
                int size = r.size();
                for (int i = 0; i < size; i++) {
                    ((LazyItemInfo)r.get(i)).place(scope);
                }
                // Entries of list are placed after all entries of items.
                Object s = this.list;
                int size1 = ((Collection)s).size();
                for (int i = 0; i < size1; i++) {
                    ((LazyItemInfo)((List)s).get(i)).place(scope);
                }
                scope.p = false;
                state.getValue();
                break;
            }
            // Any non-zero kind expects f0.n_2 elements and places each one through k.
            default: {
                scope.p = true;
                ArrayList r = this.items;
                int size = r.size();
                for (int i = 0; i < size; i++) {
                    ((f0.n_2)r.get(i)).k(scope);
                }
                Object s = this.list;
                int size1 = ((Collection)s).size();
                for (int i = 0; i < size1; i++) {
                    ((f0.n_2)((List)s).get(i)).k(scope);
                }
                scope.p = false;
                state.getValue();
                break;
            }
        }
        return eb.a0_2.a;
    }
}
