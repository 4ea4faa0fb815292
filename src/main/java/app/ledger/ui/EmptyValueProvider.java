/*
 * Returns an initial value chosen by a fixed variant number. Variants 0 to 17 pass false, true, an
 * empty string, null or fb.s_2.p through c1.s_2.v, except 16, which returns a snapshot int state
 * holding 0. Variants 18 to 28 return values directly, among them Unit, Boolean.TRUE, the theme
 * defaults, null and a serial descriptor for kotlin.Unit. Any variant outside 0 to 28 returns
 * rc.v_2.b.
 */
package app.ledger.ui;

import com.raltezo.app.widget.WidgetListPickerActivity;

import java.util.LinkedHashMap;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import app.theme.AppTheme;
import app.voice.WidgetPickerCompanion;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/* Supplies initial values, selected by variant. */
public final class EmptyValueProvider implements Function0 {
    /**
     * Fixed for the life of the instance, but every invoke builds its result again. Case 16, for
     * example, creates a separate int state on each call.
     */
    public final int variant;

    public EmptyValueProvider(int i) {
        this.variant = i;
    }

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
                return c1.s_2.v(Boolean.TRUE);
            case 14:
                return c1.s_2.v(Boolean.FALSE);
            case 15:
                return c1.s_2.v(Boolean.FALSE);
            case 16:
                // Unlike the cases before it, this result is not passed through c1.s_2.v.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 17:
                return c1.s_2.v(null);
            case 18:
                {
                    ProvidableCompositionLocal compositionLocal = LocalRetainedValuesStoreKt.getLocalRetainedValuesStore();
                    return n1.a_2.p;
                }
            case 19:
                return unit;
            case 20:
                return Boolean.TRUE;
            case 21:
                return AppTheme.defaults;
            case 22:
                return p1.d_2.create(new LinkedHashMap<>());
            case 23:
                {
                    ProvidableCompositionLocal compositionLocal = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
                    // Cases 23, 26, 27 and 28 all return null.
                    return null;
                }
            case 24:
                {
                    WidgetPickerCompanion companion = WidgetListPickerActivity.Companion;
                    return unit;
                }
            case 25:
                {
                    // Describes the Unit object with OBJECT kind and no type parameters.
                    SerialKind kind = StructureKind.OBJECT.INSTANCE;
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    // The name is a fixed non-blank literal and the kind is OBJECT, so neither
                    // check can throw on this path.
                    if (StringsKt.isBlank("kotlin.Unit")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    if (kind.equals(StructureKind.CLASS.INSTANCE)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                    ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                    // Nothing is added to the builder, so the element count passed here is 0 and
                    // the type-parameter list is empty.
                    return new SerialDescriptorImpl("kotlin.Unit", kind, builder.getElementNames$kotlinx_serialization_core().size(), kotlin.collections.ArraysKt.toList(typeParameters), builder);
                }
            case 26:
                {
                    CompositionLocal compositionLocal = r0.f.a;
                    return null;
                }
            case 27:
                {
                    ProvidableCompositionLocal compositionLocal = InspectionTablesKt.getLocalInspectionTables();
                    return null;
                }
            case 28:
                {
                    ProvidableCompositionLocal compositionLocal = r1.h_2.a;
                    return null;
                }
            // Reached by any variant other than 0 to 28, including negative ones.
            default:
                return rc.v_2.b;
        }
    }

    public EmptyValueProvider(int i, Object obj) {
        this.variant = i;
    }
}
