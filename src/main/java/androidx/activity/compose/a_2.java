/*
 * Function0 that maps an integer kind, fixed at construction, to one of five
 * ActivityComposeLambdas calls.
 */
package androidx.activity.compose;

// Supplier whose result is selected by kind.
public final class a_2 implements kotlin.jvm.functions.Function0 {
    public final int p;

    public a_2(int kind) {
        p = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.p) {
            case 0:
                return ActivityComposeLambdas.launcherKey();
            case 1:
                return ActivityComposeLambdas.defaultRegistryOwner();
            case 2:
                return ActivityComposeLambdas.defaultFullyDrawnReporterOwner();
            case 3:
                return ActivityComposeLambdas.defaultBackPressedDispatcherOwner();
            // Kind 4 and any other value not matched above, including negative ones, end here.
            default:
                return ActivityComposeLambdas.reportDrawnReady();
        }
    }
}
