package app.lazy;

public final class LazyItemCount implements sb.a_2 {
    public final int kind;
    public final LazyState owner;

    public LazyItemCount(LazyState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int n;
        // Kind 0 reports the layout's item count, and any other kind reports the current index
        // state.
        switch (this.kind) {
            case 0:
                n = owner.getLayoutInfo().itemCount;
                break;
            default:
                n = owner.lazyState.indexState.g();
                break;
        }
        return n;
    }
}
