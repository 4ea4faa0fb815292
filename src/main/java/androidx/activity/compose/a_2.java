package androidx.activity.compose;

// Supplier whose result is selected by kind.
public final class a_2 implements sb.a_2 {
    public final int p;

    public a_2(int kind) {
        p = kind;
    }

    /**
     * Any kind outside 0 to 3 falls through to the last supplier, so an unknown kind never throws.
     */
    @Override
    public final Object invoke() {
        switch (this.p) {
            case 0:
                return ActivityResultRegistryKt.b();
            case 1:
                return LocalActivityResultRegistryOwner.a();
            case 2:
                return LocalFullyDrawnReporterOwner.a();
            case 3:
                return LocalOnBackPressedDispatcherOwner.a();
            default:
                return ReportDrawnKt.f();
        }
    }
}
