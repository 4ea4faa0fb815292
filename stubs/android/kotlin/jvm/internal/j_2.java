package kotlin.jvm.internal;

/**
 * Stands in for R8's name of the Kotlin runtime's FunctionReferenceImpl (a bound function reference), as the app's
 * merged reference classes (app/sync/FunctionAdapter, app/sync/PendingSyncAdapter) extend it. R8 reordered the
 * constructor's arguments: (arity, flags, owner, receiver, name, signature). Java, as Kotlin cannot declare in kotlin.*.
 */
public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
