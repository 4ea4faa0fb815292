package hc;

/** kotlinx.coroutines' flow NULL surrogate (NullSurrogateKt.NULL) under R8's name: the "no value yet" marker. */
public final class c_2 {
    public static final Object c = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private c_2() {}
}
