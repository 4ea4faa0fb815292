package kotlin.jvm.internal;

/**
 * Stands in for R8's name of the Kotlin runtime's Ref.BooleanRef (a captured, mutable boolean), as FunctionAdapter's
 * key-input kind shares it (`p` its element). Kotlin cannot declare in the kotlin package, and the real BooleanRef is
 * final, so this is a class of its own with BooleanRef's one field.
 */
public final class s_2 {
    public boolean p;
}
