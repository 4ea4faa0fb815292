package app.lazy;

import g0.r_2;

/**
 * Holds the key, content type and content shared by one slot range in LazyScopeBuilder. All fields
 * are final.
 */
public final class LazyItemDescriptor implements r_2 {
    public final sb.d_2 key;
    public final sb.d_2 type;
    public final m1.g_2 content;

    public LazyItemDescriptor(sb.d_2 key, sb.d_2 type, m1.g_2 content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    @Override
    public final sb.d_2 getKey() {
        return key;
    }

    @Override
    public final sb.d_2 getType() {
        return type;
    }
}
