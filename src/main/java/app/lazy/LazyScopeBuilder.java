package app.lazy;

import g0.m_2;

public final class LazyScopeBuilder extends m_2 {
    public final b3.a_2 slots = new b3.a_2();

    /**
     * Content runs during construction, so slots are filled before k() is first read.
     */
    public LazyScopeBuilder(sb.d_2 content) {
        content.invoke(this);
    }

    public static void addHeader(LazyScopeBuilder scope, String label, m1.g_2 content, int flags) {
        LazyLabelProvider provider = null;
        // Bit 0 of flags means the label was omitted. A null label leaves the key provider null.
        if ((flags & 1) != 0) {
            label = null;
        }
        b3.a_2 slots = scope.slots;
        if (label != null) {
            provider = new LazyLabelProvider(0, label);
        }
        d3.y_2 contentType = new d3.y_2(26);
        LazyItemContent block = new LazyItemContent(0, content);
        m1.g_2 wrapped = new m1.g_2(block, true, -857469575);
        // A header always occupies exactly one slot.
        slots.a(1, new LazyItemDescriptor(provider, contentType, wrapped));
    }

    @Override
    public final b3.a_2 k() {
        return this.slots;
    }

    /**
     * Registers count items that all share one descriptor.
     */
    public final void addItems(int count, sb.d_2 key, sb.d_2 contentType, m1.g_2 content) {
        LazyItemDescriptor descriptor = new LazyItemDescriptor(key, contentType, content);
        slots.a(count, descriptor);
    }
}
