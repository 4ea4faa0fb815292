/*
 * An index-to-value function. Kind 0 ignores the index and returns the stored value. Any other
 * kind treats the value as a SerialDescriptor and returns the element's name and its descriptor's
 * serial name joined by ": ".
 */
package app.lazy;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazyLabelProvider implements Function1 {
    public final int kind;
    public final Object value;

    public LazyLabelProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ((Integer)o).intValue();
                return this.value;
            }
            default: {
                int index = ((Integer)o).intValue();
                SerialDescriptor descriptor = (SerialDescriptor) value;
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
        }
    }
}
