package kotlin.jvm.internal;

/**
 * Stands in for R8's name of the Kotlin runtime's Ref.ObjectRef (a captured, mutable reference), as
 * app/background/tasks/BackgroundTaskContinuation.kt (body 20) reads it. Kotlin cannot declare in the kotlin package,
 * and the real ObjectRef is final, so this is a class of its own with ObjectRef's one field. app/sync/PendingSyncAdapter.kt
 * builds it as {@code w_2(0)}: R8's constructor with an unused int.
 */
public final class w_2 {
    public Object p;

    public w_2() {
    }

    public w_2(int unused) {
    }
}
