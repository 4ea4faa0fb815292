package app.shape;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Bridge: {@code Shapes.DEFAULT} is foundation's CircleShape (the colour dot of app/ui/screens/ComposeLambda.java). */
public final class Shapes {
    private Shapes() {}

    public static final Shape DEFAULT = RoundedCornerShapeKt.getCircleShape();
    /** The circle (ScreenContentLambda's mic button). */
    public static final Shape circle = RoundedCornerShapeKt.getCircleShape();

    /** {@code rounded(n)}: RoundedCornerShape(n.dp) (JVM {@code RoundedCornerShapeKt.RoundedCornerShape-0680j_4}), for app/category/PeriodTabContent.java. */
    public static Shape rounded(int radius) {
        return j0.e.a(radius);
    }
}
