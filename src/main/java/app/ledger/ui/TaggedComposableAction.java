package app.ledger.ui;

import app.ledger.model.ShoppingItemEntity;

/**
 * Two composable callbacks in one class. The kind set by the constructor decides how the shared
 * slots first to fourth are cast, so a slot's type depends on kind.
 */
public final class TaggedComposableAction implements sb.f {
    public final int kind;

    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final sb.a_2 onAction;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0 is an item row: onEdit goes into onAction, onDelete into third and onImagePick into
     * fourth. The trailing int is not stored.
     */
    public TaggedComposableAction(ShoppingItemEntity item, String id, boolean enabled, sb.a_2 onEdit, sb.a_2 onDelete, sb.a_2 onImagePick, int i) {
        this.kind = 0;
        this.first = item;
        this.second = id;
        this.enabled = enabled;
        this.onAction = onEdit;
        this.third = onDelete;
        this.fourth = onImagePick;
    }

    /**
     * Kind 1 stores content, modifier, link handle and scale. The trailing int is again ignored.
     */
    public TaggedComposableAction(m1.g_2 content, sb.a_2 onClick, s1.q_2 modifier, boolean enabled, z0.c4_2 linkHandle, c0.t1_2 scale, int i) {
        this.kind = 1;
        this.first = content;
        this.onAction = onClick;
        this.second = modifier;
        this.enabled = enabled;
        this.third = linkHandle;
        this.fourth = scale;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ShoppingItemEntity item = (ShoppingItemEntity) this.first;
                String id = (String) this.second;
                sb.a_2 onDelete = (sb.a_2) this.third;
                sb.a_2 onImagePick = (sb.a_2) this.fourth;
                c1.m_2 composer2 = (c1.m_2) composer;
                DashboardScreenKt.itemHeader(item, id, this.enabled, this.onAction, onDelete, onImagePick, composer2, c1.s_2.F(1));
                return eb.a0_2.a;
            }
            // Every kind other than 0 takes this path. Slots holding other types would throw
            // ClassCastException.
            default: {
                m1.g_2 content = (m1.g_2) this.first;
                s1.q_2 overlay = (s1.q_2) this.second;
                z0.c4_2 linkHandle = (z0.c4_2) this.third;
                c0.t1_2 scale = (c0.t1_2) this.fourth;
                c1.m_2 composer3 = (c1.m_2) composer;
                z0.n_2.b(content, this.onAction, overlay, this.enabled, linkHandle, scale, composer3, c1.s_2.F(7));
                return eb.a0_2.a;
            }
        }
    }
}
