package kotlin.jvm.internal;

/**
 * Stands in for R8's name of the Kotlin runtime's Ref.LongRef (a captured, mutable long), as
 * app/ledger/actions/SplitBillCoroutine.kt's flingInScope reads and writes it. Kotlin cannot declare in the kotlin
 * package, and the real LongRef is final, so this is a class of its own with LongRef's one field.
 */
public final class v_2 {
    public long p;
}
