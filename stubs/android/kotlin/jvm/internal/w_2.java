package kotlin.jvm.internal;

/**
 * Stands in for R8's name of the Kotlin runtime's Ref.ObjectRef (a captured, mutable reference), as
 * app/background/tasks/BackgroundTaskContinuation.kt (body 20) reads it. Kotlin cannot declare in the kotlin package,
 * and the real ObjectRef is final, so this is a class of its own with ObjectRef's one field.
 */
public final class w_2 {
    public Object p;
}
