package app.ledger.ui;

import com.raltezo.app.widget.WidgetListPickerActivity;

import java.util.LinkedHashMap;

import app.theme.AppTheme;
import app.voice.WidgetPickerCompanion;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/* Supplies initial values, selected by variant. */
public final class EmptyValueProvider implements Function0 {
    public final int variant;

    public EmptyValueProvider(int i) {
        this.variant = i;
    }

    /**
     * The variant number is the only contract with callers, so renumbering a case changes what
     * every caller using that number gets. Cases 0–15 and 17 wrap a start value through the same
     * factory, and 16 builds a new object from 0.
     */
    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                return c1.s_2.v(Boolean.FALSE);
            case 1:
                return c1.s_2.v(Boolean.FALSE);
            case 2:
                return c1.s_2.v("");
            case 3:
                return c1.s_2.v("");
            case 4:
                return c1.s_2.v("");
            case 5:
                // Cases 5, 6, 9, 10 and 17 start as null rather than an empty string, so readers
                // must handle null.
                return c1.s_2.v(null);
            case 6:
                return c1.s_2.v(null);
            case 7:
                return c1.s_2.v("");
            case 8:
                return c1.s_2.v("");
            case 9:
                return c1.s_2.v(null);
            case 10:
                return c1.s_2.v(null);
            case 11:
                return c1.s_2.v(fb.s_2.p);
            case 12:
                return c1.s_2.v("");
            case 13:
                // The only boolean case that starts true; 0, 1, 14 and 15 start false.
                return c1.s_2.v(Boolean.TRUE);
            case 14:
                return c1.s_2.v(Boolean.FALSE);
            case 15:
                return c1.s_2.v(Boolean.FALSE);
            case 16:
                return new c1.m1_2(0);
            case 17:
                return c1.s_2.v(null);
            case 18:
                {
                    c1.a3_2 compositionLocal = n1.b_2.a;
                    return n1.a_2.p;
                }
            case 19:
                return unit;
            case 20:
                return Boolean.TRUE;
            case 21:
                return AppTheme.defaults;
            case 22:
                return new p1.d_2(new LinkedHashMap<>());
            case 23:
                {
                    c1.a3_2 compositionLocal = p1.i_2.a;
                    return null;
                }
            case 24:
                {
                    WidgetPickerCompanion companion = WidgetListPickerActivity.Companion;
                    return unit;
                }
            case 25:
                {
                    // Builds a descriptor for kotlin.Unit with no type parameters and an empty
                    // builder. The guards reject a blank serial name and the one kind that must
                    // use the class builder instead.
                    oc.h_2 kind = oc.h_2.m;
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    if (StringsKt.isBlank("kotlin.Unit")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    if (kind.equals(oc.h_2.j)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                    oc.a_2 builder = new oc.a_2("kotlin.Unit");
                    return new oc.f("kotlin.Unit", kind, builder.b.size(), fb.k_2.h0(typeParameters), builder);
                }
            case 26:
                {
                    c1.y_2 compositionLocal = r0.f.a;
                    return null;
                }
            case 27:
                {
                    c1.a3_2 compositionLocal = r1.f.a;
                    return null;
                }
            case 28:
                {
                    c1.a3_2 compositionLocal = r1.h_2.a;
                    return null;
                }
            // Every variant above 28 lands here.
            default:
                return rc.v_2.b;
        }
    }

    /**
     * The second argument is ignored, so this behaves like the one-argument constructor.
     */
    public EmptyValueProvider(int i, Object obj) {
        this.variant = i;
    }
}
