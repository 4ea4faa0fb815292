package kotlin.jvm.internal;

/**
 * Stands in for R8's name of the Kotlin runtime's Ref.FloatRef (a captured, mutable float), as the semantics
 * scroll body (RecordUpdateTask's last case, c0.u_2 kind 17) shares it. Kotlin cannot declare in the kotlin
 * package, and the real FloatRef is final, so this is a class of its own with FloatRef's one field.
 */
public final class t_2 {
    public float element;
}
