package b1;

/** R8's `b1.o0_2.d`: material3's module-internal ShapeKeyTokens.CornerExtraSmallTop, a filled text field's shape key (app/ui/ContentLambda.kt kind 13). */
public final class o0_2 {
    private o0_2() {}

    public static final Object d = androidx.compose.material3.tokens.ShapeKeyTokens.CornerExtraSmallTop;
}
